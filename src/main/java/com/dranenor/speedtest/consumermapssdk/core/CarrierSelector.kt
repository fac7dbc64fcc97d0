package com.dranenor.speedtest.consumermapssdk.core

import com.badoo.reaktive.disposable.CompositeDisposable
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.observable.notNull
import com.badoo.reaktive.subject.behavior.BehaviorSubject
import com.dranenor.kmm.framework.functional.Option
import com.dranenor.kmm.framework.functional.unwrap
import com.dranenor.kmm.framework.reaktive.ReaktiveUtils

/**
 * States move Idle, then CarriersLoaded, then LoadingCoverage, then CoverageCarrierLoaded.
 * onMapLoading sets Completed, and onMapStyleLoaded may set Failed.
 */
class CarrierSelector : CallbackAdapters {

    /**
     * Starts as Idle. The subject replays the latest state to each new observer.
     */
    private val state = BehaviorSubject<CoverageState>(CoverageState.Idle)
    private val disposable = CompositeDisposable()
    private val carriers = mutableListOf<Carrier>()
    private var selectedCarrier: Carrier? = null

    override fun observeState(): Observable<CoverageState> = state

    private fun emitState(value: CoverageState) {
        state.onNext(value)
    }

    private val coverageState: CoverageState
        get() = state.value

    override fun bindCarrierUpdates(carrierUpdates: Observable<Option<Collection<Carrier>>>) {
        // An empty Option unwraps to null and is dropped by notNull.
        carrierUpdates
            .map { value -> value.unwrap() }
            .notNull()
            .subscribe(ReaktiveUtils.createObserver(disposable) { value ->
                // Carriers arriving while a carrier's coverage is loading are ignored
                if (coverageState is CoverageState.LoadingCoverage) {
                    return@createObserver
                }
                // The list is replaced, not merged, so it holds only the latest set.
                carriers.apply {
                    clear()
                    addAll(value)
                }
                emitState(CoverageState.CarriersLoaded(value))
            })
    }

    override fun dispose() {
        disposable.clear(true)
    }

    override fun onMapLoading(mapboxHost: MapboxHost) {
        emitState(CoverageState.Completed)
    }

    override fun onMapStyleLoaded(mapboxHost: MapboxHost) {
        if (!mapboxHost.hasSource("carriers")) {
            // A style without the "carriers" source fails only from Idle or after coverage has
            // loaded. Other states are left unchanged.
            coverageState.takeIf { it == CoverageState.Idle || it is CoverageState.CoverageCarrierLoaded }?.let {
                emitState(CoverageState.Failed)
            }
        } else {
            val carrier = selectedCarrier
            // Coverage counts as loaded only when the selected-carrier source and fill layer both
            // exist and a selection is pending.
            if (mapboxHost.hasSource("selected-carrier") &&
                mapboxHost.hasLayer("selected-carrier-fill-layer") &&
                coverageState is CoverageState.LoadingCoverage &&
                carrier != null
            ) {
                emitState(CoverageState.CoverageCarrierLoaded(carrier, carriers))
            }
        }
    }

    override fun onMapIdle(mapboxHost: MapboxHost) = Unit

    override fun onSourceLoaded(sourceId: String, mapboxHost: MapboxHost) = Unit

    override fun onCarrierSelected(carrier: Carrier, techType: TechType, mapboxHost: MapboxHost) {
        coverageState.let {
            // A selection is accepted only after carriers have loaded. Otherwise it is ignored.
            if (it is CoverageState.CarriersLoaded) {
                selectedCarrier = carrier
                emitState(CoverageState.LoadingCoverage(carrier))
            }
        }
    }
}
