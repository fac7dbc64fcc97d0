package com.dranenor.speedtest.app.userprompt

/**
 * Proxies access to [UserPrompt]s from a [UserPromptFeed] and
 * supports safely removing the provided feed.
 */
class RemovableUserPromptFeed : UserPromptFeed {
    private var wrappedFeed: UserPromptFeed? = null
    private var _listener: UserPromptFeed.UserPromptFeedListener? = null

    /**
     * Forwards to whatever listener is set when the change arrives, so replacing _listener needs
     * no re-registration.
     */
    private val innerListener = UserPromptFeed.UserPromptFeedListener {
        _listener?.onFeedChange()
    }

    override fun setListener(listener: UserPromptFeed.UserPromptFeedListener?) {
        if (listener == null) {
            clearListener()
            return
        }

        _listener = listener
        wrappedFeed?.setListener(innerListener)
    }

    override fun clearListener() {
        if (_listener != null) {
            _listener = null
            wrappedFeed?.clearListener()
        }
    }

    override fun getCurrentPrompt(): UserPrompt? {
        return wrappedFeed?.currentPrompt
    }

    /**
     * Sets a new, wrapped [UserPromptFeed] replacing the existing feed, if any.
     */
    fun setRemovableFeed(feed: UserPromptFeed) {
        wrappedFeed = feed

        // The new feed is attached only if a listener is already present.
        if (_listener != null && feed != null) {
            feed.setListener(innerListener)
        }

        // Notify only when the new feed has a prompt to show.
        if (wrappedFeed?.currentPrompt != null) {
            _listener?.onFeedChange()
        }
    }

    /**
     * Removes the currently wrapped [UserPromptFeed] reference.
     */
    fun removeFeed() {
        // Checked before removal, because afterwards getCurrentPrompt returns null and the change
        // could no longer be detected.
        val notifyChange = wrappedFeed?.currentPrompt != null

        wrappedFeed?.clearListener()
        wrappedFeed = null

        if (notifyChange) {
            _listener?.onFeedChange()
        }
    }
}
