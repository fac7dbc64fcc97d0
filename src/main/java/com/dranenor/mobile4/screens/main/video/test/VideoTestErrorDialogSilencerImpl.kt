package com.dranenor.mobile4.screens.main.video.test

import com.dranenor.speedtest.app.userprompt.SilenceableUserPromptFeed

/** Holds the video test's prompts back while the screen is stopped. */
class VideoTestErrorDialogSilencerImpl(
    private val videoTestPromptFeed: SilenceableUserPromptFeed
) : VideoTestErrorDialogSilencer {
    override fun unsilenceUserPromptFeed() = videoTestPromptFeed.unsilence()

    override fun silenceUserPromptFeed() = videoTestPromptFeed.silence()
}
