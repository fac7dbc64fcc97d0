/*
 * Maps each user intent on the video test screen to direct calls on the test harness, the video
 * preferences or the autoplayer, and keeps no state of its own.
 */
package com.dranenor.mobile4.screens.main.video.test

import com.dranenor.mobile4.screens.main.VideoPrefsManager
import com.dranenor.speedtest.video.VideoTestAutoplayer
import com.dranenor.speedtest.video.VideoTestHarness

internal class VideoTestActionsImpl(
    private val videoHarness: VideoTestHarness,
    private val videoPrefsManager: VideoPrefsManager,
    private val videoTestAutoplayer: VideoTestAutoplayer
) : VideoTestUserIntents {
    override fun onAnimationClicked() {
        videoHarness.startTest()
    }

    override fun onCloseClicked() {
        // Closing does two things: it cancels the test and then marks it as started in
        // preferences.
        videoHarness.cancelTest()

        videoPrefsManager.setHasStarted()
    }

    override fun onEnticementDismissed() {
        videoPrefsManager.setHasShownEnticementDialog()
    }

    override fun onScreenResumed() {
        videoTestAutoplayer.onOpenScreen()
    }
}
