/*
 * Forwards to whichever feed is attached, so an outside listener can stay registered while the
 * feed behind it is swapped. Its own listener is registered on each newly attached feed, and the
 * outside listener is notified on attach or detach when a prompt becomes visible or disappears as
 * a result.
 */
package com.dranenor.speedtest.app.userprompt

class ReplaceablePromptFeed : UserPromptFeed {

    private var listener: UserPromptFeed.UserPromptFeedListener? = null
    private var feed: UserPromptFeed? = null
    /**
     * One shared callback is given to every attached feed and forwards its changes to the current
     * outside listener.
     */
    private val feedListener = UserPromptFeed.UserPromptFeedListener{ this.notifyListener() }

    private fun notifyListener() {
        listener?.onFeedChange()
    }

    override fun clearListener() {
        if (listener != null) {
            listener = null
            feed?.clearListener()
        }
    }

    override fun setListener(listener: UserPromptFeed.UserPromptFeedListener?) {
        if (listener != null) {
            this.listener = listener
            feed?.setListener(feedListener)
        } else {
            clearListener()
        }
    }

    override fun getCurrentPrompt(): UserPrompt? = feed?.currentPrompt

    fun detachFeed() {
        val hadPrompt = feed?.currentPrompt != null // does not indicate the current feed has a prompt but does indicate that there is one
        feed?.clearListener()
        feed = null

        if (hadPrompt) {
            listener?.onFeedChange() // notify listener that there is no prompt
        }
    }

    fun attachFeed(feed: UserPromptFeed) {
        this.feed = feed

        if (listener != null) {
            this.feed!!.setListener(feedListener)
        }

        if (this.feed?.currentPrompt != null) {
            listener?.onFeedChange()
        }
    }

}
