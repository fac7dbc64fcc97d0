/*
 * Shows a StyledPrompt as an acknowledgement dialog whose title, optional subtitle, message, two
 * buttons and extras all come from the prompt. The positive button calls onUserConfirmed, while
 * the negative button and cancelling the dialog call onUserRejected. Without an attached prompt,
 * clicks do nothing and the base class supplies the view.
 */
package com.dranenor.speedtest.app.userprompt.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dranenor.speedtest.app.userprompt.StyledPrompt
import com.dranenor.tools.logging.Logger

open class UserAckFragment : PromptViewBase<StyledPrompt>() {
    private val positiveListener = PositiveButtonListener()
    private val negativeListener = NegativeButtonListener()

    private inner class PositiveButtonListener : ClickListener() {
        override fun onButtonClick(view: View) {
            confirmPrompt()
        }
    }

    private inner class NegativeButtonListener : ClickListener() {
        override fun onButtonClick(view: View) {
            declinePrompt()
        }
    }

    private fun confirmPrompt() {
        prompt?.onUserConfirmed()
    }

    private fun declinePrompt() {
        prompt?.onUserRejected()
    }

    override fun getTagName(): String {
        return TAG
    }

    private companion object {
        const val FRAGMENT_TAG = "fragment_user_ack"
        val TAG = UserAckFragment::class.java.simpleName
    }

    override fun getLayoutTag(): String {
        return FRAGMENT_TAG
    }

    override fun onCancel(dialog: DialogInterface) {
        prompt?.onUserRejected()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The local copy shadows the property so that the null check holds for the rest of the
        // method.
        val prompt = prompt
        if (prompt == null) {
            Logger.d(RuntimeException("Attempting to create a view without a prompt"))
            return super.onCreateView(inflater, container, savedInstanceState)
        }

        val promptView = getPromptView()
        promptView.setTitle(getString(prompt.titleRes))
        // setSubtitle is called only when subtitleRes is not null.
        prompt.subtitleRes?.let { promptView.setSubtitle(getString(it)) }
        promptView.setMessage(getString(prompt.confirmRes))
        // Button labels are passed on as resource ids, while the title and message are resolved to
        // strings here with getString.
        promptView.setPositiveButton(prompt.rejectRes, positiveListener)
        promptView.setNegativeButton(prompt.dismissRes, negativeListener)
        promptView.setExtras(prompt.extras)

        return promptView.createView(inflater, container)
    }
}
