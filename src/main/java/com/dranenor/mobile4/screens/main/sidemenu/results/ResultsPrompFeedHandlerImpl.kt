package com.dranenor.mobile4.screens.main.sidemenu.results

import com.dranenor.speedtest.app.userprompt.CompositeUserPromptFeed
import com.dranenor.speedtest.app.userprompt.RemovableUserPromptFeed
import com.dranenor.speedtest.app.userprompt.UserPromptFeed

/**
 * Shows a results page's own prompts (confirmations, notes, errors) through the app's removable
 * feed while the page is resumed, and takes them out again when it pauses.
 */
class ResultsPrompFeedHandlerImpl(
    private val removableFeed: RemovableUserPromptFeed,
    vararg pageFeeds: UserPromptFeed,
) : ResultsPrompFeedHandler {

    private val pageFeed = CompositeUserPromptFeed(pageFeeds.toList())

    override fun linkUserPromptFeed() {
        removableFeed.setRemovableFeed(pageFeed)
    }

    override fun cleanUserPromptFeed() {
        removableFeed.removeFeed()
    }
}
