/*
 * Builds a prompt with a title, an editable text field and two buttons. The set* methods store the
 * title, button texts and listeners, the initial input with its TextWatcher, and an extras Bundle.
 * create applies them to the inflated layout, and O2DevMetrics.alarm reports each missing
 * mandatory part. The view is still returned in that case, and the missing part stays in its
 * layout default.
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

import com.dranenor.speedtest.app.userprompt.view.PromptViewBuilder
import com.dranenor.tools.logging.O2DevMetrics

import org.syrario.android.speedtest.databinding.InputPromptBinding

class InputTwoActionViewBuilder : PromptViewBuilder {
    private var viewTitle: CharSequence? = null
    private var positiveOption: Pair<Int, View.OnClickListener>? = null
    private var negativeOption: Pair<Int, View.OnClickListener>? = null
    private var inputTextOption: Pair<CharSequence, TextWatcher>? = null
    private var extraData: Bundle? = null

    override fun create(inflater: LayoutInflater, container: ViewGroup?): View {
        val binding = InputPromptBinding.inflate(inflater, container, false)
        // An empty or null title only raises an alarm; the title text is still set below.
        if (viewTitle.isNullOrEmpty()) {
            O2DevMetrics.alarm(RuntimeException("Title is mandatory when creating the view for this prompt"))
        }

        // On API 30 and above, the root gets bottom padding equal to the keyboard inset so the
        // field stays above it. The insets are returned unconsumed, so child views still receive
        // them.
        binding.root.setOnApplyWindowInsetsListener { _, windowInsets ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val imeHeight = windowInsets.getInsets(WindowInsets.Type.ime()).bottom
                val safeInsets = windowInsets.getInsets(WindowInsets.Type.ime() or WindowInsets.Type.systemGestures())
                binding.root.setPadding(0, 0, 0, imeHeight)
            }
            windowInsets
        }

        binding.titleText.text = viewTitle
        // Each button is made visible only when configured, so a missing option leaves it in its
        // layout default state.
        positiveOption?.apply {
            binding.primaryButton.setText(this.first)
            binding.primaryButton.setOnClickListener(this.second)
            binding.primaryButton.visibility = View.VISIBLE
        } ?: run {
            O2DevMetrics.alarm(RuntimeException("User action is mandatory when creating the view for this prompt"))
        }

        negativeOption?.apply {
            binding.secondaryButton.setText(this.first)
            binding.secondaryButton.setOnClickListener(this.second)
            binding.secondaryButton.visibility = View.VISIBLE
        } ?: run {
            // A missing negative button raises the same "user action" alarm as a missing positive
            // one.
            O2DevMetrics.alarm(RuntimeException("User action is mandatory when creating the view for this prompt"))
        }

        inputTextOption?.apply {
            binding.inputField.setText(this.first)
            // The hint is read as a resource id, and -1 means absent, whether the key is missing
            // or the Bundle is null.
            val hint = extraData?.getInt("extra_input_prompt_hint", -1) ?: -1
            if (hint != -1) {
                binding.inputField.setHint(hint)
            }
            val maxLength = extraData?.getInt("extra_input_prompt_char_limit", -1) ?: -1
            if (maxLength != -1) {
                // This replaces any filters already on the field, limiting input to maxLength
                // characters.
                binding.inputField.filters = arrayOf<InputFilter.LengthFilter>(InputFilter.LengthFilter(maxLength))
            }
            // The filter is installed after setText, so the initial text is not cut by it. The
            // cursor is placed at the end of that text, for example at 5 for "Hello".
            binding.inputField.setSelection(this.first.length)
            // The watcher is added after the initial setText, so setting the starting value does
            // not trigger it.
            binding.inputField.addTextChangedListener(this.second)
            binding.inputField.visibility = View.VISIBLE
        } ?: run {
            O2DevMetrics.alarm(RuntimeException("Text change listener is mandatory when creating the view for this prompt"))
        }
        return binding.root
    }

    override fun setDismissListener(listener: View.OnClickListener): PromptViewBuilder {
        O2DevMetrics.alarm(RuntimeException("This type of prompt does not handle dismissal"))
        return this
    }

    override fun setExtras(extras: Bundle): PromptViewBuilder {
        extraData = extras
        return this
    }

    /**
     * The initial text and its watcher are stored as one pair, and create applies them together.
     */
    override fun setInputTextChangeListener(inputText: CharSequence, listener: TextWatcher): PromptViewBuilder {
        inputTextOption = Pair(inputText, listener)
        return this
    }

    override fun setNegativeButton(textId: Int, listener: View.OnClickListener): PromptViewBuilder {
        negativeOption = Pair(textId, listener)
        return this
    }

    override fun setPositiveButton(textId: Int, listener: View.OnClickListener): PromptViewBuilder {
        positiveOption = Pair(textId, listener)
        return this
    }

    override fun setPrimaryMessage(message: CharSequence): PromptViewBuilder {
        O2DevMetrics.alarm(RuntimeException("This builder does not support message customization"))
        return this
    }

    override fun setTitle(title: CharSequence): PromptViewBuilder {
        viewTitle = title
        return this
    }
}
