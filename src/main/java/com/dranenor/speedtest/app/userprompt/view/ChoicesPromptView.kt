/*
 * Shows a ChoicesConfirmationPrompt as a dialog fragment with a title, a list of choices, and
 * positive and negative buttons. onCreateView reads the prompt and configures the prompt view. The
 * inner listeners pass each selection change and button press to the prompt. Cancelling the dialog
 * counts as a rejection. The prompt holds the selection state, and the view only shows it and
 * forwards changes to it.
 */
package com.dranenor.speedtest.app.userprompt.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dranenor.speedtest.app.userprompt.ChoiceData
import com.dranenor.speedtest.app.userprompt.ChoicesConfirmationPrompt
import com.dranenor.tools.logging.Logger
import java.util.Locale

class ChoicesPromptView : PromptViewBase<ChoicesConfirmationPrompt>() {

    private inner class ChoicesPositiveButton : ClickListener() {
        override fun onButtonClick(buttonView: View?) {
            confirm()
        }
    }

    private inner class ChoicesNegativeButton : ClickListener() {
        override fun onButtonClick(buttonView: View?) {
            cancelPrompt()
        }
    }

    private inner class ChoiceSelectionListener : PromptChoiceListener() {
        override fun onChoiceSelected(choiceData: ChoiceData, selected: Boolean) {
            // Selection events that arrive while no prompt is attached are ignored.
            val prompt = prompt ?: return
            prompt.onChoiceSelectionUpdate(choiceData, selected)
        }
    }

    private val positiveListener = ChoicesPositiveButton()
    private val negativeListener = ChoicesNegativeButton()
    private val choiceListener = ChoiceSelectionListener()

    /**
     * Confirms the prompt interaction
     */
    private fun confirm() {
        val multiChoicePrompt : ChoicesConfirmationPrompt? = prompt
        multiChoicePrompt?.onUserConfirmed()
    }

    /**
     * Reject the prompt
     */
    private fun cancelPrompt() {
        prompt?.onUserRejected()
    }

    override fun getTagName(): String {
        return TAG
    }

    override fun getLayoutTag(): String {
        return FRAGMENT_TAG
    }

    override fun onCancel(dialog: DialogInterface) {
        val multiChoicePrompt : ChoicesConfirmationPrompt? = prompt
        // Cancelling the dialog is reported the same way as the negative button, as a rejection.
        multiChoicePrompt?.onUserRejected()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Only the data is restored so we can assume that any view customizations we applied were
        // lost and need to be re-applied
        val multiChoicePrompt : ChoicesConfirmationPrompt = prompt ?: kotlin.run {
            Logger.d(RuntimeException("Attempting to create a view without a prompt"))
            return super.onCreateView(inflater, container, savedInstanceState)
        }

        val promptView = getPromptView()

        multiChoicePrompt.let {
            // The title is upper-cased with Locale.ROOT, so the casing does not depend on the
            // device language.
            promptView.setTitle(getString(it.title).uppercase(Locale.ROOT))
            promptView.setPositiveButton(it.positiveButtonText, positiveListener)
            promptView.setNegativeButton(it.negativeButtonText, negativeListener)
            // Passing the prompt's current selection lets a rebuilt view show the same choices as
            // checked.
            promptView.setChoices(it.choices, it.selectedChoices, choiceListener)
        }

        return promptView.createView(inflater, container)
    }

    private companion object {
        private val TAG: String = ChoicesPromptView::class.java.simpleName

        val tag: String get() = TAG

        @Deprecated("This is a bit of a hack for Compose")
        const val FRAGMENT_TAG = "fragment_tag_choicesPromptView"
    }
}
