/*
 * Queues multiple-choice prompts first-in first-out and routes each answer back to the handler
 * registered for it. enqueueChoicePrompt builds a MultiChoicePrompt with this router as its
 * completion handler, stores the caller's handler under the prompt id, and notifies the queue's
 * listener only when addPrompt returns true. On completion the stored handler is called for the
 * prompt's result and then removed, and only afterwards is the prompt completed in the queue so
 * the next one can become current.
 */
package com.dranenor.speedtest.app.userprompt

import com.dranenor.framework.ClassMarker
import com.dranenor.tools.logging.Logger

@ClassMarker
open class ChoicePromptRouter: UserPromptFeed, UserPromptCompleteHandler {

    interface ChoiceResponseHandler {
        fun onRejected()
        fun onDismissed()
        fun onConfirmed(choices: List<ChoiceData>, selections: List<Boolean>)
    }

    private val promptQueue = FifoPromptMixin()
    /**
     * Keyed by prompt id; an entry lasts from enqueue until that prompt completes.
     */
    private val handlers = HashMap<Long, ChoiceResponseHandler>()

    private fun register(prompt: UserPrompt, handler: ChoiceResponseHandler) {
        handlers[prompt.id] = handler

        if (promptQueue.addPrompt(prompt)) {
            promptQueue.notifyFeedChange()
        }
    }

    override fun clearListener() = promptQueue.clearListener()

    override fun setListener(listener: UserPromptFeed.UserPromptFeedListener?) = promptQueue.setListener(listener)

    override fun getCurrentPrompt(): UserPrompt? {
        return promptQueue.getCurrentPrompt()
    }

    override fun onPromptComplete(prompt: UserPrompt) {
        // Completions of any other prompt type are ignored here.
        if (prompt is MultiChoicePrompt) {
            val handler = handlers[prompt.id]

            if (handler == null) {
                Logger.logException(RuntimeException("Received a UserPrompt when there is no handler for it"))
                return
            }

            when (prompt.result) {
                UserConfirmationPromptBase.Result.CONFIRMED -> handler.onConfirmed(prompt.choices, prompt.getSelections())
                UserConfirmationPromptBase.Result.REJECTED -> handler.onRejected()
                UserConfirmationPromptBase.Result.DISMISSED -> handler.onDismissed()
            }

            handlers.remove(prompt.id)
            promptQueue.onPromptComplete(prompt)
        }
    }

    open fun enqueueChoicePrompt(titleRes: Int,
                                 subtitleRes: Int,
                                 confirmRes: Int,
                                 choices: List<ChoiceData>,
                                 handler: ChoiceResponseHandler) {
        val prompt = MultiChoicePrompt(titleRes, subtitleRes, confirmRes, choices, this)
        register(prompt, handler)
    }
}
