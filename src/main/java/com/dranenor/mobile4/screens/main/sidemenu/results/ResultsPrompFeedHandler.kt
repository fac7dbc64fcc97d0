/*
 * Lifecycle observer contract: the user prompt feed is linked when the owner resumes and cleaned
 * when it pauses.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

interface ResultsPrompFeedHandler : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun linkUserPromptFeed()

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun cleanUserPromptFeed()
}
