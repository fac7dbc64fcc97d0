/*
 * Builds a prompt that shows only a message and an optional title, with its button areas hidden.
 * setPrimaryMessage and setTitle store text for create. Every other setter only raises an alarm
 * through O2DevMetrics.alarm and returns the builder.
 */
package com.dranenor.mobile4.app.userprompt.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dranenor.speedtest.app.userprompt.view.PromptViewBuilder
import com.dranenor.tools.logging.O2DevMetrics

import org.syrario.android.speedtest.databinding.NoActionPromptBinding

class NoActionViewBuilder : PromptViewBuilder {
    private var viewTitle: CharSequence? = null
    private var viewPrimaryMessage: CharSequence? = null

    override fun create(inflater: LayoutInflater, container: ViewGroup?): View {
        // A missing message raises an alarm, but the view is still built and the message view gets
        // the null or empty text.
        if (viewPrimaryMessage.isNullOrEmpty()) {
            O2DevMetrics.alarm(RuntimeException("Primary message is mandatory when creating the view for this prompt"))
        }
        val binding = NoActionPromptBinding.inflate(inflater, container, false)
        binding.modalPrimaryMessage.text = viewPrimaryMessage
        // The title view is removed from layout when no title is given, rather than shown empty.
        if (viewTitle.isNullOrEmpty()) {
            binding.modalTitle.visibility = View.GONE
        } else {
            binding.modalTitle.text = viewTitle
            binding.modalTitle.visibility = View.VISIBLE
        }
        // Both the button bar and the positive action are hidden, since this prompt takes no user
        // action.
        binding.bottomButtons.visibility = View.GONE
        binding.positiveAction.visibility = View.GONE
        return binding.root
    }

    /**
     * Returning this keeps chained calls working even though the value passed in is dropped.
     */
    override fun setDismissListener(listener: View.OnClickListener): PromptViewBuilder {
        O2DevMetrics.alarm(RuntimeException("This type of prompt does not handle dismissal"))
        return this
    }

    override fun setExtras(extras: Bundle): PromptViewBuilder {
        O2DevMetrics.alarm(RuntimeException("This type of prompt does not accept extras"))
        return this
    }

    override fun setNegativeButton(textId: Int, listener: View.OnClickListener): PromptViewBuilder {
        O2DevMetrics.alarm(RuntimeException("This type of builder does not supports a negative button"))
        return this
    }

    override fun setPositiveButton(textId: Int, listener: View.OnClickListener): PromptViewBuilder {
        O2DevMetrics.alarm(RuntimeException("This type of builder does not supports a positive button"))
        return this
    }

    override fun setPrimaryMessage(message: CharSequence): PromptViewBuilder {
        viewPrimaryMessage = message
        return this
    }

    override fun setTitle(title: CharSequence): PromptViewBuilder {
        viewTitle = title
        return this
    }
}
