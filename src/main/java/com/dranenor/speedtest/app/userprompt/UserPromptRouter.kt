/*
 * Queues confirmation prompts first-in first-out and delivers each answer to the ResponseHandler
 * registered with it. The create-and-enqueue methods build a BundlePrompt or StyledPrompt with
 * this router as the completion handler, store the caller's handler under the prompt id and add
 * the prompt to the queue. On completion the handler is looked up by id, called for the prompt's
 * result and removed, and then the prompt is completed in the queue so the next one can become
 * current. A completion with no stored handler is logged and returns without touching the queue.
 */
package com.dranenor.speedtest.app.userprompt

import android.os.Bundle
import com.dranenor.framework.ClassMarker
import com.dranenor.tools.logging.Logger

@ClassMarker
open class UserPromptRouter : UserPromptFeed, UserPromptCompleteHandler {

    private val promptQueue = FifoPromptMixin()
    /**
     * Entries are added on enqueue and removed on completion, so the map holds the prompts still
     * awaiting an answer.
     */
    private val handlers = HashMap<Long, ResponseHandler>()

    private fun register(prompt: UserPrompt, handler: ResponseHandler) {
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
        if (prompt is UserConfirmationPromptBase) {
            val handler = handlers[prompt.id]

            if (handler == null) {
                Logger.logException(RuntimeException("Received a UserPrompt when there is no handler for it"))
                return
            }

            when (prompt.result) {
                UserConfirmationPromptBase.Result.CONFIRMED -> handler.onConfirmed()
                UserConfirmationPromptBase.Result.REJECTED -> handler.onRejected()
                UserConfirmationPromptBase.Result.DISMISSED -> handler.onDismissed()
            }

            handlers.remove(prompt.id)
            promptQueue.onPromptComplete(prompt)
        }
    }

    open fun createAndEnqueueAnimatedContentPrompt(titleRes: Int, subtitleRes: Int? = null, confirmRes: Int, extras: Bundle, handler: ResponseHandler) {
        // The router passes itself as responder, so resolution returns to onPromptComplete.
        val prompt = BundlePrompt(titleRes, subtitleRes, confirmRes, extras, this)
        register(prompt, handler)
    }

    open fun createAndEnqueueConfirmationPrompt(titleRes: Int, subtitleRes: Int? = null, confirmRes: Int, rejectRes: Int, dismissRes: Int, handler: ResponseHandler) {
        // Falls back to PromptStyle.DEFAULT, so callers that choose no style go through the styled
        // overload.
        createAndEnqueueConfirmationPrompt(titleRes, subtitleRes, confirmRes, rejectRes, dismissRes, PromptStyle.DEFAULT, handler)
    }

    open fun createAndEnqueueConfirmationPrompt(titleRes: Int,
                                                subtitleRes: Int? = null,
                                                confirmRes: Int,
                                                rejectRes: Int,
                                                dismissRes: Int,
                                                promptStyle: PromptStyle,
                                                handler: ResponseHandler) {
        val bundle = Bundle()
        // The style reaches the view through the prompt's extras, stored as its value under
        // extra_prompt_style.
        bundle.putInt("extra_prompt_style", promptStyle.value)

        val prompt = StyledPrompt(titleRes, subtitleRes, confirmRes, rejectRes, dismissRes, bundle, this)
        register(prompt, handler)
    }

    interface ResponseHandler {
        fun onRejected()
        fun onDismissed()
        fun onConfirmed()
    }

}
