/*
 * Once registered, the user-prompt feed is unsilenced at ON_START and silenced at ON_STOP, which
 * keeps it muted while stopped.
 */
package com.dranenor.mobile4.screens.main.video.test

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

interface VideoTestErrorDialogSilencer : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun unsilenceUserPromptFeed()

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun silenceUserPromptFeed()
}
