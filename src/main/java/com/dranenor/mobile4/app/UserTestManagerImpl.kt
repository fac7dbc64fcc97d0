package com.dranenor.mobile4.app

import com.dranenor.framework.rx.alarmingObserverOf
import com.dranenor.rx.manageWith
import com.dranenor.speedtest.video.VideoTestHarness
import com.dranenor.speedtest.video.VideoTestStageState
import io.reactivex.disposables.CompositeDisposable

/**
 * A class managing (user) tests--ultimately speed tests--across the system.
 * Currently it centralizes cross cutting concerns related to initiating tests started
 * from various means: starting a video test cancels any active user suite test.
 */
class UserTestManagerImpl(
    private val userSuiteEngine: UserSuiteEngine,
    private val videoTestHarness: VideoTestHarness
) : UserTestManager {

    private val lifecycleDisposables = CompositeDisposable()

    override fun initialize() {
        // Only the Started stage cancels the suite, and every Started emission does. Calling
        // initialize again adds a second subscription to lifecycleDisposables.
        videoTestHarness.observeTestState()
            .filter { it.stage is VideoTestStageState.Started }
            .subscribeWith(alarmingObserverOf { handleVideoTestStart() })
            .manageWith(lifecycleDisposables)
    }

    private fun handleVideoTestStart() {
        userSuiteEngine.onCancelTestIfActiveRequested()
    }
}
