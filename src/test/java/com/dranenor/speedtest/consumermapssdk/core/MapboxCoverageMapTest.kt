/*
 * Runs the coverage map against a recording host under Robolectric, and a map controller against a
 * MapView. The first test drives map events through the listener the map registers on the host: a
 * rendered frame, the map finishing loading, a main looper drain, a carrier pick and one more
 * frame. It then checks the style that was loaded, the carriers parsed from the host's JSON, the
 * last state, the tile URL of the picked carrier's source and the stored selection. The second
 * test feeds one pan gesture to every move listener of the map view and checks that the controller
 * forwards exactly one begin and one end.
 */
package com.dranenor.speedtest.consumermapssdk.core

import android.app.Application
import android.os.Looper
import com.badoo.reaktive.observable.subscribe
import com.dranenor.mobile4.app.data.maps.MapsAnalyticsImpl
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.maps.MapView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The coverage map: the map loads, the carriers of the rendered tiles load, a pick draws its coverage. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MapboxCoverageMapTest {

    /** A renderer whose carriers layer holds one tile naming [carriersJson]. */
    private class Host(val carriersJson: String) : CoverageMap.MapboxHost {
        /**
         * Filled by addEventListener; the test reads it only after map.initialize, and reading it
         * before any listener was added throws UninitializedPropertyAccessException.
         */
        lateinit var listener: MapBoxEventsListener
        var style: String? = null
        /**
         * Maps source id to tile URL; the assertion reads the picked carrier's entry from here.
         */
        val sources = mutableMapOf<String, String>()
        /**
         * Holds layer ids only, kept apart from sources, so hasLayerWithId and hasSourceWithId
         * answer separately.
         */
        val layers = mutableSetOf<String>()
        override fun initialize() = Unit
        override fun addEventListener(listener: MapBoxEventsListener) { this.listener = listener }
        override fun loadStyle(styleUri: String) { style = styleUri }
        override fun addVectorSource(source: O2VectorSource) { sources[source.id] = source.url }
        override fun hasSourceWithId(id: String) = id in sources
        override fun removeSourceWithId(id: String) { sources -= id }
        override fun addCarriersFillLayer(layer: O2FillLayer) { layers += layer.layerId }
        override fun addCoverageFillLayer(layer: O2FillLayer) { layers += layer.layerId }
        override fun hasLayerWithId(id: String) = id in layers
        override fun removeLayerWithId(id: String) { layers -= id }
        override fun moveToLocation(position: O2Position, zoom: Double) = Unit
        override fun placeCameraWithoutLocation(zoom: Double) = Unit
        override fun showMarkerAtPosition(position: O2Position) = Unit
        override fun getCameraState(): O2CameraState? = null
        override fun extractCarrierJsonArraysFromCarrierFeatures(
            layerId: String, featureKey: String, callback: CoverageMap.MapboxHost.Callback<List<String>, String>
        ): (() -> Unit)? {
            // Answers at once, on the calling thread, with the same single JSON array whatever
            // layer or key is asked for.
            callback.onSuccess(listOf(carriersJson))
            // Returns a function that does nothing, rather than null.
            return {}
        }
        override fun terminate() = Unit
    }

    @Test
    fun pickedCarrierCoverageIsDrawn() {
        // One carrier whose id 7.0 and test count 3.0 match alpha below, so the parsed list is
        // expected to equal listOf(alpha).
        val host = Host("""[{"carrierId":7.0,"testCount":3.0,"name":"Alpha","country":"US"}]""")
        // Starts with no selection; the last assertion checks that the pick was written back here.
        val carriers = object : UserCoverageCarrierProvider {
            override val userCoverageCarriers = emptyList<CoverageCarrier>()
            override var userSelectedCarrier: CoverageCarrier? = null
        }
        val map = MapboxCoverageMap(host, CoverageMapFactory(MapsAnalyticsImpl(), carriers, CarriersQueryConfig()))
        val states = mutableListOf<CoverageMapState>()
        map.stateChanges.subscribe { states += it }
        val alpha = CoverageCarrier(7.0, 3.0, "Alpha", "US")

        // host.listener is usable only after this call, and the style assertion below depends on
        // it too.
        map.initialize(CoverageMap.InitParam(CoverageConfig(), null, null, 10.0))
        // A frame that arrives before the map reports it has loaded.
        host.listener.onDidFinishRenderingFrame(true, host)
        host.listener.onDidFinishLoadingMap(host)
        // Runs the work posted to the main looper so far, before the carrier is picked.
        shadowOf(Looper.getMainLooper()).idle()
        map.showCoverageForCarrier(alpha, TechType.Best)
        // After this frame the state list is expected to end with CoverageCarrierLoaded.
        host.listener.onDidFinishRenderingFrame(true, host)

        assertEquals(CarrierStyle.DefaultStyle.uri, host.style)
        // Counting from the end keeps this check independent of how many states came before the
        // carrier list.
        assertEquals(listOf(alpha), (states[states.size - 3] as CoverageMapState.CarriersLoaded).carriers.toList())
        assertEquals(CoverageMapState.CoverageCarrierLoaded(alpha, listOf(alpha)), states.last())
        // The id 7.0 appears in the URL as 7, and the tech type appears by its enum name.
        assertEquals("https://maps-tiles.example/consumer/coverage.json?carrier_id=7&tech_type=Best", host.sources["selected-carrier"])
        assertEquals(alpha, carriers.userSelectedCarrier)
    }

    @Test
    fun aPanOfTheMapEndsOnceAtTheGesturesEnd() {
        val controller = MapboxMapController(ApplicationProvider.getApplicationContext(),
            MapboxHostParams("mapbox-token", "speedtest-token", 0, CoverageTileColors(1, 2, 3, 4, 5, 6)))
        val moves = mutableListOf<String>()
        // Only the two move callbacks record anything; camera, idle and source events are ignored.
        controller.addListener(object : MapEventListener {
            override fun onCameraChange(fullyRendered: Boolean, host: MapboxStyle.MapActions) = Unit
            override fun onMapIdle(host: MapboxStyle.MapActions) = Unit
            override fun onSourceLoaded(sourceId: String, loaded: Boolean, host: MapboxStyle.MapActions) = Unit
            override fun onMoveBegin(host: MapboxStyle.MapActions) { moves += "begin" }
            override fun onMoveEnd(host: MapboxStyle.MapActions) { moves += "end" }
        })
        val mapView = MapView(ApplicationProvider.getApplicationContext())
        // Attaching is expected to register the controller's move listeners on this view's map.
        controller.attachMapView(mapView)

        val detector = MoveGestureDetector()
        // Every registered move listener gets the same begin, two moves and end.
        mapView.mapboxMap.moveListeners.forEach {
            it.onMoveBegin(detector)
            it.onMove(detector)
            it.onMove(detector)
            it.onMoveEnd(detector)
        }

        // The two onMove calls add no entries: one begin and one end for the whole gesture.
        assertEquals(listOf("begin", "end"), moves)
    }
}
