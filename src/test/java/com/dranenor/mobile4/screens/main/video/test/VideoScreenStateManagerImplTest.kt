/*
 * Checks that VideoScreenStateManagerImpl, bound to a Robolectric activity, turns harness stage
 * changes into window and orientation settings. The class runs with large landscape qualifiers, so
 * the resources DisplayLayout reads are those of a large landscape screen. A Started stage should
 * set FLAG_KEEP_SCREEN_ON and lock the orientation. An Idle stage should clear the flag and set
 * the orientation back to unspecified. States go straight into a PublishSubject and are asserted
 * with no looper drain, so the manager is expected to react within onNext.
 */
package com.dranenor.mobile4.screens.main.video.test

import android.app.Activity
import android.app.Application
import android.content.pm.ActivityInfo
import android.view.WindowManager
import com.dranenor.mobile4.screens.DisplayLayout
import com.dranenor.speedtest.video.IdleReason
import com.dranenor.speedtest.video.VideoTestHarness
import com.dranenor.speedtest.video.VideoTestStageState
import com.dranenor.speedtest.video.VideoTestState
import com.dranenor.speedtest.videosdk.core.ApplicationStateProvider
import com.obrazo.sdk.speedtestvideo.VideoTestEngineListenerEvent
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The video test tab keeps the screen on while a test runs and, on a tablet, holds the
 * orientation; both are released when the test is idle again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "sw720dp-w1280dp-h800dp-land")
class VideoScreenStateManagerImplTest {

    /**
     * Both observeTestState and observeTestStateSticky return this same subject, so whichever one
     * the manager subscribes to gets the stages sent below. It keeps no past items, so bind must
     * come before the first onNext.
     */
    private val states = PublishSubject.create<VideoTestState>()

    /**
     * Implements the harness interface directly; the end-animation listener and the
     * application-state listener throw if anything reads them.
     */
    private val harness = object : VideoTestHarness {
        override val videoTestEndAnimationListener: VideoTestEndAnimationListener
            get() = throw UnsupportedOperationException()
        override fun initialize() {}
        override fun observe() = PublishSubject.create<VideoTestEngineListenerEvent>()
        override fun observeTestState() = states
        override fun observeTestStateSticky(): Observable<VideoTestState> = states
        override fun resetTestState() {}
        override fun startTest() = true
        override fun cancelTest() {}
        override fun getApplicationStateProviderListener(): ApplicationStateProvider.Listener =
            throw UnsupportedOperationException()
    }

    @Test
    fun holdsScreenAndOrientationWhileTheTestRuns() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val manager = VideoScreenStateManagerImpl(harness, DisplayLayout(activity.resources))
        manager.bind(activity)

        states.onNext(VideoTestState(VideoTestStageState.Started))
        // Masks the window flags so only the keep-screen-on bit is compared.
        assertEquals(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LOCKED, activity.requestedOrientation)

        states.onNext(VideoTestState(VideoTestStageState.Idle(IdleReason.None)))
        // Zero after masking means the keep-screen-on bit was cleared.
        assertEquals(0, activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.requestedOrientation)
        // Ends the manager's binding once the checks are done.
        manager.onDestroy()
    }
}
