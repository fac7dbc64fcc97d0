package com.dranenor.speedtest.app.userprompt

import android.text.SpannableString
import androidx.annotation.StringRes
import com.dranenor.tools.logging.Logger

/**
 * Queue for location and phone permission pre-prompts, with handlers kept by prompt id.
 */
class LocationPhonePromptQueue : PromptFeed, PromptResponder {

    private val promptFeed = PromptQueue()
    private val handlers = hashMapOf<Long, UserPromptRouter.ResponseHandler>()

    private fun registerHandler(prompt: Prompt, handler: UserPromptRouter.ResponseHandler) {
        // While a PermissionPrePrompt is current, new requests are dropped: no handler is stored
        // and nothing is offered, so that handler is never called.
        if (promptFeed.current is PermissionPrePrompt) {
            return
        }
        handlers[prompt.id] = handler
        if (promptFeed.offer(prompt)) {
            promptFeed.dispatch()
        }
    }

    override fun clear() {
        promptFeed.clear()
    }

    override fun setListener(listener: PromptFeed.FeedListener?) {
        promptFeed.setListener(listener)
    }

    override fun getCurrent(): Prompt? {
        return promptFeed.current
    }

    override fun handleResult(prompt: Prompt) {
        //Ensure the prompt being handled is a PermissionPrePrompt
        if (prompt !is PermissionPrePrompt) {
            // Only PermissionPrePrompt results are handled; others never reach promptFeed.
            return
        }

        val handler = handlers[prompt.id]

        // Can't handle a prompt without a handler
        if (handler == null) {
            Logger.d(RuntimeException("Received a UserPrompt when there is no handler for it"))
            return
        }

        when (prompt.state) {
            UserPrompt.PromptOutcome.CONFIRMED -> {
                handler.onConfirmed()
            }
            UserPrompt.PromptOutcome.REJECTED -> {
                handler.onRejected()
            }
            UserPrompt.PromptOutcome.DISMISSED -> {
                handler.onDismissed()
            }
        }

        // One-shot: a later result for this id finds no handler and is logged.
        handlers.remove(prompt.id)

        promptFeed.handleResult(prompt)
    }

    fun enqueueLocationPhonePrompt(
        popupId: Int,
        @StringRes titleRes: Int,
        locationText: SpannableString,
        phoneText: SpannableString,
        handler: UserPromptRouter.ResponseHandler
    ) {
        val requestPermissionPrompt = PermissionPrePrompt(
            id = popupId,
            titleRes = titleRes,
            locationContent = locationText,
            phoneContent = phoneText,
            responder = this
        )
        registerHandler(requestPermissionPrompt, handler)
    }
}
