package com.dranenor.speedtest.app.userprompt

import com.dranenor.speedtest.app.userprompt.view.PromptView
import com.dranenor.speedtest.app.userprompt.view.PromptView2

abstract class UserPrompt(private val handler: PromptResponder): Prompt {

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
        handler.onPromptResolved(this)
    }

    override fun createView(viewFactory: PromptView): PromptView2? {
        return viewFactory.createPromptView(this)
    }

    fun dismiss() {
        state = PromptOutcome.DISMISSED
        handler.onPromptResolved(this)
    }

    fun reject() {
        state = PromptOutcome.REJECTED
        handler.onPromptResolved(this)
    }

    fun getState() = state
}
