package com.dranenor.speedtest.app.userprompt

import com.dranenor.speedtest.app.userprompt.view.PromptViewFactory
import com.dranenor.speedtest.app.userprompt.view.UserPromptView

/**
 * The older generation of the prompt base: an abstract [UserPrompt] with its own outcome state
 * (the built base is UserConfirmationPromptBase).
 */
abstract class UserPrompt2(private val handler: UserPromptCompleteHandler): UserPrompt {

    enum class PromptOutcome {
        CONFIRMED, REJECTED, DISMISSED
    }

    /**
     * A prompt reads as REJECTED until it is resolved another way.
     */
    private var state = PromptOutcome.REJECTED

    /**
     * The id follows the instance, not its content.
     */
    override fun getId() = System.identityHashCode(this).toLong()

    fun confirm() {
        // State is set before the handler is called because the handler reads getState().
        state = PromptOutcome.CONFIRMED
        handler.onPromptComplete(this)
    }

    override fun createView(viewFactory: PromptViewFactory): UserPromptView? {
        return viewFactory.createView(this)
    }

    fun dismiss() {
        state = PromptOutcome.DISMISSED
        handler.onPromptComplete(this)
    }

    fun reject() {
        state = PromptOutcome.REJECTED
        handler.onPromptComplete(this)
    }

    fun getState() = state
}
