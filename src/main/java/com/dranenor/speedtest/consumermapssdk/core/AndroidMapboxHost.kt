/*
 * Connects a coverage map to the Mapbox Android SDK: it adds vector sources and fill layers to the
 * current style, moves the camera, queries rendered features, shows one position marker and relays
 * map events to a single MapBoxEventsListener. Construction registers the Mapbox token as the
 * default resource options and installs an HTTP interceptor on the shared HttpServiceFactory. The
 * map view arrives through init, which also registers four event listeners that terminate later
 * removes from the same map. Until init, or after terminate, style and camera calls do nothing,
 * queries return null or false, and initialize throws.
 */
package com.dranenor.speedtest.consumermapssdk.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import com.mapbox.common.Cancelable
import com.mapbox.common.HttpServiceFactory
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.RenderedQueryGeometry
import com.mapbox.maps.RenderedQueryOptions
import com.mapbox.maps.ResourceOptionsManager
import com.mapbox.maps.ScreenBox
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.extension.localization.localizeLabels
import com.mapbox.maps.extension.style.expressions.generated.Expression.Companion.color
import com.mapbox.maps.extension.style.expressions.generated.Expression.Companion.eq
import com.mapbox.maps.extension.style.expressions.generated.Expression.Companion.get
import com.mapbox.maps.extension.style.expressions.generated.Expression.Companion.literal
import com.mapbox.maps.extension.style.expressions.generated.Expression.Companion.switchCase
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.addLayerBelow
import com.mapbox.maps.extension.style.layers.generated.fillLayer
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.VectorSource
import com.mapbox.maps.extension.style.sources.getSource
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager

/**
 * Mapbox-backed implementation of [CoverageMap.MapboxHost].
 */
