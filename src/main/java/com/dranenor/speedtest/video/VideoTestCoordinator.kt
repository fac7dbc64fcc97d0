/*
 * Decides whether to auto-start the video test when the video screen is opened. Tab changes and
 * screen-open calls are funnelled into one PublishSubject observed on the main thread, so the two
 * event kinds are handled in one place, in emission order. Speed-test listener callbacks keep a
 * running flag, which is read when the Video tab is selected. onOpenScreen has no effect until
 * initialize has subscribed, because a PublishSubject drops events that have no subscriber.
 */
package com.dranenor.speedtest.video

import com.dranenor.error.SpeedTestError
import com.dranenor.extensions.registerInAppScope
import com.dranenor.framework.rx.ObserverFactories
import com.dranenor.mobile4.screens.main.VideoPrefsManager
import com.dranenor.mobile4.screens.main.video.test.UserVideoTestErrorCoordinator
import com.dranenor.speedtest.app.Tab
import com.dranenor.speedtest.app.TabSelectionStateObservable
import com.dranenor.speedtestengine.SpeedTestHandler
import com.dranenor.speedtestengine.SpeedTestListenerAdapter
import com.dranenor.speedtestengine.config.SpeedTestConfig
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject

/**
 * Tracks tab selection and speed test state, and reacts when the video test screen is opened.
 */
class VideoTestCoordinator(
        private val tabSelectionStateObservable: TabSelectionStateObservable,
        private val userVideoTestErrorCoordinator: UserVideoTestErrorCoordinator,
        private val videoPrefsManager: VideoPrefsManager
) : VideoTestAutoplayer {

    /**
     * Snapshot taken on Video tab selection. It is true when no speed test was running at that
     * moment, and it is cleared after each screen open.
     */
    private var videoTestWasRunning = false
    private var videoTestHarness: VideoTestHarness? = null
    /**
     * Set true when a new test config completes and false on completion or error. It is read only
     * when the Video tab is selected.
     */
    private var speedTestRunning = false
    private val eventSubject: PublishSubject<VideoEvent> = PublishSubject.create()

    enum class VideoEvent {
        VIDEO_TAB_SELECTED,
        VIDEO_TEST_OPEN_SCREEN,
    }

    override fun initialize(videoTestHarness: VideoTestHarness,
                        speedTestHandler: SpeedTestHandler) {
        this.videoTestHarness = videoTestHarness
        // Both subscriptions are registered in the app scope, so they follow that scope's lifetime
        // rather than any screen's.
        tabSelectionStateObservable.observeChanges()
                .doOnNext { onTabSelected(it) }
                .subscribeWith(ObserverFactories.ignoringNext())
                .registerInAppScope("Application scoped component")
        // Tracks whether a speed test is in progress, so that selecting the Video tab during a
        // speed test does not lead to an auto-start on the next screen open.
        speedTestHandler.addListener(object : SpeedTestListenerAdapter() {
            override fun speedTestNewTestConfigComplete(config: SpeedTestConfig) {
                setSpeedTestRunning(true)
            }

            override fun speedTestsComplete() {
                setSpeedTestRunning(false)
            }

            override fun speedTestError(errorType: SpeedTestError?) {
                setSpeedTestRunning(false)
            }
        })
        eventSubject.observeOn(AndroidSchedulers.mainThread())
                .doOnNext { onVideoEvent(videoTestHarness, it) }
                .subscribeWith(ObserverFactories.ignoringNext())
                .registerInAppScope("Application scoped component")
    }

    override fun onOpenScreen() {
        eventSubject.onNext(VideoEvent.VIDEO_TEST_OPEN_SCREEN)
    }

    private fun setSpeedTestRunning(running: Boolean) {
        this.speedTestRunning = running
    }

    private fun onTabSelected(analyticsOption: Tab) {
        if (analyticsOption is Tab.Video) {
            eventSubject.onNext(VideoEvent.VIDEO_TAB_SELECTED)
        }
    }

    /**
     * On tab selection, remembers whether no speed test was running; on opening the screen,
     * dismisses the enticement if so and no error is shown.
     */
    private fun onVideoEvent(videoTestHarness: VideoTestHarness,
                             event: VideoEvent) {
        when (event) {
            VideoEvent.VIDEO_TAB_SELECTED -> {
                // For example, selecting the tab while a speed test runs stores false, so the
                // following screen open does nothing. Selecting it while idle stores true.
                videoTestWasRunning = !speedTestRunning
            }
            VideoEvent.VIDEO_TEST_OPEN_SCREEN -> {
                // Starting also requires that no error prompt is enqueued. setHasStarted is
                // recorded only when startTest is actually called.
                if (videoTestWasRunning && !userVideoTestErrorCoordinator.hasErrorPromptEnqueued()) {
                    videoTestHarness.startTest()
                    videoPrefsManager.setHasStarted()
                }

                // The reset happens whatever the outcome, so a later screen open without a fresh
                // Video tab selection never auto-starts.
                videoTestWasRunning = false // reset after visit of video test screen
            }
        }
    }

}
