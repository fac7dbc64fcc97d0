package com.dranenor.mobile4.screens.main.video.test

import com.dranenor.mobile4.screens.main.VideoPrefsManager
import com.dranenor.speedtest.video.VideoTestAutoplayer
import com.dranenor.speedtest.video.VideoTestHarness

/**
 * The screen opening lets the autoplayer start a test; a tap on the animation starts one (and
 * marks the tab's test as started, as the autoplayer does); close cancels it; dismissing the
 * enticement remembers it was shown.
 */
class VideoTestUserIntentsImpl(
    private val videoTestHarness: VideoTestHarness,
    private val videoPrefsManager: VideoPrefsManager,
    private val autoplayer: VideoTestAutoplayer
) : VideoTestUserIntents {
    override fun onScreenResumed() = autoplayer.onOpenScreen()

    override fun onAnimationClicked() {
        videoTestHarness.startTest()
        videoPrefsManager.setHasStarted()
    }

    override fun onCloseClicked() = videoTestHarness.cancelTest()

    override fun onEnticementDismissed() = videoPrefsManager.setHasShownEnticementDialog()
}
