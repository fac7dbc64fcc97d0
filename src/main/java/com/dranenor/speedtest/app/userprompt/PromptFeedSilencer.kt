package com.dranenor.speedtest.app.userprompt

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

// Lifecycle observer that silences the user prompt feed when stopped and unsilences it when started.
interface PromptFeedSilencer : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun silenceUserPromptFeed()

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun unsilenceUserPromptFeed()
}
