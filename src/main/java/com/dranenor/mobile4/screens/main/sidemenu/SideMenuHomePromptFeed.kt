/*
 * Switches the shared removable prompt feed between the feed passed in at construction and no
 * feed. The set call installs it and the remove call clears it.
 */
package com.dranenor.mobile4.screens.main.sidemenu

import com.dranenor.speedtest.app.userprompt.UserPromptFeed
import com.dranenor.speedtest.app.userprompt.RemovableUserPromptFeed

/**
 * Attaches or detaches the managed feed on the shared removable feed.
 */
class SideMenuHomePromptFeed(
        private val removableUserPromptFeed: RemovableUserPromptFeed,
        private val managedPromptFeed: UserPromptFeed
) : SideMenuHomePromptFeedHandler {

    override fun removeSideMenuHomeUserPromptFeed() {
        removableUserPromptFeed.removeFeed()
    }

    /**
     * Each call installs the same managed feed instance.
     */
    override fun setSideMenuHometUserPromptFeed() {
        removableUserPromptFeed.setRemovableFeed(managedPromptFeed)
    }
}
