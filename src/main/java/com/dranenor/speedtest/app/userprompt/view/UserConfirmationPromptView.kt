/*
 * Shows a confirmation dialog fragment built from a StyledPrompt's string resources and reports
 * the user's answer back to that prompt. onCreateView resolves the title, optional subtitle and
 * message with getString. It then passes the button label resources and the prompt's extras to the
 * base's promptView builder and builds the view. The positive button calls onUserConfirmed, while
 * the negative button and cancelling the dialog both call onUserRejected. A prompt must be
 * attached before creation; without one, a metrics alarm fires and the base class's view is
 * returned.
 */
package com.dranenor.speedtest.app.userprompt.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dranenor.speedtest.app.userprompt.StyledPrompt
import com.dranenor.tools.logging.O2DevMetrics

open class UserConfirmationPromptView : PromptViewBase<StyledPrompt>() {
    private companion object {
        val TAG: String = UserConfirmationPromptView::class.java.simpleName

        const val FRAGMENT_TAG = "fragment_user_ack"
    }

    override fun getLayoutTag(): String {
        return FRAGMENT_TAG
    }

    override fun getTagName(): String {
        return TAG
    }

    /**
     * A back press or outside tap is handled the same way as the negative button. It does nothing
     * when no prompt is attached.
     */
    override fun onCancel(dialog: DialogInterface) {
        prompt?.onUserRejected()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val prompt = this.prompt
        if (prompt == null) {
            O2DevMetrics.alarm(RuntimeException("Attempting to create a view without a prompt"))
            return super.onCreateView(inflater, container, savedInstanceState)
        }
        val dialogBuilder = promptView
        dialogBuilder.setTitle(getString(prompt.titleRes))
        // The subtitle is set only when the prompt has one; a null subtitleRes means setSubtitle
        // is never called.
        prompt.subtitleRes?.let {
            dialogBuilder.setSubtitle(getString(it))
        }
        dialogBuilder.setMessage(getString(prompt.confirmRes))
        dialogBuilder.setPositiveButton(prompt.rejectRes, positiveButtonListener)
        dialogBuilder.setNegativeButton(prompt.dismissRes, negativeButtonListener)
        dialogBuilder.setExtras(prompt.extras)
        return dialogBuilder.createView(inflater, container)
    }

    private val positiveButtonListener: ClickListener = object : ClickListener() {
        override fun onButtonClick(v: View) {
            onUserAcknowledged()
        }
    }

    private val negativeButtonListener: ClickListener = object : ClickListener() {
        override fun onButtonClick(v: View) {
            onUserRejected()
        }
    }

    /**
     * The prompt is read when the button is clicked, not when the view is created, so a click
     * after the prompt is cleared has no effect.
     */
    private fun onUserAcknowledged() {
        val prompt = this.prompt ?: return
        prompt.onUserConfirmed()
    }

    private fun onUserRejected() {
        val prompt = this.prompt ?: return
        prompt.onUserRejected()
    }

}
