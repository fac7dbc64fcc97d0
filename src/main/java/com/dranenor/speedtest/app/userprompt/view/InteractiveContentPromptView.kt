/*
 * Shows a BundlePrompt as a dialog with a title, an optional subtitle, a confirm button and a
 * dismiss control, and passes the prompt's extras to the view for its content. Confirming calls
 * onUserConfirmed. The dismiss control and cancelling the dialog both call onUserDismissed, so
 * this view never reports a rejection. onCreateView rebuilds everything from the prompt each time,
 * because only the prompt data survives recreation.
 */
package com.dranenor.speedtest.app.userprompt.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dranenor.speedtest.app.userprompt.BundlePrompt
import com.dranenor.tools.logging.Logger

/**
 * Generic interactive content prompt view
 */
class InteractiveContentPromptView : PromptViewBase<BundlePrompt>() {
    private companion object {
        private val TAG = InteractiveContentPromptView::class.java.simpleName

        /**
         * Fragment transaction tag
         */
        val tag: String get() = TAG

        @Deprecated("This is a bit of a hack for Compose")
        const val FRAGMENT_TAG = "fragment_interactive_content"
    }

    private inner class InteractiveContentPositiveButton : ClickListener() {
        override fun onButtonClick(buttonView: View?) {
            confirm()
        }
    }

    private inner class InteractiveContentNegativeButton : ClickListener() {
        override fun onButtonClick(buttonView: View?) {
            cancelPrompt()
        }
    }

    private val positiveListener = InteractiveContentPositiveButton()
    private val negativeListener = InteractiveContentNegativeButton()

    /**
     * Confirms the prompt interaction
     */
    private fun confirm() {
        val bundlePrompt : BundlePrompt? = prompt
        bundlePrompt?.onUserConfirmed()
    }

    /**
     * Dismiss the prompt
     */
    private fun cancelPrompt() {
        val bundlePrompt : BundlePrompt? = prompt
        // The negative action reports a dismissal rather than a rejection, unlike the other prompt
        // views.
        bundlePrompt?.onUserDismissed()
    }

    /**
     * Retrieves the fragment transaction tag
     *
     * @return String
     */
    override fun getLayoutTag(): String {
        return FRAGMENT_TAG
    }

    override fun getTagName(): String {
        return TAG
    }

    override fun onCancel(dialog: DialogInterface) {
        val bundlePrompt : BundlePrompt? = prompt
        bundlePrompt?.onUserDismissed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Only the data is restored so we can assume that any view customizations we applied were
        // lost and need to be re-applied
        val bundlePrompt : BundlePrompt = prompt ?: kotlin.run {
            // With no prompt there is nothing to show, so the problem is logged and the base class
            // view is returned.
            Logger.d(RuntimeException("Attempting to create a view without a prompt"))
            return super.onCreateView(inflater, container, savedInstanceState)
        }

        val promptView = getPromptView()

        promptView.setTitle(getString(bundlePrompt.titleRes))

        // The subtitle is set only when the prompt has a subtitle resource; otherwise the view
        // keeps its default.
        bundlePrompt.subtitleRes?.let {
            promptView.setSubtitle(getString(it))
        }

        promptView.setPositiveButton(bundlePrompt.confirmRes, positiveListener)
        // No negative button is configured; the same listener that calls onUserDismissed is
        // attached as the view's dismiss listener.
        promptView.setDismissListener(negativeListener)
        // The extras are handed to the view as they are; this class does not read them itself.
        promptView.setExtras(bundlePrompt.extras)

        return promptView.createView(inflater, container)
    }
}
