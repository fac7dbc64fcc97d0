/*
 * Ties a VideoNavigator to a NavHostFragment's lifecycle. bind adds an observer that attaches the
 * navigator to the fragment's NavController on create, detaches it on destroy, and sends an
 * open-screen analytics event on every resume.
 */
package com.dranenor.mobile4.screens.main.navigation.video

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.navigation.fragment.NavHostFragment
import com.dranenor.speedtest.video.VideoAnalyticsManager

class VideoNavHostBindingManagerImpl(
    private val navigator: VideoNavigator,
    private val analyticsManager: VideoAnalyticsManager
) : VideoNavHostBindingManager {

    override fun bind(videoHostFragment: NavHostFragment) {
        // If the lifecycle is already past CREATED when bind runs, the registry replays ON_CREATE
        // to the new observer, so the attach still happens.
        videoHostFragment.lifecycle.addObserver(
            VideoHostFragmentLifecycleObserver(navigator, videoHostFragment, analyticsManager)
        )
    }

    private class VideoHostFragmentLifecycleObserver(
        private val navigator: VideoNavigator,
        private val navHostFragment: NavHostFragment,
        private val analyticsManager: VideoAnalyticsManager
    ) : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        fun onCreate() {
            navigator.attach(navHostFragment.navController)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            navigator.detach()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() {
            analyticsManager.sendOpenScreenEvent()
        }
    }
}
