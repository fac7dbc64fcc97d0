/*
 * Queues text-input confirmation prompts and passes each finished prompt's result to its
 * registered handler, with the entered text on confirmation. A hint resource and a character limit
 * are put into a Bundle only when given, so absent options are left out of it. Handlers stay in a
 * map keyed by prompt id until completion. Then the handler is removed and the first-in-first-out
 * mixin advances to the next prompt.
 */
package com.dranenor.speedtest.app.userprompt

import android.os.Bundle

import com.dranenor.framework.OpenForTesting
import com.dranenor.tools.logging.O2DevMetrics

@OpenForTesting
open class InputTextConfirmationPromptManager : UserPromptFeed, UserPromptCompleteHandler {

    private val mixin = FifoPromptMixin()
    private val handlers = HashMap<Long, InputTextConfirmationPromptHandler>()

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
        // Prompts of other types leave the handler map and the queue untouched.
        if (prompt !is InputTextConfirmationPrompt ) return
        val handler = handlers[prompt.id]
        // A prompt with no registered handler raises an alarm and does not advance the queue.
        if (handler == null) {
            O2DevMetrics.alarm(RuntimeException("Received a UserPrompt when there is no handler for it"))
            return
        }
        when (prompt.result) {
            UserConfirmationPromptBase.Result.CONFIRMED -> handler.onUserConfirmed(prompt.getUpdatedText())
            UserConfirmationPromptBase.Result.REJECTED -> handler.onUserRejected()
            UserConfirmationPromptBase.Result.DISMISSED -> handler.onUserDismissed()
        }
        handlers.remove(prompt.id)
        mixin.onPromptComplete(prompt)
    }

    private fun enqueuePrompt(prompt: UserPrompt, handler: InputTextConfirmationPromptHandler) {
        handlers[prompt.id] = handler
        if (mixin.addPrompt(prompt)) {
            mixin.notifyFeedChange()
        }
    }

    open fun createAndEnqueueInputTextConfirmationPrompt(
        title: Int,
        positiveButtonText: Int,
        negativeButtonText: Int,
        message: String,
        hintText: Int = -1,
        charLimit: Int = -1,
        handler: InputTextConfirmationPromptHandler
    ) {
        val input = Bundle()
        // -1 is the default meaning no hint, and any other value, including 0, is stored under
        // EXTRA_INPUT_PROMPT_HINT.
        if (hintText != -1) {
            input.putInt(EXTRA_INPUT_PROMPT_HINT, hintText)
        }
        if (charLimit != -1) {
            input.putInt(EXTRA_INPUT_PROMPT_CHAR_LIMIT, charLimit)
        }
        val prompt = InputTextConfirmationPrompt(
           title,
           positiveButtonText,
           negativeButtonText,
           message,
           input,
           this
       )
        enqueuePrompt(prompt, handler)
    }

    open fun createAndEnqueueInputTextConfirmationPrompt(
        title: Int,
        positiveButtonText: Int,
        negativeButtonText: Int,
        message: String,
        handler: InputTextConfirmationPromptHandler
    ) {
        // Passes -1 for both hint and limit, so neither key is put in the Bundle.
        createAndEnqueueInputTextConfirmationPrompt(
            title,
            positiveButtonText,
            negativeButtonText,
            message,
            -1,
            -1,
            handler
        )
    }

    interface InputTextConfirmationPromptHandler {
        fun onUserConfirmed(updatedText: CharSequence)
        fun onUserRejected()
        fun onUserDismissed()
    }

    companion object {
        /**
         * These are limits callers may pass as charLimit; the two string constants are the Bundle
         * keys used above.
         */
        const val INPUT_PROMPT_RATINGS_CHAR_LIMIT: Int = 4000
        const val INPUT_PROMPT_NOTES_CHAR_LIMIT: Int = 250
        const val EXTRA_INPUT_PROMPT_HINT: String = "extra_input_prompt_hint"
        const val EXTRA_INPUT_PROMPT_CHAR_LIMIT: String = "extra_input_prompt_char_limit"
    }
}
