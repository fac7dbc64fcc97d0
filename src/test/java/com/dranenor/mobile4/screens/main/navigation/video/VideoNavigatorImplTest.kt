package com.dranenor.mobile4.screens.main.navigation.video

import android.app.Application
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.test.core.app.ApplicationProvider
import com.dranenor.speedtest.video.IdleReason
import com.dranenor.speedtest.video.VideoTestHarness
import com.dranenor.speedtest.video.VideoTestStageState
import com.dranenor.speedtest.video.VideoTestState
import com.obrazo.sdk.speedtestvideo.VideoTestCombinedResult
import io.reactivex.subjects.PublishSubject
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.syrario.android.speedtest.china.R

/**
 * The video tab's navigation graph as the tab's navigator drives it from the harness's test
 * state: a completed test opens the end-of-test page once however often the host attached, a reset
 * returns to the test page, and a detached navigator moves nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoNavigatorImplTest {

    /** The graph's pages as plain destinations (the fragments themselves are not the point here). */
    @Navigator.Name("fragment")
    private class Pages : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    @Test
    fun aCompletedTestOpensTheEndOfTestPageAndAResetReturns() {
        val states = PublishSubject.create<VideoTestState>()
        val harness = Proxy.newProxyInstance(
            VideoTestHarness::class.java.classLoader, arrayOf(VideoTestHarness::class.java)
        ) { _, method, _ -> if (method.name == "observeTestState") states else error(method.name) } as VideoTestHarness
        val nav = NavHostController(ApplicationProvider.getApplicationContext()).apply {
            navigatorProvider.addNavigator(Pages())
            setGraph(R.xml.video_test_navigation)
        }
        val navigator = VideoNavigatorImpl(harness)
        val completed = VideoTestState(VideoTestStageState.Idle(IdleReason.Complete(VideoTestCombinedResult(null))))

        // The tab's host attaches again on each visit; one subscription stays, so one navigation.
        navigator.attach(nav)
        navigator.attach(nav)
        states.onNext(completed)
        assertEquals(R.id.videoEndOfTestFragment, nav.currentDestination!!.id)
        states.onNext(VideoTestState())
        assertEquals(R.id.videoTestFragment, nav.currentDestination!!.id)

        navigator.detach()
        states.onNext(completed)
        assertEquals(R.id.videoTestFragment, nav.currentDestination!!.id)
    }
}
