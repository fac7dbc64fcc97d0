package com.dranenor.speedtest.app.userprompt

import com.dranenor.framework.OpenForTesting

/**
 * The prompt router for confirmation prompts whose handler answers as UserConfirmationPromptHandler;
 * the graph hands the same instance out where a UserPromptRouter is asked for.
 */
@OpenForTesting
open class UserConfirmationPromptManager : UserPromptRouter() {

    open fun createAndEnqueueConfirmationPrompt(
        titleRes: Int,
        subtitleRes: Int? = null,
        messageRes: Int,
        positiveButtonRes: Int,
        negativeButtonRes: Int,
        handler: UserConfirmationPromptHandler
    ) {
        createAndEnqueueConfirmationPrompt(titleRes, subtitleRes, messageRes, positiveButtonRes,
            negativeButtonRes, object : ResponseHandler {
                override fun onConfirmed() = handler.onUserConfirmed()
                override fun onRejected() = handler.onUserRejected()
                override fun onDismissed() = handler.onUserDismissed()
            })
    }

    interface UserConfirmationPromptHandler {
        fun onUserConfirmed()
        fun onUserRejected()
        fun onUserDismissed()
    }
}
