package com.dranenor.mobile4.screens.main.sidemenu

import com.dranenor.speedtest.app.userprompt.UserPromptFeed
import com.dranenor.speedtest.app.userprompt.ReplaceablePromptFeed

/**
 * Attaches or detaches the managed feed on the shared replaceable feed.
 */
class SideMenuHomePromptFeed(
        private val removableUserPromptFeed: ReplaceablePromptFeed,
        private val managedPromptFeed: UserPromptFeed
) : SideMenuHomePromptFeedHandler {

    override fun removeSideMenuHomeUserPromptFeed() {
        removableUserPromptFeed.detachFeed()
    }

    override fun setSideMenuHometUserPromptFeed() {
        removableUserPromptFeed.attachFeed(managedPromptFeed)
    }
}
