package com.dranenor.speedtest.consumermapssdk.core

import android.app.Application
import android.os.Looper
import com.badoo.reaktive.observable.subscribe
import com.dranenor.mobile4.app.data.maps.MapsAnalyticsImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The older coverage map: the carriers of the rendered tiles join the user's, a pick draws its coverage. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoverageMapImplTest {

    /** A map whose carriers layer holds one tile naming [carriersJson]. */
    private class Host(val carriersJson: String) : MapboxStyle.MapActions {
        lateinit var listener: MapEventListener
        val sources = mutableMapOf<String, String>()
        val layers = mutableSetOf<String>()
        override fun initialize() = Unit
        override fun addListener(listener: MapEventListener) { this.listener = listener }
        override fun loadStyle(styleUri: String) = Unit
        override fun addSource(source: O2VectorSource) { sources[source.id] = source.url }
        override fun addLayer(layer: O2FillLayer) { layers += layer.layerId }
        override fun removeLayer(layer: O2FillLayer) { layers -= layer.layerId }
        override fun hasLayer(id: String) = id in layers
        override fun removeLayerById(id: String) { layers -= id }
        override fun removeSource(id: String) { sources -= id }
        override fun hasSource(id: String) = id in sources
        override fun setCenter(position: Position) = Unit
        override fun setZoom(zoom: Double) = Unit
        override fun moveCamera(position: Position, zoom: Double) = Unit
        override fun getCameraState(): O2CameraState? = null
        override fun queryFeatureKeys(
            layerId: String, featureKey: String, callback: MapboxStyle.MapActions.MapboxCallback<List<String>, String>
        ): () -> Unit {
            callback.onSuccess(listOf(carriersJson))
            return {}
        }
        override fun terminate() = Unit
    }

    @Test
    fun tileCarriersJoinTheUsersAndAPickDrawsItsCoverage() {
        val host = Host("""[{"carrierId":7.0,"testCount":3.0,"name":"Alpha","country":"US"}]""")
        val alpha = CoverageCarrier(7.0, 0.0, "Alpha", "", isUserCarrier = true)
        val carriers = object : UserCoverageCarrierProvider {
            override val userCoverageCarriers = listOf(alpha)
            override var userSelectedCarrier: CoverageCarrier? = null
        }
        val map = CoverageMapImpl(host, CoverageMapFactory(MapsAnalyticsImpl(), carriers, CarriersQueryConfig()))
        val states = mutableListOf<Any?>()
        map.coverageStates.subscribe { states += it }

        map.initialize2(MapboxStyle.InitParam(CoverageConfig(), null, null))
        host.listener.onCameraChange(true, host)
        host.listener.onMapIdle(host)
        shadowOf(Looper.getMainLooper()).idle()
        val loaded = (states.last() as CoverageMapState.CarriersLoaded).carriers.single()
        map.selectCarrier(alpha, TechType.Best)
        host.listener.onCameraChange(true, host)
        host.listener.onCameraChange(true, host)

        assertEquals(3.0, loaded.testCount, 0.0)
        assertEquals(true, loaded.isUserCarrier)
        assertEquals(CoverageMapState.CoverageCarrierLoaded(alpha, listOf(alpha)), states.last())
        assertEquals("https://maps-tiles.example/consumer/coverage.json?carrier_id=7&tech_type=Best", host.sources["selected-carrier"])
        assertEquals(alpha, carriers.userSelectedCarrier)
    }
}