class AndroidMapboxHost(
    private val context: Context,
    private val params: MapboxHostParams
) : CoverageMap.MapboxHost, MapboxHostInitializer {

    /**
     * Every map operation goes through this reference. While it is null, calls return early,
     * return null or false, or (initialize) throw.
     */
    private var mapboxView: MapView? = null

    /**
     * Holds a single listener: addEventListener replaces the previous one. Events that arrive
     * while it is null are dropped by the safe calls in initialize.
     */
    private var mapBoxEventsListener: MapBoxEventsListener? = null
    /**
     * These listener objects are created once per host, so the instances registered in initialize
     * are the same ones unregistered in terminate.
     */
    private val frameRenderingListener = FrameRenderingListener()
    private val mapLoadedListener = MapLoadedListener()
    private val sourceDataLoadedListener = SourceDataLoadedListener()
    private val moveListener = MoveListener()
    /**
     * Created lazily by showMarkerAtPosition and then reused, so all marker calls share one
     * manager. terminate clears it.
     */
    private var positionMarkerManager: PointAnnotationManager? = null

    init {
        // Runs at construction, so the Mapbox token is already set as the default before init
        // supplies a map view.
        ResourceOptionsManager.getDefault(context, params.mapboxAccessToken)

        // ohsii wraps the speedtest token. It is set on the factory's shared instance, not on this
        // host's map.
        val ohsii = O2HttpServiceInterceptorInterface(
            params.speedtestAccessToken
        )
        HttpServiceFactory.getInstance().setInterceptor(ohsii)
    }

    /**
     * A null context yields a null bitmap, and showMarkerAtPosition then shows no marker.
     */
    private fun bitmapFromDrawableRes(context: Context?, @DrawableRes resourceId: Int) =
        convertDrawableToBitmap(context?.getDrawable(resourceId))

    /**
     * A BitmapDrawable returns its own bitmap directly. Any other drawable is rendered into a new
     * ARGB_8888 bitmap at its intrinsic size, so a 24x24 vector drawable becomes a 24x24 bitmap.
     */
    private fun convertDrawableToBitmap(sourceDrawable: Drawable?): Bitmap? {
        if (sourceDrawable == null) {
            return null
        }
        return if (sourceDrawable is BitmapDrawable) {
            sourceDrawable.bitmap
        } else {
            // copying drawable object to not manipulate on the same reference
            val constantState = sourceDrawable.constantState ?: return null
            val drawable = constantState.newDrawable().mutate()
            val bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth, drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            // The bounds must cover the whole canvas. Otherwise the drawable draws at its current
            // bounds and may leave the bitmap empty or only partly filled.
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            bitmap
        }
    }

    /**
     * Returns null when there is no view or getStyle yields no style. Callers treat null as a
     * reason to do nothing.
     */
    private fun getStyle() = mapboxView?.getMapboxMap()?.getStyle()

    private fun setCameraPosition(cameraPosition: CameraOptions) {
        mapboxView?.getMapboxMap()?.setCamera(cameraPosition)
    }

    /**
     * Uses the source id as the source-layer name and sets only the opacity, with no fill color.
     * addLayer places it on top of the existing layers.
     */
    override fun addCarriersFillLayer(layer: O2FillLayer) {
        val style = getStyle() ?: return
        fillLayer(layer.layerId, layer.sourceId) {
            sourceLayer(layer.sourceId)
            fillOpacity(layer.opacity)
        }.let { style.addLayer(it) }
    }

    override fun addCoverageFillLayer(layer: O2FillLayer) {
        val style = getStyle() ?: return
        val tileColors = params.mapTileColors

        fillLayer(layer.layerId, layer.sourceId) {
            fillOpacity(layer.opacity)
            // The cases are tested in order: 5G, LTE, 3G, 2G. A feature with tech_family "LTE"
            // gets tileColors.lte. A feature without the property, or with any other value, gets
            // noCoverage.
            fillColor(
                switchCase(
                    eq(
                        get("tech_family"),
                        literal("5G")
                    ),
                    color(tileColors.fiveG),
                    eq(
                        get("tech_family"),
                        literal("LTE")
                    ),
                    color(tileColors.lte),
                    eq(
                        get("tech_family"),
                        literal("3G")
                    ),
                    color(tileColors.threeG),
                    eq(
                        get("tech_family"),
                        literal("2G")
                    ),
                    color(tileColors.twoG),
                    color(tileColors.noCoverage)
                )
            )
            fillOutlineColor(color(tileColors.tilesDivider))
        }
            .apply {
                // The source layer is set only when one is given; without it the layer reads from
                // its source as is.
                layer.sourceLayer?.let {
                    sourceLayer(it)
                }
            }
            .let {
                // The layer is inserted directly below the style layer with id "aeroway-polygon",
                // so that layer and every layer above it draw over the coverage fill.
                style.addLayerBelow(it, below = "aeroway-polygon")
            }
    }

    override fun addEventListener(listener: MapBoxEventsListener) {
        this.mapBoxEventsListener = listener
    }

    override fun addVectorSource(source: O2VectorSource) {
        val style = getStyle() ?: return

        // Layers reach this source through their sourceId, so source.id must match what
        // addCarriersFillLayer and addCoverageFillLayer pass.
        val vectorSource = VectorSource.Builder(source.id)
            .url(source.url)
            .build()
        style.addSource(vectorSource)
    }

    override fun extractCarrierJsonArraysFromCarrierFeatures(
        layerId: String,
        featureKey: String,
        callback: CoverageMap.MapboxHost.Callback<List<String>, String>
    ): (() -> Unit)? {
        // A null return means no query was started and the callback will never fire.
        val mapboxView = mapboxView ?: return null
        val mapboxMap = mapboxView.getMapboxMap()
        var cancelable: Cancelable?

        cancelable = mapboxMap.queryRenderedFeatures(
            RenderedQueryGeometry(
                ScreenBox(
                    ScreenCoordinate(0.0, 0.0),
                    ScreenCoordinate(
                        mapboxView.width.toDouble(),
                        mapboxView.height.toDouble()
                    )
                )
            ),
            RenderedQueryOptions(
                listOf(layerId),
                null
            )
        ) {
            // Cleared when the result arrives, so a later call to the returned cancel function
            // does nothing.
            cancelable = null

            // On success, the callback receives one entry per rendered feature: that feature's
            // featureKey string property, in query order.
            it
                .onError { errorMessage ->
                    callback.onFailed(errorMessage)
                }
                .onValue { features ->
                    callback.onSuccess(
                        features
                            .map { feature ->
                                feature.feature.getStringProperty(featureKey)
                            }
                    )
                }
        }

        // The returned function cancels a pending query. Once the query completes, or after the
        // first call, further calls do nothing.
        return {
            cancelable?.cancel()
            cancelable = null
        }
    }

    /**
     * Converts the camera center from Point (longitude first) into O2Position, and pairs it with
     * the current zoom.
     */
    override fun getCameraState(): O2CameraState? {
        val mapboxMap = mapboxView?.getMapboxMap() ?: return null
        val cameraState = mapboxMap.cameraState ?: return null
        val position = cameraState.center.let { pos ->
            O2Position(pos.longitude(), pos.latitude())
        }
        return O2CameraState(position, cameraState.zoom)
    }

    override fun hasLayerWithId(id: String): Boolean {
        val style = getStyle() ?: return false
        return style.getLayer(id) != null
    }

    override fun hasSourceWithId(id: String): Boolean {
        val style = getStyle() ?: return false
        return style.getSource(id) != null
    }

    override fun init(mapView: MapView) {
        this.mapboxView = mapView

        // The listeners need the map view, so initialize only after it is set
        initialize()
    }

    /**
     * Reachable through init, or directly once a view is set. Each callback reads
     * mapBoxEventsListener when an event fires, so a listener added after initialize still
     * receives events. Every callback passes this host along.
     */
    override fun initialize() {
        val currentMapboxMap = mapboxView?.getMapboxMap()
            ?: throw RuntimeException("MapView not initialized")

        // 1. Setup Frame Rendering Listener
        frameRenderingListener.observeDependencies(currentMapboxMap) { didFinishRenderingFrameFully ->
            mapBoxEventsListener?.onDidFinishRenderingFrame(didFinishRenderingFrameFully, this)
        }

        // 2. Setup Map Loaded Listener
        mapLoadedListener.observeDependencies(currentMapboxMap) {
            mapBoxEventsListener?.onDidFinishLoadingMap(this)
        }

        // 3. Setup Source Data Loaded Listener
        sourceDataLoadedListener.observeDependencies(currentMapboxMap) { sourceId, didFinishFully ->
            mapBoxEventsListener?.onSourceChanged(sourceId, didFinishFully, this)
        }

        // 4. Setup Move Listener
        moveListener.observeDependencies(currentMapboxMap) { eventType ->
            if (eventType == MoveListener.EventType.MOVE_BEGIN) {
                mapBoxEventsListener?.onCameraMoveBegin(this)
            } else {
                mapBoxEventsListener?.onCameraMove(this)
            }
        }
    }

    /**
     * After the style loads, labels are localized to the first locale in the context's
     * configuration.
     */
    override fun loadStyle(styleUri: String) {
        mapboxView?.getMapboxMap()?.loadStyleUri(styleUri) { style ->
            val locale = context.resources.configuration.locales.get(0)
            style.localizeLabels(locale = locale)
        }
    }

    /**
     * Point.fromLngLat takes longitude first, so lng and lat must keep this order.
     */
    override fun moveToLocation(position: O2Position, zoom: Double) {
        val cameraPosition = CameraOptions.Builder()
            .center(Point.fromLngLat(position.lng, position.lat))
            .zoom(zoom)
            .build()

        setCameraPosition(cameraPosition = cameraPosition)
    }

    /**
     * Only zoom is set, so the camera center is left unchanged.
     */
    override fun placeCameraWithoutLocation(zoom: Double) {
        val cameraPosition = CameraOptions.Builder()
            .zoom(zoom)
            .build()

        setCameraPosition(cameraPosition = cameraPosition)
    }

    /**
     * Does nothing when no style is available. The same holds for removeSourceWithId.
     */
    override fun removeLayerWithId(id: String) {
        getStyle()?.removeStyleLayer(id)
    }

    override fun removeSourceWithId(id: String) {
        getStyle()?.removeStyleSource(id)
    }

    /**
     * Each call deletes the manager's existing annotations before creating one, so at most one
     * marker stays visible.
     */
    override fun showMarkerAtPosition(position: O2Position) {
        val bitmap = bitmapFromDrawableRes(
            mapboxView?.context,
            params.positionMarkerId
        )
        // A manager is created once, when the marker image first resolves; without it no marker is shown.
        val pointAnnotationManager = if (bitmap != null)
            (positionMarkerManager ?: mapboxView?.annotations?.createPointAnnotationManager()
                ?.also { positionMarkerManager = it }) else null
        bitmap?.let {
            pointAnnotationManager?.deleteAll()
            val pointAnnotationOptions: PointAnnotationOptions = PointAnnotationOptions()
                .withPoint(Point.fromLngLat(position.lng, position.lat))
                .withIconImage(bitmap)
            pointAnnotationManager?.create(pointAnnotationOptions)
        }
    }

    /**
     * The listener is cleared first, so no events are forwarded during teardown. The view and
     * marker manager are dropped, so a later init starts fresh. A second call returns early.
     */
    override fun terminate() {
        this.mapBoxEventsListener = null
        val mapboxView = this.mapboxView ?: return
        this.mapboxView = null
        this.positionMarkerManager = null
        val mapboxMap = mapboxView.getMapboxMap()

        frameRenderingListener.unObserveDependencies(mapboxMap)
        mapLoadedListener.unObserveDependencies(mapboxMap)
        sourceDataLoadedListener.unObserveDependencies(mapboxMap)
        moveListener.unObserveDependencies(mapboxMap)
    }
}
