package com.dranenor.speedtest.app.userprompt

import com.dranenor.speedtest.app.userprompt.view.PromptViewFactory
import com.dranenor.speedtest.app.userprompt.view.UserPromptView

/**
 * A message the user only acknowledges (one OK button); acknowledging or cancelling completes it.
 */
open class FeedbackPrompt(
    private val handler: UserPromptCompleteHandler,
    val title: String?,
    val message: String
) : UserPrompt {

    /**
     * The id follows the instance, so two prompts with the same text are two prompts.
     */
    override fun getId(): Long = System.identityHashCode(this).toLong()

    override fun createView(viewFactory: PromptViewFactory): UserPromptView {
        return viewFactory.createView(this)
    }

    open fun onAcknowledge() {
        handler.onPromptComplete(this)
    }

    open fun onCancel() {
        handler.onPromptComplete(this)
    }
}
