package com.dranenor.speedtest.consumermapssdk.core

import com.badoo.reaktive.disposable.CompositeDisposable
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.subject.behavior.BehaviorSubject
import com.badoo.reaktive.subject.publish.PublishSubject
import com.dranenor.kmm.framework.functional.Either
import com.dranenor.kmm.framework.functional.MaybeA

// The parts of the older coverage map, CoverageMapImpl over MapboxStyle.MapActions (written from its calls and from
// CarrierDataSource2's overrides). The built generation, MapboxCoverageMap, does the same work with its own parts.

private const val COVERAGE_SOURCE_ID = "selected-carrier"
private const val COVERAGE_LAYER_ID = "selected-carrier-fill-layer"
private const val COVERAGE_OPACITY = 0.6

/** The carriers of the rendered tiles; [source] is that feed, for the [SourceLayer]. */
internal interface CarrierDataSourceContract : TechLayer.Source {
    val carriers: Observable<MaybeA<Collection<CoverageCarrier>>>

    fun source(): Observable<MaybeA<Collection<CoverageCarrier>>> = carriers

    fun terminate()
}

/**
 * The map's one listener. It hands each map event to its sources in the order they were added: a fully rendered
 * frame -> addCarrierLayer, the map loaded -> onMapStyleLoaded, a source fully loaded -> onSourceLoaded, a camera
 * move ended -> onMapReady, and a picked carrier and technology -> onCarrierSelected.
 */
internal class TechLayer : MapEventListener {
    interface Source {
        fun onMapStyleLoaded(mapboxHost: MapboxStyle.MapActions) {}
        fun addCarrierLayer(mapboxHost: MapboxStyle.MapActions) {}
        fun onCarrierSelected(carrier: CoverageCarrier, techType: TechType, mapboxHost: MapboxStyle.MapActions) {}
        fun onMapReady(mapboxHost: MapboxStyle.MapActions) {}
        fun onSourceLoaded(sourceId: String, mapboxHost: MapboxStyle.MapActions) {}
    }

    private val sources = mutableListOf<Source>()

    fun addSource(source: Source) {
        sources += source
    }

    fun setHost(host: MapboxStyle.MapActions) = host.addListener(this)

    fun selectCarrier(carrier: CoverageCarrier, techType: TechType, host: MapboxStyle.MapActions) =
        sources.forEach { it.onCarrierSelected(carrier, techType, host) }

    /** Later map events reach no source. */
    fun clear() = sources.clear()

    override fun onCameraChange(fullyRendered: Boolean, host: MapboxStyle.MapActions) {
        if (fullyRendered) sources.forEach { it.addCarrierLayer(host) }
    }

    override fun onMapIdle(host: MapboxStyle.MapActions) = sources.forEach { it.onMapStyleLoaded(host) }

    override fun onSourceLoaded(sourceId: String, loaded: Boolean, host: MapboxStyle.MapActions) {
        if (loaded) sources.forEach { it.onSourceLoaded(sourceId, host) }
    }

    override fun onMoveBegin(host: MapboxStyle.MapActions) = Unit

    override fun onMoveEnd(host: MapboxStyle.MapActions) = sources.forEach { it.onMapReady(host) }
}

/**
 * The map's states ([coverageStates]): MapLoaded once the map loads; CarriersLoaded on each carriers update of its
 * source, except while a coverage loads; LoadingCoverage when a carrier is picked after carriers loaded;
 * CoverageCarrierLoaded at the first fully rendered frame that holds that carrier's coverage source and layer.
 */
internal class SourceLayer : TechLayer.Source {
    private val states = BehaviorSubject<CoverageMapState>(CoverageMapState.Idle)
    private val disposables = CompositeDisposable()
    private var selectedCarrier: CoverageCarrier? = null
    private var visibleCarriers: List<CoverageCarrier> = emptyList()

    fun coverageStates(): Observable<CoverageMapState> = states

