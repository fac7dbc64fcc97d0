package com.dranenor.speedtest.app.userprompt

import com.dranenor.framework.ClassMarker
import com.dranenor.tools.logging.Logger

@ClassMarker
open class ChoicePromptRouter: PromptFeed, PromptResponder {

    interface ChoiceResponseHandler {
        fun onRejected()
        fun onDismissed()
        fun onConfirmed(choices: List<ChoiceData>, selections: List<Boolean>)
    }

    private val promptQueue = PromptQueue()
    private val handlers = HashMap<Long, ChoiceResponseHandler>()

    private fun register(prompt: Prompt, handler: ChoiceResponseHandler) {
        handlers[prompt.id] = handler

        if (promptQueue.enqueue(prompt)) {
            promptQueue.notifyListener()
        }
    }

    override fun cancel() = promptQueue.stop()

    override fun setListener(listener: PromptFeed.FeedListener?) = promptQueue.attachListener(listener)

    override fun getCurrentPrompt(): Prompt? {
        return promptQueue.peek()
    }

    override fun onPromptResolved(prompt: Prompt) {
        // Only MultiChoicePrompt resolutions are handled. Other prompts are ignored.
        if (prompt is MultiChoicePrompt) {
            val handler = handlers[prompt.id]

            // A missing handler is logged, and the prompt stays in the queue.
            if (handler == null) {
                Logger.logException(RuntimeException("Received a UserPrompt when there is no handler for it"))
                return
            }

            when (prompt.getState()) {
                // Selections line up with choices by index.
                UserPrompt.PromptOutcome.CONFIRMED -> handler.onConfirmed(prompt.choices, prompt.getSelections())
                UserPrompt.PromptOutcome.REJECTED -> handler.onRejected()
                UserPrompt.PromptOutcome.DISMISSED -> handler.onDismissed()
            }

            // The handler is removed after it runs, so a second resolution of the same prompt hits
            // the missing-handler path.
            handlers.remove(prompt.id)
            promptQueue.complete(prompt)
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
