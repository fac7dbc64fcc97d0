/*
 * Collects prompt settings through chained setters and turns them into a view in create. Each
 * setter stores a value and returns the same builder. create needs extras to have been set: the
 * Bundle goes to the factory, which returns the object that inflates the view. The stored title,
 * message, button text resource and listeners are then forwarded to that object. A negative button
 * is not supported and only reports an alarm.
 */
package com.dranenor.mobile4.app.userprompt.view.animated

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dranenor.speedtest.app.userprompt.view.PromptViewBuilder
import com.dranenor.tools.logging.O2DevMetrics

class AnimationPromptViewBuilder(
    private val viewHolderFactory: AnimatedPromptFactory
) : PromptViewBuilder {

    private var viewTitle: CharSequence? = null
    private var viewMessage: CharSequence? = null
    /**
     * Text resource id and click listener of the primary action. If setPositiveButton is never
     * called, both values passed on in create are null.
     */
    private var ctaBinding: Pair<Int, View.OnClickListener>? = null
    private var dismissListener: View.OnClickListener? = null
    private var extraData: Bundle? = null

    override fun create(inflater: LayoutInflater, container: ViewGroup?): View {

        // Extras are required because the factory builds from them, so calling create before
        // setExtras throws IllegalArgumentException.
        val bundle = extraData ?: throw IllegalArgumentException(
            "You need to provide extras for this builder")

        val viewHolder = viewHolderFactory.createBuilder(bundle)

        return viewHolder.build(
            title = viewTitle,
            message = viewMessage,
            primaryActionText = ctaBinding?.first,
            primaryActionListener = ctaBinding?.second,
            dismissListener = dismissListener,
            inflater = inflater,
            group = container
        )
    }

    override fun setDismissListener(listener: View.OnClickListener): PromptViewBuilder {
        dismissListener = listener
        return this
    }

    override fun setExtras(extras: Bundle): PromptViewBuilder {
        extraData = extras
        return this
    }

    override fun setNegativeButton(textId: Int, listener: View.OnClickListener):
            PromptViewBuilder {

        // The text id and listener are dropped and only an alarm is reported. The builder is still
        // returned, so chained calls continue.
        O2DevMetrics.alarm(RuntimeException("This type of prompt does not accept negative option text"))
        return this
    }

    override fun setPositiveButton(textId: Int, listener: View.OnClickListener):
            PromptViewBuilder {

        // A later call replaces the earlier text and listener.
        ctaBinding = Pair(textId, listener)
        return this
    }

    override fun setPrimaryMessage(message: CharSequence): PromptViewBuilder {
        viewMessage = message
        return this
    }

    override fun setTitle(title: CharSequence): PromptViewBuilder {
        viewTitle = title
        return this
    }
}