    fun setSource(carriers: Observable<MaybeA<Collection<CoverageCarrier>>>) {
        disposables.add(carriers.subscribe { update ->
            if (update is Either.Right && states.value !is CoverageMapState.LoadingCoverage) {
                visibleCarriers = update.value.toList()
                states.onNext(CoverageMapState.CarriersLoaded(update.value))
            }
        })
    }

    /** Stops following the carriers source. */
    fun release() = disposables.clear(true)

    override fun onMapStyleLoaded(mapboxHost: MapboxStyle.MapActions) = states.onNext(CoverageMapState.MapLoaded)

    override fun onCarrierSelected(carrier: CoverageCarrier, techType: TechType, mapboxHost: MapboxStyle.MapActions) {
        val state = states.value
        if (state is CoverageMapState.CarriersLoaded || state is CoverageMapState.LoadingCoverage ||
            state is CoverageMapState.CoverageCarrierLoaded
        ) {
            selectedCarrier = carrier
            states.onNext(CoverageMapState.LoadingCoverage(carrier))
        }
    }

    override fun addCarrierLayer(mapboxHost: MapboxStyle.MapActions) {
        val carrier = selectedCarrier ?: return
        if (states.value is CoverageMapState.LoadingCoverage &&
            mapboxHost.hasSource(COVERAGE_SOURCE_ID) && mapboxHost.hasLayer(COVERAGE_LAYER_ID)
        ) {
            states.onNext(CoverageMapState.CoverageCarrierLoaded(carrier, visibleCarriers))
        }
    }
}

/**
 * Opens the map where it was left, or on the user when no last position is kept, and draws the picked carrier's
 * coverage fill layer over the [CoverageDataSource]'s tiles, reporting each carrier drawn ([carrierStates]). A pick
 * removes the old layer first (this layer is added to the [TechLayer] before the data source, which then swaps the
 * source under it); the new layer is added at the next fully rendered frame that holds the new source.
 */
internal class CoverageLayer : TechLayer.Source {
    private val drawnCarriers = PublishSubject<CoverageCarrier>()
    private var pendingCarrier: CoverageCarrier? = null

    fun carrierStates(): Observable<CoverageCarrier> = drawnCarriers

    fun start(host: MapboxStyle.MapActions, lastPosition: Position?, userLocation: Position?, zoom: Double) {
        (lastPosition ?: userLocation)?.let { host.moveCamera(it, zoom) }
    }

    override fun onCarrierSelected(carrier: CoverageCarrier, techType: TechType, mapboxHost: MapboxStyle.MapActions) {
        if (mapboxHost.hasLayer(COVERAGE_LAYER_ID)) mapboxHost.removeLayerById(COVERAGE_LAYER_ID)
        pendingCarrier = carrier
    }

    override fun addCarrierLayer(mapboxHost: MapboxStyle.MapActions) {
        val carrier = pendingCarrier ?: return
        if (mapboxHost.hasSource(COVERAGE_SOURCE_ID) && !mapboxHost.hasLayer(COVERAGE_LAYER_ID)) {
            mapboxHost.addLayer(O2FillLayer(COVERAGE_LAYER_ID, COVERAGE_SOURCE_ID, COVERAGE_OPACITY))
            pendingCarrier = null
            drawnCarriers.onNext(carrier)
        }
    }
}

/** The picked carrier's coverage tiles: the vector source at coverageUrl for that carrier and technology. */
internal class CoverageDataSource(private val coverageUrl: String) : TechLayer.Source {
    override fun onCarrierSelected(carrier: CoverageCarrier, techType: TechType, mapboxHost: MapboxStyle.MapActions) {
        if (mapboxHost.hasSource(COVERAGE_SOURCE_ID)) mapboxHost.removeSource(COVERAGE_SOURCE_ID)
        mapboxHost.addSource(
            O2VectorSource(
                COVERAGE_SOURCE_ID,
                coverageUrl + "?carrier_id=" + carrier.carrierId.toLong() + "&tech_type=" + techType.name
            )
        )
    }
}
