/*
 * Hooks a VideoNavigator onto a NavHostFragment's lifecycle. Each bind call registers one observer
 * that attaches the navigator to the host's NavController on create and detaches it on destroy.
 * The observer also sends an open-screen analytics event on every resume.
 */
package com.dranenor.mobile4.screens.main.navigation.video

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.navigation.fragment.NavHostFragment
import com.dranenor.speedtest.video.VideoAnalyticsManager

class VideoNavigationBinder(
    private val navigator: VideoNavigator,
    private val analyticsManager: VideoAnalyticsManager
) : VideoNavHostBindingManager {
    /**
     * Only registers the observer. The attach itself waits for ON_CREATE, which an observer added
     * late still receives as the lifecycle catches up.
     */
    override fun bind(videoHostFragment: NavHostFragment) {
        videoHostFragment.lifecycle.let { lifecycle ->
            lifecycle.addObserver(
                NavigatorLifecycleObserver(
                    navigator,
                    videoHostFragment,
                    analyticsManager
                )
            )
        }
    }

    private class NavigatorLifecycleObserver(
        private val navigator: VideoNavigator,
        private val navHostFragment: NavHostFragment,
        private val analyticsManager: VideoAnalyticsManager
    ) : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        fun onCreate() {
            navHostFragment.navController.let { navigator.attach(it) }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            navigator.detach()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() {
            // Runs on every resume, so coming back to the host from another screen sends the event
            // again.
            analyticsManager.sendOpenScreenEvent()
        }
    }
}
