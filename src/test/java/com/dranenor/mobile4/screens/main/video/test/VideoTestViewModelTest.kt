/*
 * Checks VideoTestViewModel over VideoTestInteractorImpl, with a BehaviorSubject as the harness's
 * sticky test-state stream and a RenderableLayerImpl supplying the network type. The network is
 * published as WIFI before the Started stage and as LTE after it, yet the final state must report
 * WIFI. So the connection type kept is the one seen when the test started, not the latest. The
 * prefs manager is marked as started before the test begins, and the enticement flag is expected
 * false at the end.
 */
package com.dranenor.mobile4.screens.main.video.test

import android.app.Application
import com.dranenor.mobile4.app.networkinfo.NetworkTechnology
import com.dranenor.mobile4.screens.main.RSApp
import com.dranenor.mobile4.screens.main.RSProvider
import com.dranenor.mobile4.screens.main.RenderableLayerImpl
import com.dranenor.mobile4.screens.main.VideoPrefsManager
import com.dranenor.mobile4.screens.main.video.VideoPrefs
import com.dranenor.speedtest.video.EndReason
import com.dranenor.speedtest.video.IdleReason
import com.dranenor.speedtest.video.VideoConfigProvider
import com.dranenor.speedtest.video.VideoTestHarness
import com.dranenor.speedtest.video.VideoTestStageState
import com.dranenor.speedtest.video.VideoTestState
import com.obrazo.sdk.speedtestvideo.VideoTestCombinedResult
import io.reactivex.subjects.BehaviorSubject
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The video tab's screen state follows the harness: a finished test shows as Finished, with the
 * connection type the test started on, and no enticement once a test has started.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoTestViewModelTest {

    /**
     * Seeded with a default VideoTestState, so the view model gets a state as soon as it
     * subscribes, before any onNext below.
     */
    private val states = BehaviorSubject.createDefault(VideoTestState())
    /**
     * Shared by the interactor and publishNetwork, so the interactor sees each network type
     * published here.
     */
    private val layer = RenderableLayerImpl(RSApp())

    /**
     * Copies the current RSApp, replaces its provider with one carrying only the given network
     * type, and publishes the copy. prepareStateForUpdate returns a copy, so nothing changes until
     * publishState.
     */
    private fun publishNetwork(type: Int) {
        val app = layer.prepareStateForUpdate()
        app.provider = RSProvider().apply { networkInfo = NetworkTechnology(type) }
        layer.publishState(app)
    }

    @Test
    fun finishedTestReachesTheScreenStateWithItsStartingConnection() {
        // Only the sticky stream is answered; any other harness call returns null.
        val harness = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(VideoTestHarness::class.java)) { _, m, _ ->
            if (m.name == "observeTestStateSticky") states else null
        } as VideoTestHarness
        // Autoplay on the video tab is reported as off.
        val config = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(VideoConfigProvider::class.java)) { _, m, _ ->
            if (m.name == "observeVideoTabAutoplayEnabled") BehaviorSubject.createDefault(false) else null
        } as VideoConfigProvider
        val prefs = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(VideoPrefs::class.java)) { _, m, _ ->
            if (m.name == "getTabBadgeEnticement") "WAITING" else if (m.returnType == Boolean::class.javaPrimitiveType) false else null
        } as VideoPrefs
        val prefsManager = VideoPrefsManager(prefs)
        val viewModel = VideoTestViewModel(VideoTestInteractorImpl(harness, object : UserVideoTestErrorCoordinator {
            override fun hasErrorPromptEnqueued() = false
        }, layer, prefsManager, config))
        viewModel.onReady()

        // WIFI is current when the Started stage arrives; this is the value the assertion expects
        // back.
        publishNetwork(NetworkTechnology.NetworkTypeDef.WIFI)
        prefsManager.setHasStarted()
        states.onNext(VideoTestState(VideoTestStageState.Started))
        // The switch to LTE comes after the start, so it must not replace the connection type kept
        // for this test.
        publishNetwork(NetworkTechnology.NetworkTypeDef.LTE)
        // A combined result with no inner result; the stage is still expected to read as Finished.
        val result = VideoTestCombinedResult(null)
        states.onNext(VideoTestState(VideoTestStageState.Ended(EndReason.Complete(result)).nextIdleState, 1f))
        // Runs the main-thread tasks so the view model's last state is in place before value is
        // read.
        ShadowLooper.idleMainLooper()

        val state = viewModel.stateStream().value!!
        assertEquals(VideoTestStage.Finished, state.videoTestState.stage)
        assertEquals(NetworkTechnology.NetworkTypeDef.WIFI, state.connectionTypeCategory)
        assertFalse(state.shouldShowVideoEnticementDialog)
        viewModel.onUnready()
    }
}
