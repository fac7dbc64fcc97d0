/*
 * Builds a text-input prompt with a title, two action buttons, an input field prefilled with text
 * and watched by a TextWatcher, and an extras Bundle that may carry a hint resource and a
 * character limit. The setters only store values; createView reads them all once, so they must be
 * set before it runs. createView also pads the root above the on-screen keyboard on API 30 and
 * later. Missing title, buttons or input are logged as RuntimeExceptions while the view is still
 * built; message and dismiss setters are ignored with a logged exception.
 */
package com.dranenor.mobile4.app.userprompt.view

import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.annotation.StringRes
import com.dranenor.speedtest.app.userprompt.view.UserPromptBuilder
import com.dranenor.tools.logging.Logger
import org.syrario.android.speedtest.databinding.InputPromptBinding

internal class InputPromptBuilder : UserPromptBuilder {
    private var title: CharSequence? = null
    private var primaryAction: Pair<Int, View.OnClickListener>? = null
    private var secondaryAction: Pair<Int, View.OnClickListener>? = null
    /**
     * Despite its name it holds the field's initial text and its watcher; the hint shown comes
     * from extras.
     */
    private var inputHint: Pair<CharSequence, TextWatcher>? = null
    /**
     * createView reads two Int keys from it: "extra_input_prompt_hint" and
     * "extra_input_prompt_char_limit".
     */
    private var extras: Bundle? = null

    override fun setTitle(title: CharSequence): UserPromptBuilder {
        this.title = title
        return this
    }

    override fun setMessage(message: CharSequence): UserPromptBuilder {
        Logger.logException(RuntimeException("This builder does not support message customization"))
        return this
    }

    override fun setPositiveButton(
        @StringRes textRes: Int,
        listener: View.OnClickListener
    ): UserPromptBuilder {
        primaryAction = Pair(textRes, listener)
        return this
    }

    override fun setNegativeButton(
        @StringRes textRes: Int,
        listener: View.OnClickListener
    ): UserPromptBuilder {
        secondaryAction = Pair(textRes, listener)
        return this
    }

    override fun setDismissListener(listener: View.OnClickListener): UserPromptBuilder {
        Logger.logException(RuntimeException("This type of prompt does not handle dismissal"))
        return this
    }

    override fun setInputText(inputText: CharSequence, listener: TextWatcher): UserPromptBuilder {
        inputHint = Pair(inputText, listener)
        return this
    }

    override fun setExtras(extras: Bundle): UserPromptBuilder {
        this.extras = extras
        return this
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        val binding = InputPromptBinding.inflate(inflater, container, false)

        if (title.isNullOrEmpty()) {
            Logger.logException(RuntimeException("Title is mandatory when creating the view for this prompt"))
        }

        // On API 30 and later the root's bottom padding follows the IME inset, for example 0 with
        // the keyboard hidden and its height when shown; older versions get no padding change. The
        // insets are returned unconsumed so child views still receive them.
        binding.root.setOnApplyWindowInsetsListener { _, insets ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val imeInsets =
                    insets.getInsets(WindowInsets.Type.ime())
                binding.root.setPadding(0, 0, 0, imeInsets.bottom)
                val keyboard = insets.getInsets(
                    WindowInsets.Type.ime() or WindowInsets.Type.systemGestures()
                )
            }
            return@setOnApplyWindowInsetsListener insets
        }
        // Assigned even when the title was only reported as missing, leaving the title view empty.
        binding.titleText.text = title


        primaryAction?.let {
            binding.primaryButton.setText(it.first)
            binding.primaryButton.setOnClickListener(it.second)
            binding.primaryButton.visibility = View.VISIBLE
        }
            ?: Logger.logException(RuntimeException("User action is mandatory when creating the view for this prompt"))

        // Both buttons are required here; each missing one is logged separately and keeps the
        // layout's default visibility.
        secondaryAction?.let {
            binding.secondaryButton.setText(it.first)
            binding.secondaryButton.setOnClickListener(it.second)
            binding.secondaryButton.visibility = View.VISIBLE
        }
            ?: Logger.logException(RuntimeException("User action is mandatory when creating the view for this prompt"))

        inputHint?.let {
            // The initial text is set before any length filter is installed, so a text longer than
            // the limit stays whole and setSelection with its length below stays in range.
            binding.inputField.setText(it.first)
            (extras?.getInt("extra_input_prompt_hint", View.NO_ID) ?: View.NO_ID)
                .let { hint ->
                    if (hint != View.NO_ID) {
                        // getInt falls back to View.NO_ID when the key or the Bundle is absent,
                        // and NO_ID means no hint is applied.
                        binding.inputField.setHint(hint)
                    }
                }
            (extras?.getInt("extra_input_prompt_char_limit", View.NO_ID) ?: View.NO_ID)
                .let { limit ->
                    if (limit != View.NO_ID) {
                        // Replaces the field's filter array with a single length filter, which
                        // limits later edits to the given number of characters.
                        binding.inputField.filters = arrayOf(InputFilter.LengthFilter(limit))
                    }
                }

            // Puts the cursor after the prefilled text.
            binding.inputField.setSelection(it.first.length)
            // Added after setText, so the watcher is not called for the initial prefill.
            binding.inputField.addTextChangedListener(it.second)
            binding.inputField.visibility = View.VISIBLE
        }
            ?: Logger.logException(RuntimeException("Text change listener is mandatory when creating the view for this prompt"))

        return binding.root
    }
}
