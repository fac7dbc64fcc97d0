/*
 * Tracks the coverage map as a state machine published on a BehaviorSubject that starts at Idle.
 * Carrier lists from observeCarrierUpdates are stored and emitted as CarriersLoaded. Choosing a
 * carrier moves CarriersLoaded or CoverageCarrierLoaded to LoadingCoverage. onFrameFullyRendered
 * emits LoadingCarriers while the map has no "carriers" source, and it completes LoadingCoverage
 * as CoverageCarrierLoaded once the selected-carrier source and fill layer exist. onMapLoaded
 * emits MapLoaded whatever the current state.
 */
package com.dranenor.speedtest.consumermapssdk.core

import com.badoo.reaktive.disposable.CompositeDisposable
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.observable.notNull
import com.badoo.reaktive.subject.behavior.BehaviorSubject
import com.dranenor.kmm.framework.functional.MaybeA
import com.dranenor.kmm.framework.functional.toOptional
import com.dranenor.kmm.framework.reaktive.alarmingObserverOf

internal class CarrierSelector : CoverageMapStateTracker {

    /**
     * A BehaviorSubject replays the latest state to new subscribers and lets coverageState read
     * that state synchronously.
     */
    private val state = BehaviorSubject<CoverageMapState>(CoverageMapState.Idle)
    private val disposable = CompositeDisposable()
    private val carriers = mutableListOf<CoverageCarrier>()
    private var selectedCarrier: CoverageCarrier? = null

    override val stateChanges: Observable<CoverageMapState>
        get() = state

    private fun emitState(value: CoverageMapState) {
        state.onNext(value)
    }

    private val coverageState: CoverageMapState
        get() = state.value

    override fun observeCarrierUpdates(carrierUpdates: Observable<MaybeA<Collection<CoverageCarrier>>>) {
        // Values that toOptional turns into null are dropped by notNull, so only present
        // collections reach the subscriber.
        carrierUpdates
            .map { value -> value.toOptional() }
            .notNull()
            .subscribe(alarmingObserverOf(disposable) { value ->
                // Carriers arriving while a carrier's coverage is loading are ignored
                if (coverageState is CoverageMapState.LoadingCoverage) {
                    return@alarmingObserverOf
                }
                carriers.apply {
                    clear()
                    addAll(value)
                }
                emitState(CoverageMapState.CarriersLoaded(value))
            })
    }

    override fun stopObservingUpdates() {
        // clear(true) disposes the current subscriptions but keeps the container usable, so
        // observeCarrierUpdates can subscribe again.
        disposable.clear(true)
    }

    override fun onMapLoaded(mapboxHost: CoverageMap.MapboxHost) {
        emitState(CoverageMapState.MapLoaded)
    }

    override fun onFrameFullyRendered(mapboxHost: CoverageMap.MapboxHost) {
        if (!mapboxHost.hasSourceWithId("carriers")) {
            // Only Idle or CoverageCarrierLoaded restart carrier loading, so further frames while
            // the state is LoadingCarriers emit nothing again.
            coverageState.takeIf { it == CoverageMapState.Idle || it is CoverageMapState.CoverageCarrierLoaded }?.let {
                emitState(CoverageMapState.LoadingCarriers)
            }
        } else {
            val carrier = selectedCarrier
            // Example: after carrier A is chosen the state is LoadingCoverage(A); the first
            // rendered frame that has both the selected-carrier source and its fill layer emits
            // CoverageCarrierLoaded(A, carriers), and later frames do nothing here because the
            // state is no longer LoadingCoverage.
            if (mapboxHost.hasSourceWithId("selected-carrier") &&
                mapboxHost.hasLayerWithId("selected-carrier-fill-layer") &&
                coverageState is CoverageMapState.LoadingCoverage &&
                carrier != null
            ) {
                emitState(CoverageMapState.CoverageCarrierLoaded(carrier, carriers))
            }
        }
    }

    override fun onMapMoved(mapboxHost: CoverageMap.MapboxHost) = Unit

    override fun onMapViewSourceLoaded(sourceId: String, mapboxHost: CoverageMap.MapboxHost) = Unit

    override fun onMapViewCarrierSelectionChanged(carrier: CoverageCarrier, techType: TechType, mapboxHost: CoverageMap.MapboxHost) {
        coverageState.let {
            // A selection made in any other state is ignored and leaves selectedCarrier unchanged.
            if (it is CoverageMapState.CarriersLoaded || it is CoverageMapState.CoverageCarrierLoaded) {
                selectedCarrier = carrier
                emitState(CoverageMapState.LoadingCoverage(carrier))
            }
        }
    }
}
