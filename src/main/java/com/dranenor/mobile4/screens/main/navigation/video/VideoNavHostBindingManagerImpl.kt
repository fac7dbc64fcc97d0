package com.dranenor.mobile4.screens.main.navigation.video

import androidx.lifecycle.j
import androidx.lifecycle.m
import androidx.lifecycle.x
import androidx.navigation.fragment.NavHostFragment
import com.dranenor.speedtest.video.VideoAnalyticsManager

class VideoNavHostBindingManagerImpl(
    private val navigator: VideoNavigator,
    private val analyticsManager: VideoAnalyticsManager
) : VideoNavHostBindingManager {

    override fun bind(videoHostFragment: NavHostFragment) {
        videoHostFragment.lifecycle.a(
            VideoHostFragmentLifecycleObserver(navigator, videoHostFragment, analyticsManager)
        )
    }

    /**
     * Binds the navigator on create and unbinds on destroy, so navigation only runs while the host
     * fragment exists.
     */
    private class VideoHostFragmentLifecycleObserver(
        private val navigator: VideoNavigator,
        private val navHostFragment: NavHostFragment,
        private val analyticsManager: VideoAnalyticsManager
    ) : m {

        @x(j.a.ON_CREATE)
        fun onCreate() {
            navigator.bind(navHostFragment.s())
        }

        @x(j.a.ON_DESTROY)
        fun onDestroy() {
            navigator.unbind()
        }

        /**
         * Runs on every resume, so the open-screen event repeats each time the host returns.
         */
        @x(j.a.ON_RESUME)
        fun onResume() {
            analyticsManager.sendOpenScreenEvent()
        }
    }
}
