package com.dranenor.speedtest.app.userprompt

class PausablePromptFeed(private val feed: PromptFeed) : PromptFeed {

    private var listener: PromptFeed.FeedListener? = null
    private val feedListener = PromptFeed.FeedListener {
        // While paused, inner changes are dropped. Resuming re-notifies if a prompt exists.
        if (!paused)
            listener?.onPromptChanged()
    }

    private var paused = false

    private fun notifyListenerIfPrompt() = feed.currentPrompt?.let { listener?.onPromptChanged() }

    override fun cancel() {
        if (listener != null) {
            listener = null
            feed.cancel()
        }
    }

    override fun setListener(listener: PromptFeed.FeedListener?) {
        if (listener != null) {
            val hadNoListener = this.listener == null
            this.listener = listener
            // The inner feed is handed the forwarding listener only on the first attach. Replacing
            // the listener doesn't re-register it.
            if (hadNoListener) {
                feed.setListener(feedListener)
            }
        } else {
            cancel()
        }
    }

    override fun getCurrentPrompt(): Prompt? {
        // While paused, no prompt is reported even if the inner feed holds one.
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
            // Notifying on pause makes the listener re-read the prompt and see null.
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
