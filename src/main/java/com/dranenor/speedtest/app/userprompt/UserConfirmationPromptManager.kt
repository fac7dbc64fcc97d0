package com.dranenor.speedtest.app.userprompt

import android.os.Bundle
import com.dranenor.framework.OpenForTesting
import com.dranenor.tools.logging.O2DevMetrics

/**
 * Queue of confirmation prompts; each prompt's handler is kept by prompt id until the user answers.
 */
@OpenForTesting
open class UserConfirmationPromptManager : UserPromptFeed, UserPromptCompleteHandler {
    private val mixin = FifoPromptMixin()
    private val handlers = HashMap<Long, UserConfirmationPromptHandler>()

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
        if (prompt !is StyledPrompt) return
        val handler = handlers[prompt.id]
        if (handler == null) {
            O2DevMetrics.alarm(RuntimeException("Received a UserPrompt when there is no handler for it"))
            return
        }
        when (prompt.result) {
            UserConfirmationPromptBase.Result.CONFIRMED -> handler.onUserConfirmed()
            UserConfirmationPromptBase.Result.REJECTED -> handler.onUserRejected()
            UserConfirmationPromptBase.Result.DISMISSED -> handler.onUserDismissed()
        }
        handlers.remove(prompt.id)
        mixin.onPromptComplete(prompt)
    }

    open fun createAndEnqueueConfirmationPrompt(
        titleRes: Int,
        subtitleRes: Int? = null,
        messageRes: Int,
        positiveButtonRes: Int,
        negativeButtonRes: Int,
        handler: UserConfirmationPromptHandler
    ) {
        val prompt = StyledPrompt(titleRes, subtitleRes, messageRes, positiveButtonRes,
            negativeButtonRes, Bundle(), this)
        handlers[prompt.id] = handler
        if (mixin.addPrompt(prompt)) {
            mixin.notifyFeedChange()
        }
    }

    interface UserConfirmationPromptHandler {
        fun onUserConfirmed()
        fun onUserRejected()
        fun onUserDismissed()
    }
}
