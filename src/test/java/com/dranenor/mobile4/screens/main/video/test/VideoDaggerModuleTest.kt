/*
 * Checks that the video tab's module wires a working presenter and user-intents pair. Both share
 * one harness and one prefs manager, so a tap handled by the intents is seen by the presenter. The
 * enticement pref starts as WAITING, which the presenter first reports as a dialog to show. After
 * onAnimationClicked, startTest has run once and the dialog flag is false. The main looper is
 * drained after each step because the state is read from stateStream().value.
 */
package com.dranenor.mobile4.screens.main.video.test

import android.app.Application
import com.dranenor.mobile4.screens.main.RSApp
import com.dranenor.mobile4.screens.main.RenderableLayerImpl
import com.dranenor.mobile4.screens.main.VideoPrefsManager
import com.dranenor.mobile4.screens.main.internet.VpnDataUsageDisclaimerManager
import com.dranenor.mobile4.screens.main.video.VideoPrefs
import com.dranenor.mobile4.screens.main.vpn.VpnPrefs
import com.dranenor.speedtest.video.VideoConfigProvider
import com.dranenor.speedtest.video.VideoTestAutoplayer
import com.dranenor.speedtest.video.VideoTestHarness
import com.dranenor.speedtest.video.VideoTestState
import io.reactivex.subjects.BehaviorSubject
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The video screen's module: a tap on the animation starts a test through the harness, and the
 * screen state then drops the enticement (the tab's test has started).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoDaggerModuleTest {

    /**
     * Answers each call by method name. When the answer is null and the method returns a primitive
     * boolean, it answers false instead, since a proxy cannot return null for a primitive.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            answer(m.name) ?: if (m.returnType == Boolean::class.javaPrimitiveType) false else null
        } as T

    @Test
    fun animationTapStartsTheTestAndEndsTheEnticement() {
        // Counts startTest calls; the assertion needs exactly one for the single tap.
        var started = 0
        val harness = fake<VideoTestHarness> {
            when (it) {
                "observeTestStateSticky" -> BehaviorSubject.createDefault(VideoTestState())
                "startTest" -> { started++; true }
                else -> null
            }
        }
        // Only getTabBadgeEnticement is answered; other VideoPrefs calls get null, or false for
        // boolean getters.
        val prefs = VideoPrefsManager(fake<VideoPrefs> { if (it == "getTabBadgeEnticement") "WAITING" else null })
        val config = fake<VideoConfigProvider> {
            // Autoplay is reported as off from the start.
            if (it == "observeVideoTabAutoplayEnabled") BehaviorSubject.createDefault(false) else null
        }
        val module = VideoDaggerModule()
        val presenter = module.provideVideoTestInProgressPresenter(
            module.provideVideoTestInProgressInteractor(harness, object : UserVideoTestErrorCoordinator {
                // No error prompt is ever reported as queued.
                override fun hasErrorPromptEnqueued() = false
            }, RenderableLayerImpl(RSApp()), prefs, config)
        )
        val intents = module.provideVideoTestInProgressUserIntents(
            harness,
            VpnDataUsageDisclaimerManager(fake<VpnPrefs> { null }, RuntimeEnvironment.getApplication()),
            prefs,
            fake<VideoTestAutoplayer> { null }
        )
        // The presenter must be ready before the first state is read; the looper drain lets its
        // first state arrive.
        presenter.onReady()
        ShadowLooper.idleMainLooper()
        assertTrue((presenter.stateStream().value as UiState).shouldShowVideoEnticementDialog)

        // The tap goes through the intents object, not the presenter, so the change must reach the
        // presenter through the shared harness and prefs.
        intents.onAnimationClicked()
        ShadowLooper.idleMainLooper()

        assertEquals(1, started)
        assertFalse((presenter.stateStream().value as UiState).shouldShowVideoEnticementDialog)
        // Pairs with onReady at the end of the test.
        presenter.onUnready()
    }
}
