package com.dranenor.mobile4.screens.main.downdetector

/**
 * Contract for timing a push tap through to spinner start and splash dismissal, with stop and
 * cancel.
 */
internal interface DowndetectorPushPerformanceMonitor {
    fun startAllTraces()
    fun cancelAllTraces()
    fun stopFullTrace(aborted: Boolean = false)
    fun markSpinnerStarted()
    fun markSplashDismissed()
}
