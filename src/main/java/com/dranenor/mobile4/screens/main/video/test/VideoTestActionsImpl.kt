package com.dranenor.mobile4.screens.main.video.test

import com.dranenor.mobile4.screens.main.VideoTabEnticementController
import com.dranenor.speedtest.video.VideoConfig
import com.dranenor.speedtest.video.VideoTestHarness

internal class VideoTestActionsImpl(
    private val videoHarness: VideoTestHarness,
    private val videoPrefsManager: VideoTabEnticementController,
    private val videoTestAutoplayer: VideoConfig
) : VideoTestActions {
    override fun startHarness() {
        videoHarness.start()
    }

    override fun stopHarness() {
        videoHarness.stop()

        // The prefs manager is notified only after the harness has been told to stop, and on every
        // stop call.
        videoPrefsManager.onVideoTestStopped()
    }

    override fun dismissPrompt() {
        videoPrefsManager.onPromptDismissed()
    }

    override fun startAutoplayer() {
        videoTestAutoplayer.start()
    }
}
