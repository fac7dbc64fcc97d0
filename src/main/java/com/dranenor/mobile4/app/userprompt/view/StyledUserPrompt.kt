/*
 * Builds a prompt view like the basic variant, adding an optional subtitle and a button style
 * chosen from extras. Setters store values and return the builder for chaining. createView
 * inflates StyledPromptBinding, fills in the title, subtitle and message, applies the style and
 * then wires the buttons. Extras are kept and read during createView, so setExtras must be called
 * before createView to affect the styling.
 */
package com.dranenor.mobile4.app.userprompt.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dranenor.mobile4.views.PillButtonV2
import com.dranenor.speedtest.app.userprompt.PromptStyle
import com.dranenor.speedtest.app.userprompt.view.UserPromptBuilder
import com.dranenor.tools.logging.Logger
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.StyledPromptBinding

class StyledUserPrompt : UserPromptBuilder {
    private var title: CharSequence? = null
    private var subtitle: CharSequence? = null
    private var message: CharSequence? = null
    private var primaryAction: Pair<Int, View.OnClickListener>? = null
    private var secondaryAction: Pair<Int, View.OnClickListener>? = null
    /**
     * Only applyButtonStyle reads this field, and a null value means the default style.
     */
    private var extras: Bundle? = null

    override fun setPositiveButton(textRes: Int, listener: View.OnClickListener): UserPromptBuilder =
        apply {
            primaryAction = Pair(textRes, listener)
        }

    override fun setMessage(message: CharSequence): UserPromptBuilder =
        apply { this.message = message }

    override fun setNegativeButton(
        textRes: Int,
        listener: View.OnClickListener,
    ): UserPromptBuilder =
        apply {
            secondaryAction = Pair(textRes, listener)
        }

    override fun createView(
        inflater: LayoutInflater,
        group: ViewGroup?,
    ): View {
        // A missing message is logged rather than thrown, and building continues.
        if (message.isNullOrEmpty()) {
            Logger.d(RuntimeException("Primary message is mandatory when creating the view for this prompt"))
        }
        return StyledPromptBinding.inflate(inflater, group, false).run {
            promptMessage.text = message
            if (!title.isNullOrEmpty()) {
                promptTitle.text = title
                promptTitle.visibility = View.VISIBLE
            } else {
                promptTitle.visibility = VISIBILITY_GONE
            }
            // The subtitle follows the same rule as the title: it is shown only when non-empty and
            // otherwise hidden with View.GONE.
            if (!subtitle.isNullOrEmpty()) {
                promptSubtitle.text = subtitle
                promptSubtitle.visibility = View.VISIBLE
            } else {
                promptSubtitle.visibility = VISIBILITY_GONE
            }
            // Styling runs before the button text, listeners and visibility are set below.
            applyButtonStyle(this)
            primaryAction?.let {
                primaryButton.setText(it.first)
                primaryButton.setOnClickListener(it.second)
                primaryButton.visibility = View.VISIBLE
            } ?: run {
                Logger.d(RuntimeException("User action is mandatory when creating the view for this prompt"))
            }
            // The secondary button is configured only when setNegativeButton was called. Otherwise
            // a debug exception is logged and the button's visibility is left as inflated.
            secondaryAction?.let {
                secondaryButton.setText(it.first)
                secondaryButton.setOnClickListener(it.second)
                secondaryButton.visibility = View.VISIBLE
            } ?: run {
                Logger.d(RuntimeException("User action is mandatory when creating the view for this prompt"))
            }
            root
        }
    }

    // The custom style turns the secondary button into plain text; otherwise the primary button gets a red outline.
    private fun applyButtonStyle(binding: StyledPromptBinding) {
        // Falls back to the default value both when no extras were given and when the key is
        // absent. For example, a Bundle without extra_prompt_style yields
        // PromptStyle.DEFAULT.value, which takes the else branch and gives the primary button the
        // red outline.
        val promptStyle =
            extras?.getInt("extra_prompt_style", PromptStyle.DEFAULT.value) ?: PromptStyle.DEFAULT.value
        if (promptStyle == PromptStyle.CUSTOM_STYLE_1.value) {
            binding.secondaryButton.buttonMode = PillButtonV2.Mode.TEXT
        } else {
            binding.primaryButton.setModeAndColors(
                PillButtonV2.Mode.OUTLINE,
                R.color.dranenor_ui_red,
                R.color.dranenor_red_pressed
            )
        }
    }

    override fun setDismissListener(listener: View.OnClickListener): UserPromptBuilder =
        apply {
            Logger.d(RuntimeException("This type of prompt does not handle dismissal"))
        }

    override fun setSubtitle(subTitle: CharSequence): UserPromptBuilder =
        apply { subtitle = subTitle }

    /**
     * Kept for createView, where applyButtonStyle reads the style key from it.
     */
    override fun setExtras(extras: Bundle): UserPromptBuilder =
        apply { this.extras = extras }

    override fun setTitle(title: CharSequence): UserPromptBuilder = apply { this.title = title }

    companion object {
        private const val VISIBILITY_GONE = View.GONE
    }
}
