/*
 * Shows an InputTextConfirmationPrompt as a dialog with an editable text field and confirm and
 * cancel buttons. Each text change is written back to the prompt through updateText, so the prompt
 * keeps the latest text and a recreated view can be filled from getUpdatedText. onCreateView
 * configures the view and the window's soft input handling. onViewCreated then focuses the field
 * and opens the keyboard. Button presses and cancelling the dialog report confirmation or
 * rejection to the prompt.
 */
package com.dranenor.speedtest.app.userprompt.view

import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import com.dranenor.speedtest.app.userprompt.InputTextConfirmationPrompt
import com.dranenor.tools.logging.Logger
import java.util.Locale

class InputTextPromptView : PromptViewBase<InputTextConfirmationPrompt>() {

    private inner class InputTextPromptWatcher : InputTextWatcher() {
        override fun onTextEdited(editable: Editable?) {}
        override fun onTextBefore(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

        /**
         * Only the after-change callback forwards text; the other two watcher callbacks are left
         * empty.
         */
        override fun onTextChangedValue(s: CharSequence, start: Int, before: Int, count: Int) {
            updateInput(s)
        }
    }

    private inner class InputTextPositiveButton : ClickListener() {
        override fun onButtonClick(buttonView: View?) {
            confirm()
        }
    }

    private inner class InputTextNegativeButton : ClickListener() {
        override fun onButtonClick(buttonView: View?) {
            cancelPrompt()
        }
    }

    private val positiveListener = InputTextPositiveButton()
    private val negativeListener = InputTextNegativeButton()
    private val inputWatcher = InputTextPromptWatcher()

    /**
     * Confirms the prompt interaction
     */
    private fun confirm() {
        val inputTextPrompt : InputTextConfirmationPrompt? = prompt
        inputTextPrompt?.onUserConfirmed()
    }

    /**
     * Reject the prompt
     */
    private fun cancelPrompt() {
        val inputTextPrompt : InputTextConfirmationPrompt? = prompt
        inputTextPrompt?.onUserRejected()
    }

    /**
     * Update the text input the user has entered
     */
    private fun updateInput(sequence: CharSequence) {
        val inputTextPrompt : InputTextConfirmationPrompt? = prompt
        inputTextPrompt?.updateText(sequence)
    }

    private fun applySoftInputMode() {
        dialog?.window?.let {
            // On API 30 and later the window is told not to fit system windows, so the app handles
            // insets itself. Earlier versions resize the window for the keyboard instead.
            if (Build.VERSION.SDK_INT >= 30) {
                it.setDecorFitsSystemWindows(false)
            } else {
                it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
        }
    }

    /**
     * Focus the input and show the keyboard after a short delay
     */
    private fun focusInput(view: View) {
        view.requestFocus()

        // findFocus returns the view that actually took focus within this hierarchy, which can be
        // a child such as the text field rather than the root.
        val who = view.findFocus()
        val context = activity
        val mgr = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?

        who.postDelayed(
            {
                who.requestFocus()
                mgr!!.showSoftInput(who, 0)
            },
            100L,
        )
    }

    override fun getLayoutTag(): String {
        return FRAGMENT_TAG
    }

    override fun getTagName(): String {
        return TAG
    }

    override fun onCancel(dialog: DialogInterface) {
        val inputTextPrompt : InputTextConfirmationPrompt? = prompt
        inputTextPrompt?.onUserRejected()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Only the data is restored so we can assume that any view customizations we applied were
        // lost and need to be re-applied
        val inputTextPrompt : InputTextConfirmationPrompt = prompt ?: kotlin.run {
            Logger.d(RuntimeException("Attempting to create a view without a prompt"))
            return super.onCreateView(inflater, container, savedInstanceState)
        }

        val promptView = getPromptView()

        // Initialize
        promptView.setTitle(getString(inputTextPrompt.title).uppercase(Locale.ROOT))
        promptView.setPositiveButton(inputTextPrompt.positiveButtonText, positiveListener)
        promptView.setNegativeButton(inputTextPrompt.negativeButtonText, negativeListener)
        // Filling the field from getUpdatedText brings back the text typed so far, not just the
        // original message, when the view is recreated.
        promptView.setInputText(inputTextPrompt.getUpdatedText(), inputWatcher)
        promptView.setExtras(prompt.input)

        // The window settings are applied here, while the dialog exists and before the view is
        // returned.
        applySoftInputMode()

        return promptView.createView(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Focus is requested before the base class runs its own onViewCreated.
        focusInput(view)
        super.onViewCreated(view, savedInstanceState)
    }

    private companion object {
        private val TAG: String = InputTextPromptView::class.java.simpleName

        val tag: String get() = TAG

        @Deprecated("This is a bit of a hack for Compose")
        const val FRAGMENT_TAG = "fragment_tag_inputTextPromptView"
    }
}
