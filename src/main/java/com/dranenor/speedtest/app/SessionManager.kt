package com.dranenor.speedtest.app

import com.dranenor.app.AppVisibilityMonitor
import com.dranenor.speedtest.utils.Clock

/**
 * The graph's session counter: SessionTracker (a new session when the app comes back after more
 * than ten minutes in the background) fed by the app visibility monitor.
 */
class SessionManager(clock: Clock) : SessionTracker(clock), AppVisibilityMonitor.AppVisibilityListener {

    /**
     * Follows the monitor from now on, starting from its current state.
     */
    fun initialize(monitor: AppVisibilityMonitor) {
        monitor.addListener(this, true)
    }

    override fun onAppVisibleStateChange(isVisible: Boolean) {
        onVisibilityChanged(isVisible)
    }
}
