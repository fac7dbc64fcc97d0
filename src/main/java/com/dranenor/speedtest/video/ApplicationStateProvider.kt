/*
 * When registered as a lifecycle observer, it tells the listener taken from the video test harness
 * at construction, on each pause event, that the application is about to be backgrounded.
 */
package com.dranenor.speedtest.video

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.dranenor.framework.OpenForTesting
import com.dranenor.speedtest.videosdk.core.ApplicationStateProviderBase

@OpenForTesting
class ApplicationStateProvider(videoTestHarness: VideoTestHarness) : ApplicationStateProviderBase(), LifecycleObserver {
    init {
        listener = videoTestHarness.getApplicationStateProviderListener()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        listener?.applicationWillBeBackgrounded()
    }
}
