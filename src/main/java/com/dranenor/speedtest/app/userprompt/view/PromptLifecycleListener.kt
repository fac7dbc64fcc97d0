package com.dranenor.speedtest.app.userprompt.view

import android.view.View

/**
 * Told by PromptViewBase as its dialog view is created, resumed and destroyed; asked to take the
 * view away when the prompt is hidden without haste, calling onDismissed once it is gone.
 */
interface PromptLifecycleListener {
    fun onViewCreated(view: View)

    fun onResumed()

    fun onViewDestroyed()

    fun requestDismiss(onDismissed: () -> Unit)
}
