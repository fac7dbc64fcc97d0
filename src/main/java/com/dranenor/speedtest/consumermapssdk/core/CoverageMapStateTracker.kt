package com.dranenor.speedtest.consumermapssdk.core

import com.badoo.reaktive.observable.w

/**
 * A state machine that tracks the current state of the underlying Mapbox map.
 */
internal interface CoverageMapStateTracker: MapBoxChangeEvents {
    /**
     * The observable for subscribing to state changes that occur after observing carrier updates.
     */
    val stateChanges: w

    /**
     * Start observation of carrier updates
     */
    fun observeCarrierUpdates(carrierUpdates: w)

    /**
     * Ends the carrier observation begun by observeCarrierUpdates.
     */
    fun stopObservingUpdates()
}
