/*
 * Delegates the queue and its listener to one FifoPromptMixin; prompts created here complete back
 * through this manager, which drops them from the queue.
 */
package com.dranenor.speedtest.app.userprompt

import com.dranenor.framework.OpenForTesting

/**
 * Queue of feedback prompts (messages the user acknowledges), shown one at a time in the order
 * they came.
 */
@OpenForTesting
open class FeedbackPromptManager : UserPromptFeed, UserPromptCompleteHandler {
    private val mixin = FifoPromptMixin()

    override fun setListener(listener: UserPromptFeed.UserPromptFeedListener?) {
        mixin.setListener(listener)
    }

    override fun clearListener() {
        mixin.clearListener()
    }

    override fun getCurrentPrompt(): UserPrompt? {
        return mixin.getCurrentPrompt()
    }

    override fun onPromptComplete(prompt: UserPrompt) {
        mixin.onPromptComplete(prompt)
    }

    open fun enqueuePrompt(prompt: UserPrompt) {
        // The listener is notified only when the queue was empty, since a prompt queued behind
        // another does not change the current one.
        if (mixin.addPrompt(prompt)) {
            mixin.notifyFeedChange()
        }
    }

    open fun createAndEnqueueFeedbackPrompt(title: String?, message: String) {
        enqueuePrompt(FeedbackPrompt(this, title, message))
    }
}
