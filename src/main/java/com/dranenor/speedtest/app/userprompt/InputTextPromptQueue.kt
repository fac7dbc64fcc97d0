package com.dranenor.speedtest.app.userprompt

import android.os.Bundle
import androidx.annotation.StringRes
import com.dranenor.framework.ClassMarker
import com.dranenor.tools.logging.Logger

/**
 * Queue of text-input prompts; each prompt's handler is kept by id until its single result
 * arrives.
 */
@ClassMarker
open class InputTextPromptQueue : UserPromptFeed, UserPromptCompleteHandler {

    companion object {
        const val SHORT_DELAY_MS = 250

        const val LONG_DELAY_MS = 4000

        /*
         * Input Prompt text settings
         */
        const val EXTRA_INPUT_PROMPT_HINT = "extra_input_prompt_hint"
        const val EXTRA_INPUT_PROMPT_CHAR_LIMIT = "extra_input_prompt_char_limit"
    }


    interface InputTextPromptHandler {
        /**
         * User confirmed their intent
         */
        fun onConfirmed(text: CharSequence)

        /**
         * User declined the prompt
         */
        fun onRejected()

        /**
         * The prompt was dismissed by the user
         */
        fun onDismissed()
    }

    private val promptFeed = FifoPromptMixin()
    /**
     * Keyed by prompt id, so enqueueing a second prompt with the same id replaces the earlier
     * handler.
     */
    private val handlers = hashMapOf<Long, InputTextPromptHandler>()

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
        //Ensure the prompt being handled is a InputTextPrompt
        if (prompt !is InputTextConfirmationPrompt) {
            // Other prompt types are ignored and never reach promptFeed.
            return
        }

        val handler = handlers[prompt.id]

        // Can't handle a prompt without a handler
        if (handler == null) {
            // The result is logged and dropped; promptFeed is not told about it.
            Logger.d(RuntimeException("Received a UserPrompt when there is no handler for it"))
            return
        }

        when (prompt.result) {
            UserConfirmationPromptBase.Result.CONFIRMED -> {
                handler.onConfirmed(prompt.getUpdatedText())
            }
            UserConfirmationPromptBase.Result.REJECTED -> {
                handler.onRejected()
            }
            UserConfirmationPromptBase.Result.DISMISSED -> {
                handler.onDismissed()
            }
        }

        // Handlers are one-shot: a repeated result for the same id falls into the missing-handler
        // branch.
        handlers.remove(prompt.id)

        // The queue hears of the result only after the handler has run.
        promptFeed.onPromptComplete(prompt)
    }

    /**
     * Enqueue an InputTextPrompt with explicit hint and character limit arguments
     *
     * @param id ID of this prompt
     * @param titleRes Title resource ID
     * @param confirmationRes Confirmation button text resource ID
     * @param message Pre-filled text message
     * @param hintRes (optional) Hint resource ID
     * @param charLimit (optional) Character limit for limiting the number of characters entered.
     *                  A value of '-1' will be unlimited.
     * @param handler InputTextPrompt handler
     */
    fun createAndEnqueueInputTextConfirmationPrompt(
        id: Int,
        @StringRes titleRes: Int,
        @StringRes confirmationRes: Int,
        message: String,
        hintRes: Int = -1,
        charLimit: Int = -1,
        handler: InputTextPromptHandler
    ) {
        // -1 means "not given", so those keys are left out and readers must treat a missing key as
        // the default.
        val extras = Bundle().apply {
            if (hintRes != -1) {
                putInt(EXTRA_INPUT_PROMPT_HINT, hintRes)
            }
            if (charLimit != -1) {
                putInt(EXTRA_INPUT_PROMPT_CHAR_LIMIT, charLimit)
            }
        }
        val prompt = InputTextConfirmationPrompt(id, titleRes, confirmationRes, message, extras, this)
        registerHandler(prompt, handler)
    }

    /**
     * Enqueue an InputTextPrompt with default hint and character limit arguments
     *
     * @param id ID of this prompt
     * @param titleRes Title resource ID
     * @param confirmationRes Confirmation button text resource ID
     * @param message Pre-filled text message
     * @param handler InputTextPrompt handler
     */
    fun enqueueInputTextPromptWithDefaults(
        id: Int,
        @StringRes titleRes: Int,
        @StringRes confirmationRes: Int,
        message: String,
        handler: InputTextPromptHandler) = createAndEnqueueInputTextConfirmationPrompt(
        id = id,
        titleRes = titleRes,
        confirmationRes = confirmationRes,
        message = message,
        handler = handler
    )

    private fun registerHandler(prompt: UserPrompt, handler: InputTextPromptHandler) {
        // Stored before the prompt is offered so it is in place before any result can arrive; it
        // stays stored even if offer returns false.
        handlers[prompt.id] = handler
        // Dispatch only when the queue accepted the prompt.
        if (promptFeed.addPrompt(prompt)) {
            promptFeed.notifyFeedChange()
        }
    }
}
