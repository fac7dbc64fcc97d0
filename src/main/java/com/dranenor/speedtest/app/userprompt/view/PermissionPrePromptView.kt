/*
 * Shows a permission pre-prompt as a dialog fragment and passes the user's choice to the
 * PermissionPrePrompt held by the base class. onCreateView fills the base's promptView builder
 * with the prompt's button labels and its location and phone texts, then builds the view. The two
 * button listeners and onCancel lead to onUserConfirmed or onUserRejected on that prompt. A prompt
 * must be attached before the view is created; otherwise a metrics alarm is raised and the base
 * class's view is returned instead.
 */
package com.dranenor.speedtest.app.userprompt.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dranenor.speedtest.app.userprompt.PermissionPrePrompt
import com.dranenor.tools.logging.O2DevMetrics

class PermissionPrePromptView : PromptViewBase<PermissionPrePrompt>() {
    private companion object {
        val TAG: String = PermissionPrePromptView::class.java.simpleName

        const val FRAGMENT_TAG = "fragment_permission_preprompt"
    }

    override fun getLayoutTag(): String {
        return FRAGMENT_TAG
    }

    override fun getTagName(): String {
        return TAG
    }

    /**
     * Closing the dialog without a button, for example with back or by tapping outside, counts as
     * a rejection. Nothing happens if no prompt is attached.
     */
    override fun onCancel(dialog: DialogInterface) {
        prompt?.onUserRejected()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Copied to a local so the null check holds for the rest of the method, even if the
        // property changes.
        val prompt = this.prompt
        if (prompt == null) {
            O2DevMetrics.alarm(RuntimeException("Attempting to create a view without a prompt"))
            return super.onCreateView(inflater, container, savedInstanceState)
        }
        val dialogBuilder = promptView
        dialogBuilder.setPositiveButton(prompt.positiveButtonText, positiveButtonListener)
        dialogBuilder.setNegativeButton(prompt.negativeButtonText, negativeButtonListener)
        dialogBuilder.setLocationPermissionText(prompt.locationText)
        dialogBuilder.setPhonePermissionText(prompt.phoneText)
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
     * Both handlers read the prompt at click time, so a click does nothing once the prompt has
     * been cleared.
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
