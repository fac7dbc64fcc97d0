package com.dranenor.speedtest.app.userprompt

import android.os.Bundle

/**
 * A confirmation prompt with a text field, pre-filled with the message; the view hands each edit
 * to updateText, and a confirmation passes the latest text on.
 */
class InputTextConfirmationPrompt(
    val title: Int,
    val positiveButtonText: Int,
    val negativeButtonText: Int,
    message: String,
    val input: Bundle,
    handler: UserPromptCompleteHandler
) : UserConfirmationPromptBase(handler) {

    private var text: CharSequence = message

    fun updateText(updated: CharSequence) {
        text = updated
    }

    fun getUpdatedText(): CharSequence = text
}
