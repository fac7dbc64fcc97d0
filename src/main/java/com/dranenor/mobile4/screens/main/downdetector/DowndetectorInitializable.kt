package com.dranenor.mobile4.screens.main.downdetector

/**
 * Starts the outage part's app-scoped pieces at application start.
 */
interface DowndetectorInitializable {
    fun initialize()
}
