package com.dranenor.mobile4.app.data.networkstatus

/**
 * Runs the network status check while the speed test screen is shown and no test is under way.
 */
interface NetworkStatusPolicy {
    fun onStart()

    fun onStop()
}
