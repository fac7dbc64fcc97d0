/*
 * Base for confirmation prompts: each of the three user actions records its Result and then
 * reports the prompt to the completion handler, which reads result to pick a callback.
 */
package com.dranenor.speedtest.app.userprompt

import com.dranenor.speedtest.app.userprompt.view.PromptViewFactory
import com.dranenor.speedtest.app.userprompt.view.UserPromptView

abstract class UserConfirmationPromptBase(
    private val handler: UserPromptCompleteHandler
    ) : UserPrompt {

    /**
     * Stays REJECTED until a user action sets it.
     */
    private var _result = Result.REJECTED

    enum class Result {
        CONFIRMED, REJECTED, DISMISSED
    }

    override fun getId(): Long {
        // The id comes from the object's identity hash code, not from its contents.
        return System.identityHashCode(this).toLong()
    }

    val result: Result
        get() = _result

    fun onUserConfirmed() {
        _result = Result.CONFIRMED
        handler.onPromptComplete(this@UserConfirmationPromptBase)
    }

    fun onUserRejected() {
        _result = Result.REJECTED
        handler.onPromptComplete(this@UserConfirmationPromptBase)
    }

    fun onUserDismissed() {
        _result = Result.DISMISSED
        handler.onPromptComplete(this@UserConfirmationPromptBase)
    }

    override fun createView(viewFactory: PromptViewFactory): UserPromptView? {
        return viewFactory.createView(this)
    }
}
