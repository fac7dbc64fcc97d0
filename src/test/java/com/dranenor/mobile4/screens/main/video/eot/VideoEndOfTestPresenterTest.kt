/*
 * Checks the path from a finished video test to the end-of-test state. A PublishSubject acts as
 * the harness's test-state stream, and the result manager pairs each result with the guid from the
 * report manager. The share manager's map is keyed by that same guid. The presenter is built
 * through the module, observed and made ready, then fed one ended state, and the main looper is
 * drained before the state is read.
 */
package com.dranenor.mobile4.screens.main.video.eot

import android.app.Application
import com.dranenor.mobile4.screens.main.video.VideoRendition
import com.dranenor.speedtest.video.EndReason
import com.dranenor.speedtest.video.ShareIntentState
import com.dranenor.speedtest.video.VideoResultShareIntentManager
import com.dranenor.speedtest.video.VideoShareData
import com.dranenor.speedtest.video.VideoShareResult
import com.dranenor.speedtest.video.VideoTestHarness
import com.dranenor.speedtest.video.VideoTestReportManager
import com.dranenor.speedtest.video.VideoTestResultManagerImpl
import com.dranenor.speedtest.video.VideoTestStageState
import com.dranenor.speedtest.video.VideoTestState
import com.dranenor.speedtestmobilereports.model.VideoUserResult
import com.obrazo.sdk.speedtestvideo.VideoTestCombinedResult
import com.obrazo.sdk.speedtestvideo.VideoTestResult
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import com.obrazo.sdk.speedtestvideo.VideoTestState as SuiteState

/**
 * The end-of-test screen's state: a finished video test's result, paired with its report guid by the
 * result manager, fills the screen with its rendition, rounded stall and quality, and the share state
 * kept for that guid.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoEndOfTestPresenterTest {

    /**
     * Builds an interface object whose every call is answered by method name alone, with arguments
     * ignored. Names the answer does not match return null, so the code under test may only call
     * matched methods or ones that return an object; a proxy cannot return null for a primitive.
     */
    private inline fun <reified T> proxy(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    @Test
    fun finishedVideoResultReachesTheEndOfTestState() {
        val states = PublishSubject.create<VideoTestState>()
        val results = VideoTestResultManagerImpl(
            proxy<VideoTestReportManager> { if (it == "testGuidObservable") Observable.just("guid-1") else null },
            proxy<VideoTestHarness> { if (it == "observeTestState") states else null })
        // A PublishSubject keeps no past items, so whatever subscribes to states must do so before
        // the onNext below.
        results.initialize()
        val creating = VideoShareResult(ShareIntentState.INTENT_CREATING)
        val shares = proxy<VideoResultShareIntentManager> {
            // The share state kept for guid-1 is INTENT_CREATING, which the test expects to reach
            // the screen as ShareUiState(null, true, false).
            if (it == "observeVideoResultShareState") Observable.just(VideoShareData(mapOf("guid-1" to creating))) else null
        }
        val module = VideoEndOfTestModule()
        val presenter = module.providesVideoEndOfTestPresenter(module.providesVideoEndOfTestInteractor(results, shares))
        presenter.stateStream().observeForever { } // the screen observes it
        presenter.onReady()

        // A complete result at 1080p carrying 12.5 as its float value; the assertion below expects
        // FullHighDefinition and 13 in the result state.
        val result = VideoTestCombinedResult(VideoTestResult(SuiteState.COMPLETE, "1080p", 12.5f, null))
        // Sends the idle state that an Ended stage with a Complete reason leads to, with the
        // result attached.
        states.onNext(VideoTestState(VideoTestStageState.Ended(EndReason.Complete(result)).nextIdleState, 1f))
        // Runs the tasks posted to the main thread, so the presenter's update has landed before
        // stateStream().value is read.
        ShadowLooper.idleMainLooper()

        val state = presenter.stateStream().value!!
        assertEquals("guid-1", state.guid)
        assertEquals(VideoResultUiState(VideoRendition.FullHighDefinition, 0, 13, VideoUserResult.TestQuality.bad), state.resultState)
        assertEquals(ShareUiState(null, true, false), state.shareState)
    }
}
