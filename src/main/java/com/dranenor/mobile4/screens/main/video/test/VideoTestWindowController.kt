/*
 * Keeps the activity awake while a video test runs. bind subscribes to the harness stages: Started
 * adds FLAG_KEEP_SCREEN_ON and Idle clears it, and on large tablet layouts the orientation is
 * locked and unlocked alongside. Other stages change nothing, so the flag stays on from Started
 * until an Idle arrives. The subscription holds the activity until onDestroy disposes it, and bind
 * must run before onDestroy.
 */
package com.dranenor.mobile4.screens.main.video.test

import android.app.Activity
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LOCKED
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import com.dranenor.framework.rx.ObserverFactories
import com.dranenor.mobile4.screens.DisplayLayout
import com.dranenor.rx.addTo
import com.dranenor.speedtest.video.VideoTestHarness
import com.dranenor.speedtest.video.VideoTestStageState
import io.reactivex.disposables.CompositeDisposable

class VideoTestWindowController(private val videoHarness: VideoTestHarness,
                                private val displayLayout: DisplayLayout) : VideoScreenStateManager {
    private lateinit var lifecycleDisposables: CompositeDisposable

    private fun keepScreenOn(activity: Activity) {
        activity.window.addFlags(FLAG_KEEP_SCREEN_ON)
        if (displayLayout.isLargeTabletLayout) {
            // SCREEN_ORIENTATION_LOCKED keeps whatever orientation is current, so the device
            // cannot rotate mid-test.
            activity.requestedOrientation = SCREEN_ORIENTATION_LOCKED
        }
    }

    private fun releaseScreenOn(activity: Activity) {
        activity.window.clearFlags(FLAG_KEEP_SCREEN_ON)
        // Return to normal orientation
        if (displayLayout.isLargeTabletLayout) {
            activity.requestedOrientation = SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

    // Handles keeping the screen window awake during active video tests.
    private fun subscribeToState(activity: Activity) {
        videoHarness.observeTestState()
            .map { it.stage }
            .subscribeWith(ObserverFactories.nextOf {
                when (it) {
                    is VideoTestStageState.Started -> keepScreenOn(activity)
                    is VideoTestStageState.Idle -> releaseScreenOn(activity)
                    else -> {
                        // no op
                    }
                }
            })
            .addTo(lifecycleDisposables)
    }

    override fun bind(context: Activity) {
        // Each bind creates a new container; onDestroy disposes it along with the stage
        // subscription.
        lifecycleDisposables = CompositeDisposable()

        subscribeToState(context)
    }

    override fun onDestroy() {
        lifecycleDisposables.dispose()
    }
}
