package com.dranenor.mobile4.screens.main.sidemenu.results.video.details

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.dranenor.framework.ClassMarker
import com.dranenor.mobile4.screens.main.navigation.FragmentStackNavigator

/**
 * Navigates back through the navigator and drops the reference to it
 * once the observed lifecycle is destroyed.
 */
@ClassMarker
class VideoDetailsLifecycleObserver(
        private var navigator: FragmentStackNavigator?
) : LifecycleObserver {

    /**
     * Does nothing once ON_DESTROY has run, because the navigator reference is cleared then.
     */
    fun navigateBack() {
        navigator?.popFragment()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Drops the reference so this observer no longer holds the navigator after its lifecycle
        // ends.
        navigator = null
    }
}
