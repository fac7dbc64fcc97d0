// Stand-in for Mapbox Maps SDK v10 (com.mapbox.maps, not served by a registry): the map's camera and
// style and its events. A style "loads" on the next main-loop turn (nothing is fetched); the camera is kept in Web
// Mercator terms so the MapView stand-in can draw its annotations where the real map would.
package com.mapbox.maps

import android.os.Handler
import android.os.Looper
import com.mapbox.bindgen.Expected
import com.mapbox.common.Cancelable
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.delegates.listeners.OnMapLoadedListener
import com.mapbox.maps.plugin.delegates.listeners.OnRenderFrameFinishedListener
import com.mapbox.maps.plugin.delegates.listeners.OnSourceDataLoadedListener
import com.mapbox.maps.plugin.gestures.OnMoveListener
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.min
import kotlin.math.sin

class MapboxMap internal constructor(private val mapView: MapView) {

    @get:JvmName("styleProperty")
    var style: Style? = null
        private set

    private val mapLoadedListeners = mutableListOf<OnMapLoadedListener>()
    private val renderFrameFinishedListeners = mutableListOf<OnRenderFrameFinishedListener>()
    private val sourceDataLoadedListeners = mutableListOf<OnSourceDataLoadedListener>()
    internal val moveListeners = mutableListOf<OnMoveListener>()

    /** The loaded style, or null before one has loaded. */
    fun getStyle(): Style? = style

    fun addOnMapLoadedListener(listener: OnMapLoadedListener) { mapLoadedListeners += listener }
    fun removeOnMapLoadedListener(listener: OnMapLoadedListener) { mapLoadedListeners -= listener }
    fun addOnRenderFrameFinishedListener(listener: OnRenderFrameFinishedListener) { renderFrameFinishedListeners += listener }
    fun removeOnRenderFrameFinishedListener(listener: OnRenderFrameFinishedListener) { renderFrameFinishedListeners -= listener }
    fun addOnSourceDataLoadedListener(listener: OnSourceDataLoadedListener) { sourceDataLoadedListeners += listener }
    fun removeOnSourceDataLoadedListener(listener: OnSourceDataLoadedListener) { sourceDataLoadedListeners -= listener }

    /** A rendered frame is complete: the stand-in renders everything it has in one pass. */
    internal fun frameRendered() {
        renderFrameFinishedListeners.toList().forEach { it.onRenderFrameFinished(RenderFrameFinishedEventData(RenderMode.FULL)) }
    }

    /** A source added to the style has its data at once (the stand-in fetches nothing). */
    private fun sourceAdded(sourceId: String) {
        Handler(Looper.getMainLooper()).post {
            sourceDataLoadedListeners.toList().forEach { it.onSourceDataLoaded(SourceDataLoadedEventData(sourceId, true)) }
            mapView.invalidate()
        }
    }

    /**
     * The features of the rendered tiles in the box; the stand-in renders no tiles, so the answer
     * (on the next main-loop turn, unless cancelled) is an empty list.
     */
    fun queryRenderedFeatures(
        geometry: RenderedQueryGeometry,
        options: RenderedQueryOptions,
        callback: QueryFeaturesCallback
    ): Cancelable {
        var cancelled = false
        Handler(Looper.getMainLooper()).post {
            if (!cancelled) callback.run(Expected.success(emptyList()))
        }
        return Cancelable { cancelled = true }
    }

    fun interface QueryFeaturesCallback {
        fun run(features: Expected<String, List<QueriedFeature>>)
    }

    var cameraState: CameraState = CameraState(Point.fromLngLat(0.0, 0.0), 0.0, 0.0, 0.0)
        private set

    /** The loaded style; a map without one loads the default streets style first. */
    fun getStyle(onStyleLoaded: Style.OnStyleLoaded) {
        val loaded = style
        if (loaded != null) onStyleLoaded.onStyleLoaded(loaded) else loadStyleUri(Style.MAPBOX_STREETS, onStyleLoaded)
    }

    fun loadStyleUri(styleUri: String, onStyleLoaded: Style.OnStyleLoaded?) {
        Handler(Looper.getMainLooper()).post {
            val loaded = Style(styleUri, ::sourceAdded)
            style = loaded
            onStyleLoaded?.onStyleLoaded(loaded)
            mapLoadedListeners.toList().forEach { it.onMapLoaded(MapLoadedEventData()) }
            mapView.invalidate()
        }
    }

    fun setCamera(cameraOptions: CameraOptions) {
        cameraState = CameraState(
            cameraOptions.center ?: cameraState.center,
            cameraOptions.zoom ?: cameraState.zoom,
            cameraOptions.bearing ?: cameraState.bearing,
            cameraOptions.pitch ?: cameraState.pitch,
        )
        mapView.invalidate()
    }

    /** The camera that shows every coordinate inside the view less the padding. */
    fun cameraForCoordinates(coordinates: List<Point>, padding: EdgeInsets): CameraOptions {
        if (coordinates.isEmpty()) return CameraOptions(cameraState.center, cameraState.zoom)
        val xs = coordinates.map { mercatorX(it.longitude()) }
        val ys = coordinates.map { mercatorY(it.latitude()) }
        val spanX = xs.max() - xs.min()
        val spanY = ys.max() - ys.min()
        val availableWidth = mapView.width - padding.left - padding.right
        val availableHeight = mapView.height - padding.top - padding.bottom
        val zoom = if (availableWidth <= 0 || availableHeight <= 0) {
            0.0
        } else {
            val fitX = if (spanX > 0) log2(availableWidth / (spanX * TILE_SIZE)) else MAX_ZOOM
            val fitY = if (spanY > 0) log2(availableHeight / (spanY * TILE_SIZE)) else MAX_ZOOM
            min(fitX, fitY).coerceIn(0.0, MAX_ZOOM)
        }
        val center = Point.fromLngLat(
            longitudeOf((xs.max() + xs.min()) / 2),
            latitudeOf((ys.max() + ys.min()) / 2)
        )
        return CameraOptions(center, zoom)
    }

    /** As above, turned to [bearing] and tilted to [pitch]. */
    fun cameraForCoordinates(
        coordinates: List<Point>,
        coordinatesPadding: EdgeInsets,
        bearing: Double?,
        pitch: Double?,
    ): CameraOptions {
        val fit = cameraForCoordinates(coordinates, coordinatesPadding)
        return CameraOptions(fit.center, fit.zoom, bearing, pitch)
    }

    /** The view pixel where a point lies under the current camera. */
    fun pixelForCoordinate(point: Point): Pair<Double, Double> {
        val center = cameraState.center
        val scale = TILE_SIZE * Math.pow(2.0, cameraState.zoom)
        val x = (mercatorX(point.longitude()) - mercatorX(center.longitude())) * scale + mapView.width / 2.0
        val y = (mercatorY(point.latitude()) - mercatorY(center.latitude())) * scale + mapView.height / 2.0
        return x to y
    }

    private companion object {
        const val TILE_SIZE = 512.0
        const val MAX_ZOOM = 22.0

        fun mercatorX(longitude: Double) = (longitude + 180.0) / 360.0

        fun mercatorY(latitude: Double): Double {
            val s = sin(latitude.coerceIn(-85.05112878, 85.05112878) * PI / 180.0)
            return 0.5 - ln((1 + s) / (1 - s)) / (4 * PI)
        }

        fun longitudeOf(x: Double) = x * 360.0 - 180.0

        fun latitudeOf(y: Double) = 360.0 / PI * atan(exp((0.5 - y) * 2 * PI)) - 90.0
    }
}
