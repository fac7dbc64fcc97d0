/*
 * Builds a simple prompt view from a title, a message and up to two buttons. The setters only
 * store values on the builder and return it, so calls can be chained. Nothing is inflated until
 * createView copies the stored fields into a new BasicPromptBinding. A missing message or button
 * does not stop the build: it is logged as a debug exception and the view is still returned.
 * Dismiss listeners and extras are accepted but discarded with a log entry.
 */
package com.dranenor.mobile4.app.userprompt.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dranenor.speedtest.app.userprompt.view.UserPromptBuilder
import com.dranenor.tools.logging.Logger
import org.syrario.android.speedtest.databinding.BasicPromptBinding

class BasicUserPrompt : UserPromptBuilder {
    private var title: CharSequence? = null
    private var message: CharSequence? = null
    /**
     * Holds the button label string resource with its click handler. It stays null until
     * setPositiveButton is called, and in that case createView leaves the button's visibility as
     * inflated.
     */
    private var primaryAction: Pair<Int, View.OnClickListener>? = null
    private var secondaryAction: Pair<Int, View.OnClickListener>? = null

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
        // An empty or missing message is only logged. The view is still built, and the message
        // view receives the null or empty text.
        if (message.isNullOrEmpty()) {
            Logger.d(RuntimeException("Primary message is mandatory when creating the view for this prompt"))
        }
        return BasicPromptBinding.inflate(inflater, group, false).run {
            promptMessage.text = message
            // The title is shown only when non-empty, so an empty string hides it just as null
            // does.
            if (!title.isNullOrEmpty()) {
                promptTitle.text = title
                promptTitle.visibility = View.VISIBLE
            } else {
                promptTitle.visibility = VISIBILITY_GONE
            }
            primaryAction?.let {
                primaryButton.setText(it.first)
                primaryButton.setOnClickListener(it.second)
                primaryButton.visibility = View.VISIBLE
            } ?: run {
                Logger.d(RuntimeException("User action is mandatory when creating the view for this prompt"))
            }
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

    /**
     * The builder is still returned for chaining, but the listener is dropped and never attached
     * to the view.
     */
    override fun setDismissListener(listener: View.OnClickListener): UserPromptBuilder =
        apply {
            Logger.d(
                RuntimeException(
                    "This type of prompt does not handle dismissal"
                )
            )
        }

    override fun setExtras(extras: Bundle): UserPromptBuilder =
        apply {
            Logger.d(
                RuntimeException(
                    "This type of prompt does not accept extras"
                )
            )
        }

    override fun setTitle(title: CharSequence): UserPromptBuilder = apply { this.title = title }

    companion object {
        private const val VISIBILITY_GONE = View.GONE
    }
}
