/*
 * Collects prompt content and hands it to an animated view factory chosen from extras. Setters
 * store values and return the builder for chaining. createView asks AnimatedPromptFactory for a
 * factory built from the stored extras and passes it the title, message, positive button and
 * dismiss listener. Negative buttons are not supported and are only logged.
 */
package com.dranenor.mobile4.app.userprompt.view.animated

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dranenor.speedtest.app.userprompt.view.UserPromptBuilder
import com.dranenor.tools.logging.Logger

class AnimatedUserPrompt(private val viewHolderFactory: AnimatedPromptFactory) :
    UserPromptBuilder {
    private var title: CharSequence? = null
    private var message: CharSequence? = null
    private var primaryAction: Pair<Int, View.OnClickListener>? = null
    private var dismissListener: View.OnClickListener? = null
    private var extras: Bundle? = null

    override fun setPositiveButton(textRes: Int, listener: View.OnClickListener): UserPromptBuilder =
        apply {
            primaryAction = Pair(textRes, listener)
        }

    override fun setMessage(message: CharSequence): UserPromptBuilder =
        apply { this.message = message }

    /**
     * The label and listener are discarded, so build always receives null for the secondary
     * action.
     */
    override fun setNegativeButton(
        textRes: Int,
        listener: View.OnClickListener,
    ): UserPromptBuilder =
        this.also {
            Logger.d(
                RuntimeException(
                    "This type of prompt does not accept negative option text"
                )
            )
        }

    override fun createView(
        inflater: LayoutInflater,
        group: ViewGroup?,
    ): View {
        // This prompt requires extras. setExtras must be called first with a Bundle containing the
        // keys AnimatedPromptFactory reads, or this line throws.
        val extrasBundle = extras
            ?: throw IllegalArgumentException("You need to provide extras for this builder")
        // createBuilder can also throw IllegalArgumentException for an unknown prompt type or a
        // missing animation id.
        return viewHolderFactory.createBuilder(extrasBundle).build(
            title = title,
            message = message,
            primaryActionText = primaryAction?.first,
            primaryActionListener = primaryAction?.second,
            dismissListener = dismissListener,
            inflater = inflater,
            group = group
        )
    }

    override fun setDismissListener(listener: View.OnClickListener): UserPromptBuilder =
        apply {
            dismissListener = listener
        }

    override fun setExtras(extras: Bundle): UserPromptBuilder =
        apply { this.extras = extras }

    override fun setTitle(title: CharSequence): UserPromptBuilder =
        apply { this.title = title }
}
