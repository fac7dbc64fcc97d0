/*
 * Shows a CloseButtonFeedbackPrompt as a dialog with a title, a subtitle and one close button.
 * Tapping close acknowledges the prompt, and cancelling the dialog calls the prompt's onCancel
 * instead.
 */
package com.dranenor.speedtest.app.userprompt.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dranenor.appcommon.R
import com.dranenor.speedtest.app.userprompt.CloseButtonFeedbackPrompt

/**
 * Prompt view with a title, a subtitle and a single close button
 */
class CloseButtonFeedbackPromptView : PromptViewBase<CloseButtonFeedbackPrompt>() {
    private companion object {
        private val TAG: String = CloseButtonFeedbackPromptView::class.java.simpleName

        val tag: String get() = TAG

        @Deprecated("This is a bit of a hack for Compose")
        const val FRAGMENT_TAG = "fragment_tag_closeButtonFeedbackPromptView"
    }

    private inner class CloseButtonListener : ClickListener() {
        override fun onButtonClick(v: View) {
            prompt.onAcknowledge()
        }
    }

    override fun getLayoutTag(): String? {
        return FRAGMENT_TAG
    }

    override fun getTagName(): String {
        return TAG
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val dialogPrompt = prompt
        // With no prompt attached, the title, subtitle and button are skipped, but a prompt view
        // is still created and returned.
        dialogPrompt?.let {
            // A null title is shown as an empty string.
            getPromptView().setTitle(it.title.orEmpty())
            getPromptView().setSubtitle(it.message)
            // The button label is always the shared close string, whatever the prompt holds.
            getPromptView().setPositiveButton(R.string.close, CloseButtonListener())
        }

        return getPromptView().createView(inflater, container)
    }

    override fun onCancel(dialog: DialogInterface) {
        prompt?.onCancel()
    }
}
