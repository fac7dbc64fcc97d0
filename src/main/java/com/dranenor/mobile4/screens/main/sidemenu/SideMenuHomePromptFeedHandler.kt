package com.dranenor.mobile4.screens.main.sidemenu

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * Lifecycle observer that sets the side menu user prompt feed on resume
 * and removes it on pause.
 */
interface SideMenuHomePromptFeedHandler : LifecycleObserver {
    /**
     * Once the handler is added as a lifecycle observer, these annotations tie the calls to the
     * owner's pause and resume.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun removeSideMenuHomeUserPromptFeed()

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun setSideMenuHometUserPromptFeed()
}
