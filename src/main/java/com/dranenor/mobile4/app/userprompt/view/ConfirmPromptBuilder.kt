/*
 * Builds a prompt with an optional title, a required message and one required action button,
 * inflating the shared message-prompt layout. The setters store values that createView reads
 * later, so they must be called before it. Setters this prompt does not support (negative button,
 * dismiss listener, extras) log a RuntimeException and return the builder unchanged, so chained
 * calls keep working. Missing required parts are also only logged; the view is built regardless.
 */
package com.dranenor.mobile4.app.userprompt.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.dranenor.speedtest.app.userprompt.view.UserPromptBuilder
import com.dranenor.tools.logging.Logger
import org.syrario.android.speedtest.databinding.MessagePromptBinding

internal class ConfirmPromptBuilder : UserPromptBuilder {
    private var title: CharSequence? = null
    private var message: CharSequence? = null
    /**
     * String resource id for the button label paired with its click listener; stays null until
     * setPositiveButton is called.
     */
    private var primaryAction: Pair<Int, View.OnClickListener>? = null

    override fun setTitle(title: CharSequence): UserPromptBuilder {
        this.title = title
        return this
    }

    override fun setMessage(message: CharSequence): UserPromptBuilder {
        this.message = message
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
        // The exception is logged, not thrown, and the listener is dropped.
        Logger.logException(RuntimeException("This type of builder does not supports a negative button"))
        return this
    }

    override fun setDismissListener(listener: View.OnClickListener): UserPromptBuilder {
        Logger.logException(RuntimeException("This type of prompt does not handle dismissal"))
        return this
    }

    override fun setExtras(extras: Bundle): UserPromptBuilder {
        Logger.logException(RuntimeException("This type of prompt does not accept extras"))
        return this
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        // A null or empty message is only reported; inflation continues and the message view shows
        // empty text.
        if (message.isNullOrEmpty()) {
            Logger.logException(RuntimeException("Primary message is mandatory when creating the view for this prompt"))
        }

        // attachToRoot is false, so the caller decides where the returned root is added.
        val binding = MessagePromptBinding.inflate(inflater, container, false)
        binding.messageText.text = message

        // A null or empty title hides the title row with GONE, so it takes no space.
        if (title.isNullOrEmpty()) {
            binding.titleText.visibility = View.GONE
        } else {
            binding.titleText.text = title
            binding.titleText.visibility = View.VISIBLE
        }

        // With no primary action the button keeps the layout's default visibility and listener,
        // and the gap is only logged.
        primaryAction?.let {
            binding.primaryButton.setText(it.first)
            binding.primaryButton.setOnClickListener(it.second)
            binding.primaryButton.visibility = View.VISIBLE
        }
            ?: Logger.logException(RuntimeException("User action is mandatory when creating the view for this prompt"))

        // Always hidden, as this builder never stores a second action.
        binding.secondaryButton.visibility = View.GONE

        return binding.root
    }
}
