/*
 * Drives a state tracker through map load, a carrier list arriving, a carrier pick and two
 * rendered frames, then a second pick, and checks the whole sequence of states it publishes. The
 * host reads its source and layer lookups from one mutable id set. That lets the test decide when
 * the picked carrier's source and fill layer count as present, so a frame before they exist and a
 * frame after can be told apart.
 */
package com.dranenor.speedtest.consumermapssdk.core

import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.subject.publish.PublishSubject
import com.dranenor.kmm.framework.functional.Either
import com.dranenor.kmm.framework.functional.MaybeA
import org.junit.Assert.assertEquals
import org.junit.Test

/** The coverage map's state: carriers found, a carrier picked, its coverage drawn. */
class CoverageMapStateTrackerImplTest {

    /**
     * Answers hasSourceWithId and hasLayerWithId from the same set, so an id counts as both a
     * source and a layer; every other call returns Unit or null and records nothing.
     */
    private class Host(val ids: MutableSet<String>) : CoverageMap.MapboxHost {
        override fun hasSourceWithId(id: String) = id in ids
        override fun hasLayerWithId(id: String) = id in ids
        override fun initialize() = Unit
        override fun addEventListener(listener: MapBoxEventsListener) = Unit
        override fun loadStyle(styleUri: String) = Unit
        override fun addVectorSource(source: O2VectorSource) = Unit
        override fun removeSourceWithId(id: String) = Unit
        override fun addCarriersFillLayer(layer: O2FillLayer) = Unit
        override fun addCoverageFillLayer(layer: O2FillLayer) = Unit
        override fun removeLayerWithId(id: String) = Unit
        override fun moveToLocation(position: O2Position, zoom: Double) = Unit
        override fun placeCameraWithoutLocation(zoom: Double) = Unit
        override fun showMarkerAtPosition(position: O2Position) = Unit
        override fun getCameraState(): O2CameraState? = null
        override fun extractCarrierJsonArraysFromCarrierFeatures(
            layerId: String, featureKey: String, callback: CoverageMap.MapboxHost.Callback<List<String>, String>
        ): (() -> Unit)? = null
        override fun terminate() = Unit
    }

    @Test
    fun carriersThenSelectionThenCoverage() {
        val tracker = CoverageMapStateTrackerImpl()
        val states = mutableListOf<CoverageMapState>()
        // The list collects from before any input is given, so the assertion can check the
        // starting Idle state too.
        tracker.stateChanges.subscribe { states += it }
        val updates = PublishSubject<MaybeA<Collection<CoverageCarrier>>>()
        // Carrier lists are pushed through this subject by hand, so they reach the tracker only
        // when the test calls onNext.
        tracker.observeCarrierUpdates(updates)
        // Only the carriers id is present at first; the picked carrier's source and layer ids are
        // added later.
        val host = Host(mutableSetOf("carriers"))
        val carrier = CoverageCarrier(1.0, 10.0, "Carrier", "US")

        tracker.onMapLoaded(host)
        updates.onNext(Either.Right(listOf(carrier)))
        tracker.onMapViewCarrierSelectionChanged(carrier, TechType.Best, host)
        // This frame comes before the picked carrier's ids exist, and the expected list has no
        // state for it between LoadingCoverage and CoverageCarrierLoaded.
        tracker.onFrameFullyRendered(host)
        host.ids += listOf("selected-carrier", "selected-carrier-fill-layer")
        // With both ids now present, this second frame is the one the assertion pairs with
        // CoverageCarrierLoaded(carrier, listOf(carrier)).
        tracker.onFrameFullyRendered(host)
        val second = CoverageCarrier(2.0, 20.0, "Second", "US")
        // A new pick after coverage is drawn is expected to start loading again for the new
        // carrier.
        tracker.onMapViewCarrierSelectionChanged(second, TechType.Best, host)

        // Six states in order: Idle, the map load, the carrier list, one loading and one loaded
        // state for the first pick, and one loading state for the second.
        assertEquals(
            listOf(
                CoverageMapState.Idle, CoverageMapState.MapLoaded,
                CoverageMapState.CarriersLoaded(listOf(carrier)), CoverageMapState.LoadingCoverage(carrier),
                CoverageMapState.CoverageCarrierLoaded(carrier, listOf(carrier)),
                CoverageMapState.LoadingCoverage(second)
            ),
            states
        )
    }
}
