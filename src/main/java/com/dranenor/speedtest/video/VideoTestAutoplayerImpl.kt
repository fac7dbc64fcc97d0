/*
 * Starts the video test automatically when the user switches to the video tab and the video test
 * screen then opens, unless a speed test is running or an error prompt is queued. Tab changes and
 * screen openings both become `Input` values on one subject, and a single main-thread subscriber
 * turns them into changes of `needsAutoplay`. A speed test listener keeps `speedTestRunning`
 * current, and that flag is read when the tab is selected. `initialize` must run first, because
 * inputs emitted before then have no subscriber and are lost.
 */
package com.dranenor.speedtest.video

import com.dranenor.error.SpeedTestError
import com.dranenor.extensions.nop
import com.dranenor.framework.rx.alarmingObserverNoOp
import com.dranenor.mobile4.screens.main.VideoPrefsManager
import com.dranenor.mobile4.screens.main.video.test.UserVideoTestErrorCoordinator
import com.dranenor.speedtest.app.Tab
import com.dranenor.speedtest.app.TabSelectionStateObservable
import com.dranenor.speedtestengine.SpeedTestHandler
import com.dranenor.speedtestengine.SpeedTestListenerAdapter
import com.dranenor.speedtestengine.config.SpeedTestConfig
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject

class VideoTestAutoplayerImpl(
    private val tabSelectionStateObservable: TabSelectionStateObservable,
    private val userVideoTestErrorCoordinator: UserVideoTestErrorCoordinator,
    private val videoPrefsManager: VideoPrefsManager,
) : VideoTestAutoplayer {

    enum class Input {
        VIDEO_TAB_SELECTED,
        VIDEO_TEST_OPEN_SCREEN,
    }

    private var videoTestHarness: VideoTestHarness? = null
    /**
     * Armed only by a video tab selection and cleared by every screen open, so each tab visit
     * gives at most one autoplay.
     */
    private var needsAutoplay = false
    /**
     * Set true when a new test config completes and false on error or completion of all tests.
     */
    private var speedTestRunning = false

    private val inputSubject = PublishSubject.create<Input>()

    override fun initialize(
        videoTestHarness: VideoTestHarness,
        speedTestHandler: SpeedTestHandler
    ) {

        this.videoTestHarness = videoTestHarness

        tabSelectionStateObservable.observeChanges()
            .doOnNext {
                if (it is Tab.Video) {
                    inputSubject.onNext(Input.VIDEO_TAB_SELECTED)
                }
            }
            .subscribeWith(alarmingObserverNoOp())
            .nop("Application scoped component")

        speedTestHandler.addListener(object : SpeedTestListenerAdapter() {
            override fun speedTestError(errorType: SpeedTestError?) {
                speedTestRunning = false
            }

            override fun speedTestNewTestConfigComplete(config: SpeedTestConfig) {
                speedTestRunning = true
            }

            override fun speedTestsComplete() {
                speedTestRunning = false
            }
        })

        inputSubject
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { input ->
                when (input) {
                    Input.VIDEO_TAB_SELECTED -> {
                        // Example: selecting the video tab while idle sets this to true; selecting
                        // it during a speed test sets it to false, so the next screen open does
                        // not autoplay.
                        needsAutoplay = !speedTestRunning
                    }
                    Input.VIDEO_TEST_OPEN_SCREEN -> {
                        if (needsAutoplay && !userVideoTestErrorCoordinator.hasErrorPromptEnqueued()) {

                            videoTestHarness.startTest()

                            videoPrefsManager.setHasStarted()
                        }
                        // Cleared even when no test started, so reopening the screen without
                        // selecting the tab again will not start one.
                        needsAutoplay = false
                    }
                }
            }
            .subscribeWith(alarmingObserverNoOp())
            .nop("Application scoped component")
    }

    override fun onOpenScreen() {
        inputSubject.onNext(Input.VIDEO_TEST_OPEN_SCREEN)
    }
}
