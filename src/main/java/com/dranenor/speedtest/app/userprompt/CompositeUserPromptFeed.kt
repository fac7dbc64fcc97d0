/*
 * Merges several prompt feeds into one, whose current prompt is the first non-null current prompt
 * in list order, so earlier feeds take priority. At construction it sets one shared listener on
 * every sub-feed. Any sub-feed change recomputes the prompt and notifies this feed's own listener
 * only when the result differs.
 */
package com.dranenor.speedtest.app.userprompt

import com.dranenor.speedtest.app.userprompt.UserPromptFeed.UserPromptFeedListener

class CompositeUserPromptFeed(
    private val subFeeds: List<UserPromptFeed>,
) : UserPromptFeed {

    private var listener: UserPromptFeedListener? = null
    private var _currentPrompt: UserPrompt? = null

    private val subListener = UserPromptFeedListener {
        onSubFeedChange()
    }

    init {
        initializeSubListener()
    }

    override fun setListener(listener: UserPromptFeedListener) {
        this.listener = listener
    }

    override fun clearListener() {
        listener = null
    }

    override fun getCurrentPrompt(): UserPrompt? {
        return _currentPrompt
    }

    private fun initializeSubListener() {
        for (feed in subFeeds) {
            feed.setListener(subListener)
        }
        updatePrompt()
    }

    private fun onSubFeedChange() {
        if (updatePrompt()) {
            notifyFeedChange()
        }
    }

    private fun notifyFeedChange() {
        val listener = this.listener ?: return
        listener.onFeedChange()
    }

    /**
     * Returns true only when the cached prompt changed, including a change to null. For example,
     * with sub-feeds yielding null then P, the first call caches P and returns true, and the next
     * call returns false.
     */
    private fun updatePrompt(): Boolean {
        val nextPrompt = getNextPrompt()
        if (nextPrompt == null) {
            if (_currentPrompt == null) {
                return false
            }
            _currentPrompt = null
            return true
        }
        if (nextPrompt == _currentPrompt) {
            return false
        }
        _currentPrompt = nextPrompt
        return true
    }

    private fun getNextPrompt(): UserPrompt? {
        for (feed in subFeeds) {
            // The elvis continue skips feeds with no prompt, so the first non-null one is
            // returned.
            return feed.currentPrompt ?: continue
        }
        return null
    }
}
