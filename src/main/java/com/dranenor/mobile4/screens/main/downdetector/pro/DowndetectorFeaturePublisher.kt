package com.dranenor.mobile4.screens.main.downdetector.pro

/**
 * Publishes the outage part's feature flag to its feature manager once started (the start-up's
 * DowndetectorInitializer calls initialize).
 */
interface DowndetectorFeaturePublisher {
    fun initialize()
}
