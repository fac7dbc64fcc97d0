package com.dranenor.speedtest.app.userprompt

/**
 * Shows the first non-null prompt among the sub-feeds in list order, so earlier feeds take
 * priority over later ones.
 */
class CompositePromptFeed(private val subFeeds: List<UserPromptFeed>) : UserPromptFeed {
    private var current : UserPrompt? = null
    private var listener: UserPromptFeed.UserPromptFeedListener? = null

    private val feedListener = object : UserPromptFeed.UserPromptFeedListener {
        override fun onFeedChange() {
            onSubFeedChanged()
        }
    }

    init {
        // Runs in init so each sub-feed gets this composite's listener and current is computed
        // before anyone reads it.
        subscribe()
    }

    private fun findFirstValue(): UserPrompt? {
        for (feed in subFeeds) {
            // Return the first non-null value
            feed.getCurrentPrompt()?.let { return it }
        }
        // if all sub-feeds return null, return null
        return null
    }

    private fun subscribe() {
        subFeeds.forEach { it.setListener(feedListener) }
        refresh()
    }

    private fun notifyListener() {
        listener?.onFeedChange()
    }

    private fun onSubFeedChanged() {
        // The outer listener hears only of real changes; a sub-feed change that leaves the winning
        // prompt the same is silent.
        if (refresh()) {
            notifyListener()
        }
    }

    // Returns true if prompt changed
    private fun refresh() : Boolean {
        val newCurrent = findFirstValue() ?: run {
            if (current == null) {
                // Feed prompt was null before search, still null.
                return false
            }
            // If current is no longer valid, clear it
            current = null
            // Prompt changed
            return true
        }
        if (newCurrent == current) {
            // Same prompt so no update
            return false
        }
        current = newCurrent
        return true
    }

    override fun clearListener() {
        // Only the outer listener is dropped; current and the sub-feeds' prompts stay, so
        // getCurrent still returns the last prompt.
        listener = null
        // sub feeds hold the actual data
    }

    override fun setListener(listener: UserPromptFeed.UserPromptFeedListener) {
        this.listener = listener
    }

    override fun getCurrentPrompt(): UserPrompt? {
        return current
    }

}
