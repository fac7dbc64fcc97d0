/*
 * Builds a message-only prompt with an optional title and a required message, using the shared
 * message-prompt layout with both buttons hidden. Title and message are stored by their setters
 * and read in createView; every button, dismiss and extras setter logs a RuntimeException and
 * returns the builder unchanged, so such calls leave no trace in the view. A missing message is
 * only logged and the view is still produced.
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

internal class MessagePromptBuilder : UserPromptBuilder {
    private var title: CharSequence? = null
    private var message: CharSequence? = null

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
        Logger.logException(RuntimeException("This type of builder does not supports a positive button"))
        return this
    }

    override fun setNegativeButton(
        @StringRes textRes: Int,
        listener: View.OnClickListener
    ): UserPromptBuilder {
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
        // Reported only; inflation continues and the message view is left empty.
        if (message.isNullOrEmpty()) {
            Logger.logException(RuntimeException("Primary message is mandatory when creating the view for this prompt"))
        }

        val binding = MessagePromptBinding.inflate(inflater, container, false)
        binding.messageText.text = message

        // A null or empty title hides the title row with GONE rather than showing a blank line.
        if (title.isNullOrEmpty()) {
            binding.titleText.visibility = View.GONE
        } else {
            binding.titleText.text = title
            binding.titleText.visibility = View.VISIBLE
        }
        // Both buttons are always hidden because this builder never stores any action.
        binding.primaryButton.visibility = View.GONE
        binding.secondaryButton.visibility = View.GONE

        return binding.root
    }
}
