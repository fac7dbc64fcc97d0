package com.dranenor.mobile4.app.userprompt.view

import android.view.View
import com.dranenor.speedtest.app.userprompt.view.PromptLifecycleListener

/**
 * Fades the shown prompt's content in once its dialog is resumed, and out before an unhurried
 * dismissal; with no view on screen the dismissal goes ahead at once.
 */
class PromptViewAnimatorImpl : PromptLifecycleListener {
    private var view: View? = null

    override fun onViewCreated(view: View) {
        this.view = view
        view.alpha = 0f
    }

    override fun onResumed() {
        view?.animate()?.alpha(1f)?.setDuration(DURATION_MS)
    }

    override fun onViewDestroyed() {
        // A prompt that went while the next one is already on screen leaves the next one alone.
        val shown = view ?: return
        if (!shown.isAttachedToWindow) {
            shown.animate().cancel()
            view = null
        }
    }

    override fun requestDismiss(onDismissed: () -> Unit) {
        val shown = view ?: return onDismissed()
        shown.animate().cancel()
        shown.animate().alpha(0f).setDuration(DURATION_MS).withEndAction { onDismissed() }
    }

    private companion object {
        const val DURATION_MS = 200L
    }
}
