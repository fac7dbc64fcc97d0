package com.dranenor.speedtest.consumermapssdk.core

import com.badoo.reaktive.observable.Observable
import com.dranenor.kmm.framework.functional.MaybeA

/**
 * A state machine that tracks the current state of the underlying Mapbox map.
 */
internal interface CoverageMapStateTracker: MapBoxChangeEvents {
    /**
     * The observable for subscribing to state changes that occur after observing carrier updates.
     */
    val stateChanges: Observable<CoverageMapState>

    /**
     * Start observation of carrier updates
     */
    fun observeCarrierUpdates(carrierUpdates: Observable<MaybeA<Collection<CoverageCarrier>>>)

    /**
     * Ends the carrier observation begun by observeCarrierUpdates.
     */
    fun stopObservingUpdates()
}
