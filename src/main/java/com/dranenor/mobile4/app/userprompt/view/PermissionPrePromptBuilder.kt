/*
 * Collects the pre-prompt's texts and two button actions in fields through chained setters, each
 * returning the builder. No view is touched until createView, so the setters may run in any order
 * before it, and a later call to the same setter wins. createView then inflates the layout and
 * copies the stored values onto its views.
 */
package com.dranenor.mobile4.app.userprompt.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dranenor.speedtest.app.userprompt.view.UserPromptBuilder
import com.dranenor.tools.logging.Logger
import org.syrario.android.speedtest.databinding.PermissionPrepromptBinding

/**
 * Builder of the permission pre-prompt: why the location and phone permissions are asked for,
 * with Continue and Not now. Title and message replace the layout's texts when given.
 */
class PermissionPrePromptBuilder : UserPromptBuilder {
    private var title: CharSequence? = null
    private var message: CharSequence? = null
    private var locationText: CharSequence? = null
    private var phoneText: CharSequence? = null
    /**
     * Each action pairs a string resource id for the button label with its click listener; both
     * stay null until the matching setter runs.
     */
    private var primaryAction: Pair<Int, View.OnClickListener>? = null
    private var secondaryAction: Pair<Int, View.OnClickListener>? = null

    override fun setTitle(title: CharSequence): UserPromptBuilder = apply { this.title = title }

    override fun setMessage(message: CharSequence): UserPromptBuilder = apply { this.message = message }

    override fun setPositiveButton(textRes: Int, listener: View.OnClickListener): UserPromptBuilder =
        apply { primaryAction = Pair(textRes, listener) }

    override fun setNegativeButton(textRes: Int, listener: View.OnClickListener): UserPromptBuilder =
        apply { secondaryAction = Pair(textRes, listener) }

    override fun setLocationPermissionText(text: CharSequence): UserPromptBuilder = apply { locationText = text }

    override fun setPhonePermissionText(text: CharSequence): UserPromptBuilder = apply { phoneText = text }

    /**
     * The listener is not kept; the call only passes an exception to Logger.d and returns the
     * builder so the chain goes on.
     */
    override fun setDismissListener(listener: View.OnClickListener): UserPromptBuilder = apply {
        Logger.d(RuntimeException("This type of prompt does not handle dismissal"))
    }

    override fun setExtras(extras: Bundle): UserPromptBuilder = apply {
        Logger.d(RuntimeException("This type of prompt does not have extras"))
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        val binding = PermissionPrepromptBinding.inflate(inflater, container, false)
        title?.let { binding.welcomeBackText.text = it }
        message?.let { binding.revisitPermissionText.text = it }
        // Unlike the title and message, these two are set even when null, which leaves the text
        // views empty instead of keeping the layout's text.
        binding.locationPermissionText.text = locationText
        binding.phonePermissionText.text = phoneText
        // Without a primary action the Continue button keeps the layout's label and gets no
        // listener from here. The miss goes to Logger.d rather than throwing, so a view is still
        // returned.
        primaryAction?.let { (text, listener) ->
            binding.continueButton.setText(text)
            binding.continueButton.setOnClickListener(listener)
        } ?: Logger.d(RuntimeException("User action is mandatory when creating the view for this prompt"))
        secondaryAction?.let { (text, listener) ->
            binding.notNowButton.setText(text)
            binding.notNowButton.setOnClickListener(listener)
        } ?: Logger.d(RuntimeException("User action is mandatory when creating the view for this prompt"))
        // The binding is not kept, so the root view is the only handle the caller gets.
        return binding.root
    }
}
