/*
 * Wraps another feed and can hide its prompt: while paused, getCurrentPrompt returns null and the
 * wrapped feed's change notifications are dropped. Pausing or resuming notifies the listener only
 * if the wrapped feed has a prompt, since only then does the visible result change. It registers
 * its own listener on the wrapped feed once, when the first outside listener arrives.
 */
package com.dranenor.speedtest.app.userprompt

class PausablePromptFeed(private val feed: UserPromptFeed) : UserPromptFeed {

    private var listener: UserPromptFeed.UserPromptFeedListener? = null
    private val feedListener = UserPromptFeed.UserPromptFeedListener {
        if (!paused)
            listener?.onFeedChange()
    }

    private var paused = false

    private fun notifyListenerIfPrompt() = feed.currentPrompt?.let { listener?.onFeedChange() }

    override fun clearListener() {
        if (listener != null) {
            listener = null
            feed.clearListener()
        }
    }

    override fun setListener(listener: UserPromptFeed.UserPromptFeedListener?) {
        if (listener != null) {
            // Swapping one listener for another leaves the wrapped feed's registration alone.
            val hadNoListener = this.listener == null
            this.listener = listener
            if (hadNoListener) {
                feed.setListener(feedListener)
            }
        } else {
            clearListener()
        }
    }

    override fun getCurrentPrompt(): UserPrompt? {
        return if (!paused) {
            feed.currentPrompt
        } else {
            null
        }
    }

    val isPaused: Boolean
        get() = paused

    fun pause() {
        if (!paused) {
            paused = true
            notifyListenerIfPrompt()
        }
    }

    fun resume() {
        if (paused) {
            paused = false
            notifyListenerIfPrompt()
        }
    }
}
