package com.dranenor.speedtest.app.userprompt

/**
 * Told when a close-button prompt goes away, however it was closed.
 */
interface CloseButtonFeedbackPromptDismissHandler {
    fun onDismiss()
}

/**
 * A feedback prompt with a title, a text and a close button; closing or cancelling it tells the
 * dismiss handler before the prompt completes.
 */
class CloseButtonFeedbackPrompt(
    feedbackPromptManager: UserPromptCompleteHandler,
    private val dismissHandler: CloseButtonFeedbackPromptDismissHandler,
    title: String,
    text: String
) : FeedbackPrompt(feedbackPromptManager, title, text) {

    override fun onAcknowledge() {
        dismissHandler.onDismiss()
        super.onAcknowledge()
    }

    override fun onCancel() {
        dismissHandler.onDismiss()
        super.onCancel()
    }
}
