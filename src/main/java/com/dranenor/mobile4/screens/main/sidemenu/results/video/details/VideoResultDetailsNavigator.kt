/*
 * Lets the details screen go back to result history by popping the fragment stack. It drops its
 * stack reference once the lifecycle it observes is destroyed.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.video.details

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.dranenor.framework.OpenForTesting
import com.dranenor.mobile4.screens.main.navigation.FragmentStackNavigator

@OpenForTesting
class VideoResultDetailsNavigator(
    navigator: FragmentStackNavigator?
) : LifecycleObserver {

    /**
     * Nullable and mutable so that onDestroy can release it; after that, navigateToResultHistory
     * silently does nothing.
     */
    private var navigator: FragmentStackNavigator? = navigator

    fun navigateToResultHistory() {
        navigator?.popFragment()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        navigator = null
    }
}
