/*
 * Queues location and phone permission pre-prompts and routes the user's answer back to the
 * caller. enqueueLocationPhonePrompt builds a PermissionPrePrompt with this queue as its
 * completion handler. registerHandler stores the caller's ResponseHandler under the prompt id and
 * adds the prompt to the FifoPromptMixin that listeners observe. When the prompt finishes,
 * onPromptComplete calls the handler method that matches the result, forgets the handler and then
 * hands the prompt back to the mixin.
 */
package com.dranenor.speedtest.app.userprompt

import android.text.SpannableString
import androidx.annotation.StringRes
import com.dranenor.tools.logging.Logger

class LocationPhonePromptQueue : UserPromptFeed, UserPromptCompleteHandler {

    private val promptFeed = FifoPromptMixin()
    private val handlers = hashMapOf<Long, UserPromptRouter.ResponseHandler>()

    private fun registerHandler(prompt: UserPrompt, handler: UserPromptRouter.ResponseHandler) {
        // While a PermissionPrePrompt is current, a new request is dropped: neither its handler
        // nor its prompt is stored, so that handler is never called.
        if (promptFeed.getCurrentPrompt() is PermissionPrePrompt) {
            return
        }
        handlers[prompt.id] = handler
        // Listeners are notified only when the mixin reports that the add changed something.
        if (promptFeed.addPrompt(prompt)) {
            promptFeed.notifyFeedChange()
        }
    }

    override fun clearListener() {
        promptFeed.clearListener()
    }

    override fun setListener(listener: UserPromptFeed.UserPromptFeedListener?) {
        promptFeed.setListener(listener)
    }

    override fun getCurrentPrompt(): UserPrompt? {
        return promptFeed.getCurrentPrompt()
    }

    override fun onPromptComplete(prompt: UserPrompt) {
        //Ensure the prompt being handled is a PermissionPrePrompt
        if (prompt !is PermissionPrePrompt) {
            return
        }

        val handler = handlers[prompt.id]

        // Can't handle a prompt without a handler
        if (handler == null) {
            Logger.d(RuntimeException("Received a UserPrompt when there is no handler for it"))
            return
        }

        when (prompt.result) {
            UserConfirmationPromptBase.Result.CONFIRMED -> {
                handler.onConfirmed()
            }
            UserConfirmationPromptBase.Result.REJECTED -> {
                handler.onRejected()
            }
            UserConfirmationPromptBase.Result.DISMISSED -> {
                handler.onDismissed()
            }
        }

        // The handler is removed before the mixin completes the prompt, so a second completion for
        // the same id ends in the no-handler branch above.
        handlers.remove(prompt.id)

        promptFeed.onPromptComplete(prompt)
    }

    fun enqueueLocationPhonePrompt(
        popupId: Int,
        @StringRes titleRes: Int,
        locationText: SpannableString,
        phoneText: SpannableString,
        handler: UserPromptRouter.ResponseHandler
    ) {
        val requestPermissionPrompt = PermissionPrePrompt(
            positiveButtonText = popupId,
            negativeButtonText = titleRes,
            locationText = locationText,
            phoneText = phoneText,
            handler = this
        )
        registerHandler(requestPermissionPrompt, handler)
    }
}
