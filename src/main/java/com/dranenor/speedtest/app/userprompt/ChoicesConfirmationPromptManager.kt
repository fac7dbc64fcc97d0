/*
 * Queues choice confirmation prompts and routes each finished prompt's result to the handler
 * registered for it. Creating a prompt stores its handler under the prompt id and adds the prompt
 * to a first-in-first-out mixin. That mixin supplies the feed's current prompt and its listener
 * calls. The prompt reports completion back to this manager, which calls the handler that matches
 * the result, drops the handler, and then lets the mixin advance.
 */
package com.dranenor.speedtest.app.userprompt

import com.dranenor.framework.OpenForTesting
import com.dranenor.tools.logging.O2DevMetrics

@OpenForTesting
open class ChoicesConfirmationPromptManager : UserPromptFeed, UserPromptCompleteHandler {
    private val mixin = FifoPromptMixin()
    private val handlers = HashMap<Long, ChoicesConfirmationPromptHandler>()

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
        // Other prompt types are ignored, so the mixin does not advance for them.
        if (prompt !is ChoicesConfirmationPrompt) {
            return
        }
        val handler = handlers[prompt.id]
        if (handler == null) {
            O2DevMetrics.alarm(RuntimeException("Received a UserPrompt when there is no handler for it"))
            return
        }
        when (prompt.result) {
            UserConfirmationPromptBase.Result.CONFIRMED -> handler.onUserConfirmed(
                prompt.choices,
                prompt.selectedChoices
            )
            UserConfirmationPromptBase.Result.REJECTED -> handler.onUserRejected()
            UserConfirmationPromptBase.Result.DISMISSED -> handler.onUserDismissed()
        }
        // With the handler removed, a repeated completion of the same prompt takes the alarm path
        // instead of calling it again.
        handlers.remove(prompt.id)
        mixin.onPromptComplete(prompt)
    }

    private fun enqueuePrompt(prompt: UserPrompt, handler: ChoicesConfirmationPromptHandler) {
        handlers[prompt.id] = handler
        // Listeners are notified only when addPrompt reports a change.
        if (mixin.addPrompt(prompt)) {
            mixin.notifyFeedChange()
        }
    }

    open fun createAndEnqueueChoicesConfirmationPrompt(
        title: Int,
        positiveButtonText: Int,
        negativeButtonText: Int,
        choices: List<ChoiceData>,
        handler: ChoicesConfirmationPromptHandler
    ) {
        enqueuePrompt(ChoicesConfirmationPrompt(title, positiveButtonText, negativeButtonText, choices, this@ChoicesConfirmationPromptManager), handler)
    }

    interface ChoicesConfirmationPromptHandler {
        fun onUserConfirmed(data: List<ChoiceData>, selections: List<Boolean>)
        fun onUserRejected()
        fun onUserDismissed()
    }
}
