/*
 * Keeps the screen on while a video test runs, and on tablets also locks orientation, by watching
 * the harness's test-state stream. bind creates a disposable container and subscribes to the
 * stream. onDestroy disposes that container, so bind must run first or the lateinit field throws.
 * Started stages lock the screen, Idle unlocks it, and other stages leave it unchanged.
 */
package com.dranenor.mobile4.screens.main.video.test

import android.app.Activity
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LOCKED
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON

import com.dranenor.framework.rx.alarmingObserverOf
import com.dranenor.mobile4.screens.DisplayLayout
import com.dranenor.rx.manageWith
import com.dranenor.speedtest.video.VideoTestHarness
import com.dranenor.speedtest.video.VideoTestStageState
import com.dranenor.speedtest.video.VideoTestState

import io.reactivex.disposables.CompositeDisposable

class VideoScreenStateManagerImpl(
    private val videoHarness: VideoTestHarness,
    private val displayLayout: DisplayLayout
) : VideoScreenStateManager {

    /**
     * Created anew on each bind; reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var lifecycleDisposables: CompositeDisposable

    private fun lockScreenState(context: Activity) {
        context.window.addFlags(FLAG_KEEP_SCREEN_ON)
        // Orientation is pinned only on tablets; on phones this code leaves it alone.
        if (displayLayout.isTablet) {
            context.requestedOrientation = SCREEN_ORIENTATION_LOCKED
        }
    }

    private fun unlockScreenState(context: Activity) {
        context.window.clearFlags(FLAG_KEEP_SCREEN_ON)
        if (displayLayout.isTablet) {
            // UNSPECIFIED hands orientation back to the system's default choice.
            context.requestedOrientation = SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

    private fun startObservingVideoEvents(context: Activity) {
        videoHarness
            .observeTestState()
            .map { it.stage }
            .subscribeWith(alarmingObserverOf { state ->
                when (state) {
                    is VideoTestStageState.Started -> {
                        lockScreenState(context)
                    }
                    is VideoTestStageState.Idle -> {
                        unlockScreenState(context)
                    }
                    // Other events leave the state unchanged
                    else -> {
                        // No-op
                    }
                }
            })
            .manageWith(lifecycleDisposables)
    }

    override fun bind(context: Activity) {
        lifecycleDisposables = CompositeDisposable()
        startObservingVideoEvents(context)
    }

    override fun onDestroy() {
        lifecycleDisposables.dispose()
    }

}
