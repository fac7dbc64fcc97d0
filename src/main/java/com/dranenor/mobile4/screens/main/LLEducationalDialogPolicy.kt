package com.dranenor.mobile4.screens.main

/**
 * Decides whether the one-time loaded-latency educational prompt is shown.
 */
interface LLEducationalDialogPolicy {
    /**
     * Reads the stored state once at start-up.
     */
    fun initialize()

    /**
     * Enqueues the prompt while it has not been dismissed.
     */
    fun showEducationalDialogIfNeeded()
}
