package com.dranenor.speedtest.app.userprompt

/**
 * First-in first-out prompt queue the prompt managers share: the head is the current prompt and
 * stays current until it completes, then the next one takes its place.
 */
class FifoPromptMixin {
    private val prompts = ArrayDeque<UserPrompt>()
    private var listener: UserPromptFeed.UserPromptFeedListener? = null

    fun setListener(listener: UserPromptFeed.UserPromptFeedListener?) {
        this.listener = listener
    }

    fun clearListener() {
        listener = null
    }

    fun getCurrentPrompt(): UserPrompt? = prompts.firstOrNull()

    /**
     * Queues the prompt; returns true when it became the current prompt (the queue was empty).
     */
    fun addPrompt(prompt: UserPrompt): Boolean {
        prompts.addLast(prompt)
        return prompts.size == 1
    }

    /**
     * Drops a completed prompt; the listener hears of it only when it was the current one.
     */
    fun onPromptComplete(prompt: UserPrompt) {
        val wasCurrent = prompts.firstOrNull() === prompt
        if (prompts.remove(prompt) && wasCurrent) {
            notifyFeedChange()
        }
    }

    fun notifyFeedChange() {
        listener?.onFeedChange()
    }
}
