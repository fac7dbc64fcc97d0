package com.dranenor.speedtest.app.userprompt

class ReplaceablePromptFeed : PromptFeed {

    private var listener: PromptFeed.FeedListener? = null
    private var feed: PromptFeed? = null
    /**
     * One forwarding listener is reused for every attached feed, so swapping feeds needs no new
     * listener.
     */
    private val feedListener = PromptFeed.FeedListener{ this.notifyListener() }

    private fun notifyListener() {
        listener?.onPromptChanged()
    }

    override fun cancel() {
        // Cancelling without a listener does nothing, and the feed is not cancelled.
        if (listener != null) {
            listener = null
            feed?.cancel()
        }
    }

    override fun setListener(listener: PromptFeed.FeedListener?) {
        if (listener != null) {
            this.listener = listener
        } else {
            cancel()
        }
    }

    override fun getCurrentPrompt(): Prompt? = feed?.currentPrompt

    fun detachFeed() {
        val hadPrompt = feed?.currentPrompt != null // does not indicate the current feed has a prompt but does indicate that there is one
        feed?.cancel()
        feed = null

        if (hadPrompt) {
            listener?.onPromptChanged() // notify listener that there is no prompt
        }
    }

    fun attachFeed(feed: PromptFeed) {
        this.feed = feed

        if (listener != null) {
            // The inner feed gets the forwarding listener only when an outer listener already
            // exists.
            this.feed!!.setListener(feedListener)
        }

        // If the new feed already holds a prompt, the listener is told at once.
        if (this.feed?.currentPrompt != null) {
            listener?.onPromptChanged()
        }
    }

}
