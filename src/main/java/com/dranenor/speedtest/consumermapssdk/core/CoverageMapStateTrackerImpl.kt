package com.dranenor.speedtest.consumermapssdk.core

import com.badoo.reaktive.disposable.CompositeDisposable
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.observable.notNull
import com.badoo.reaktive.subject.behavior.BehaviorSubject
import com.dranenor.kmm.framework.functional.MaybeA
import com.dranenor.kmm.framework.functional.toOptional
import com.dranenor.kmm.framework.reaktive.alarmingObserverOf

internal class CoverageMapStateTrackerImpl : CoverageMapStateTracker {

    private val disposables = CompositeDisposable()

    /**
     * The current state is read back from this subject's value, so it starts at Idle.
     */
    private val _stateChanges: BehaviorSubject<CoverageMapState> = BehaviorSubject<CoverageMapState>(CoverageMapState.Idle)

    // The currently selected Carrier
    private var selectedCarrier: CoverageCarrier? = null

    // Holds the last detected carriers for the map.
    private val lastDetectedCarriers = mutableListOf<CoverageCarrier>()

    override val stateChanges: Observable<CoverageMapState>
        get() = _stateChanges

    /**
     * Consumes carrier subscriptions and sets up observation for state changes
     */
    override fun observeCarrierUpdates(carrierUpdates: Observable<MaybeA<Collection<CoverageCarrier>>>) {
        // Maps each update to its optional value and drops the empty ones
        carrierUpdates.map { it.toOptional() }.notNull()
            .subscribe(alarmingObserverOf(disposables) { carriers ->
                if (state is CoverageMapState.LoadingCoverage) {
                    // Don't switch to CarriersLoaded while we're loading the coverage map.
                    return@alarmingObserverOf
                }

                // Each update replaces the list rather than adding to it, so an empty update
                // leaves no carriers.
                lastDetectedCarriers.clear()
                lastDetectedCarriers.addAll(carriers)

                setState(CoverageMapState.CarriersLoaded(carriers))
            })
    }

    override fun onFrameFullyRendered(mapboxHost: CoverageMap.MapboxHost) {
        // Without the carriers source the carriers are still loading. Only Idle or a finished
        // coverage state fall back to LoadingCarriers, so other states are left alone.
        val carriersLoaded = mapboxHost.hasSourceWithId(CARRIERS_SOURCE_ID)
        if (!carriersLoaded) {
            if (state == CoverageMapState.Idle || state is CoverageMapState.CoverageCarrierLoaded) {
                setState(CoverageMapState.LoadingCarriers)
            }
        } else {
            val selectedCarrier = selectedCarrier
            // Coverage counts as loaded only once both the selected-carrier source and its fill
            // layer exist and a selection is pending. Any other frame leaves the state unchanged.
            val coverageCarrierLoaded =
                mapboxHost.hasSourceWithId(SELECTED_CARRIER_SOURCE_ID) &&
                mapboxHost.hasLayerWithId(SELECTED_CARRIER_LAYER_ID) &&
                state is CoverageMapState.LoadingCoverage
            if (coverageCarrierLoaded && selectedCarrier != null) {
                setState(
                    CoverageMapState.CoverageCarrierLoaded(
                        selectedCarrier,
                        lastDetectedCarriers.toList()
                    )
                )
            }
        }
    }

    override fun onMapViewSourceLoaded(
        sourceId: String,
        mapboxHost: CoverageMap.MapboxHost
    ) {
        // No-op
    }

    /**
     * This applies from any state, even mid-load.
     */
    override fun onMapLoaded(mapboxHost: CoverageMap.MapboxHost) {
        setState(CoverageMapState.MapLoaded)
    }

    override fun onMapMoved(mapboxHost: CoverageMap.MapboxHost) {
        // No-op
    }

    override fun onMapViewCarrierSelectionChanged(
        carrier: CoverageCarrier,
        techType: TechType,
        mapboxHost: CoverageMap.MapboxHost
    ) {
        // A selection is accepted once carriers have loaded, also after a carrier's coverage has
        // loaded. In other states it is ignored and selectedCarrier keeps its earlier value.
        if (state is CoverageMapState.CarriersLoaded || state is CoverageMapState.CoverageCarrierLoaded) {
            selectedCarrier = carrier
            setState(CoverageMapState.LoadingCoverage(carrier))
        }
    }

    override fun stopObservingUpdates() {
        disposables.clear(true)
    }

    private val state get() = _stateChanges.value

    /**
     * Publishes the new state to the state changes observable.
     *
     * @param value The new state.
     */
    private fun setState(value: CoverageMapState) {
        _stateChanges.onNext(value)
    }
}

private const val CARRIERS_SOURCE_ID = "carriers"
private const val SELECTED_CARRIER_SOURCE_ID = "selected-carrier"
private const val SELECTED_CARRIER_LAYER_ID = "selected-carrier-fill-layer"
