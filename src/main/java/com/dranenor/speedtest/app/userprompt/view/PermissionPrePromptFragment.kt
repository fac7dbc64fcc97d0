/*
 * Shows a permission pre-prompt as a dialog view built from the attached PermissionPrePrompt:
 * onCreateView fills a builder with the two button labels and the location and phone permission
 * texts. A tap on the positive button calls onUserConfirmed on the prompt, while the negative
 * button and cancelling the dialog both call onUserRejected. When no prompt is attached, clicks do
 * nothing and view creation falls back to the base class.
 */
package com.dranenor.speedtest.app.userprompt.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dranenor.speedtest.app.userprompt.PermissionPrePrompt
import com.dranenor.tools.logging.Logger

class PermissionPrePromptFragment : PromptViewBase<PermissionPrePrompt>() {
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

    /**
     * FRAGMENT_TAG is what getLayoutTag returns and TAG is what getTagName returns.
     */
    private companion object {
        const val FRAGMENT_TAG = "fragment_permission_preprompt"
        val TAG = PermissionPrePromptFragment::class.java.simpleName
    }

    override fun getLayoutTag(): String {
        return FRAGMENT_TAG
    }

    /**
     * Dismissing the dialog without pressing a button counts as a rejection, the same as the
     * negative button.
     */
    override fun onCancel(dialog: DialogInterface) {
        prompt?.onUserRejected()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Copied into a local so the null check below lets the rest of the method use it as
        // non-null.
        val currentPrompt = prompt
        if (currentPrompt == null) {
            Logger.d(RuntimeException("Attempting to create a view without a prompt"))
            return super.onCreateView(inflater, container, savedInstanceState)
        }
        val promptView: UserPromptBuilder = getPromptView()
        promptView.setPositiveButton(currentPrompt.positiveButtonText, positiveListener)
        promptView.setNegativeButton(currentPrompt.negativeButtonText, negativeListener)
        promptView.setLocationPermissionText(currentPrompt.locationText)
        promptView.setPhonePermissionText(currentPrompt.phoneText)

        return promptView.createView(inflater, container)
    }
}
