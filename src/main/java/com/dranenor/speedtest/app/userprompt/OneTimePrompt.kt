package com.dranenor.speedtest.app.userprompt

import com.dranenor.speedtest.app.userprompt.view.PromptViewFactory
import com.dranenor.speedtest.app.userprompt.view.UserPromptView

/**
 * A one-time message from the config, dated by [time]; confirming or cancelling it dismisses it
 * with its tracker. A persistent prompt's date is remembered across runs.
 */
class OneTimePrompt @JvmOverloads constructor(
    private val tracker: OneTimePromptManager,
    val time: Long,
    val title: String?,
    val message: String,
    val isPersistent: Boolean = true
) : UserPrompt {

    override fun getId(): Long = System.identityHashCode(this).toLong()

    override fun createView(viewFactory: PromptViewFactory): UserPromptView {
        return viewFactory.createView(this)
    }

    fun onConfirm() {
        tracker.onPromptDismissed(this)
    }

    fun onCancel() {
        tracker.onPromptDismissed(this)
    }
}
