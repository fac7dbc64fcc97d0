/*
 * Drives a Mapbox MapView for the coverage map. attachMapView stores the view and registers four
 * event binders whose callbacks forward to a single MapEventListener; the style, source, layer,
 * camera and marker methods then act on that view. Most methods do nothing, or return false, null
 * or an empty function, when no view is attached, but initialize throws. terminate clears the
 * listener, view and marker manager and unregisters the binders, so attachMapView must be called
 * again before further use. Constructing the controller also registers the map token and a shared
 * HTTP interceptor.
 */
package com.dranenor.speedtest.consumermapssdk.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import com.mapbox.common.Cancelable
import com.mapbox.common.HttpServiceFactory
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.RenderedQueryGeometry
import com.mapbox.maps.RenderedQueryOptions
import com.mapbox.maps.ResourceOptionsManager
import com.mapbox.maps.ScreenBox
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.Style
import com.mapbox.maps.extension.localization.localizeLabels
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.addLayerBelow
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.layers.generated.fillLayer
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.getSource
import com.mapbox.maps.extension.style.sources.generated.VectorSource
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager

class MapboxMapController(
    private val context: Context,
    private val params: MapboxHostParams,
) : MapboxStyle.MapActions, MapControl {
    private var listener: MapEventListener? = null
    private var mapView: MapView? = null
    private val cameraChangeBinder = FrameRenderingListener()
    private val idleBinder = MapLoadedListener()
    private val featureClickBinder = SourceDataLoadedListener()
    private val cameraMoveBinder = MapMoveListener()
    private var markerManager: PointAnnotationManager? = null

    init {
        // Called to register the Mapbox access token with the default resource options before any
        // map loads; the returned object is not kept.
        ResourceOptionsManager.getDefault(context, params.mapboxAccessToken)

        // The interceptor goes on the shared HttpService instance, so it applies to the SDK's HTTP
        // traffic and not just this controller's map; each new controller installs it again.
        HttpServiceFactory.getInstance().setInterceptor(HttpAuthInterceptor(authToken = params.speedtestAccessToken))
    }

    // region Helpers
    private fun loadBitmap(context: Context?, resourceId: Int): Bitmap? {
        // A null context or a missing resource gives null, and addMarker then skips the marker.
        val drawable = context?.getDrawable(resourceId) ?: return null

        if (drawable is BitmapDrawable) return drawable.bitmap

        // Non-bitmap drawables such as vectors are rasterized at their intrinsic size; without a
        // constant state there is nothing to copy, so null is returned.
        val constant = drawable.constantState ?: return null

        // mutate keeps the setBounds call below from changing the drawable shared with other users
        // of the resource.
        val bitmapDrawable = constant.newDrawable().mutate()

        val bitmap = Bitmap.createBitmap(
            bitmapDrawable.intrinsicWidth,
            bitmapDrawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        bitmapDrawable.setBounds(0,0, canvas.width, canvas.height)
        bitmapDrawable.draw(canvas)
        return bitmap
    }

    private fun getMapStyle(): Style? = mapView?.mapboxMap?.style
    private fun applyCamera(cameraPosition: CameraOptions) {
        mapView?.mapboxMap?.setCamera(cameraPosition)
    }

    // endregion

    override fun setListener(listener: MapEventListener) {
        this.listener = listener
    }

    /**
     * Only one listener is kept, so adding a second replaces the first.
     */
    override fun addListener(listener: MapEventListener) = setListener(listener)

    override fun attachMapView(mapView: MapView) {
        this.mapView = mapView
        initialize()
    }

    /**
     * Each callback reads listener when the event fires, so a listener set after initialize still
     * gets events, and events are dropped while it is null.
     */
    override fun initialize() {
        mapView
            ?.mapboxMap
            ?.let { map: MapboxMap ->
                cameraChangeBinder.observeDependencies(map) { hasGesture -> listener?.onCameraChange(hasGesture, this) }
                idleBinder.observeDependencies(map) { listener?.onMapIdle(this) }
                featureClickBinder.observeDependencies(map) { id, haveFeatures -> listener?.onSourceLoaded(id, haveFeatures, this) }
                cameraMoveBinder.startListening(map) { type ->
                    if (type == MapMoveListener.MoveEvent.MOVE_BEGIN) {
                        listener?.onMoveBegin(this)
                    } else if (type == MapMoveListener.MoveEvent.MOVE_END) {
                        listener?.onMoveEnd(this)
                    }
                }
            }
            ?: run { throw RuntimeException("MapView not initialized") }
    }

    override fun terminate() {
        // The listener is cleared first so that no event reaches it during teardown; this also
        // happens when no view was attached.
        listener = null

        val appMap: MapView = mapView ?: return
        // Nulling the view makes later style, camera and marker calls no-ops until a view is
        // attached again.
        mapView = null
        markerManager?.let { appMap.annotations.removeAnnotationManager(it) }
        markerManager = null

        // The binders are unregistered from the same map they were registered on in initialize.
        appMap.mapboxMap
            .also { cameraChangeBinder.unObserveDependencies(it) }
            .also { idleBinder.unObserveDependencies(it) }
            .also { featureClickBinder.unObserveDependencies(it) }
            .also { cameraMoveBinder.stopListening(it) }
    }

    override fun queryFeatureKeys(
        layerId: String,
        featureKey: String,
        callback: MapboxStyle.MapActions.MapboxCallback<List<String>, String>
    ): () -> Unit {
        // Returns null when no MapView is attached. The box spans the view's
        // own width and height, in view-local coordinates.
        return with (mapView ?: return {}) {
            // With no MapView attached, the method has already returned an empty function, so the
            // caller's cancel call does nothing.
            val map = mapboxMap
            val rect = RenderedQueryGeometry(ScreenBox(ScreenCoordinate(0.0, 0.0), ScreenCoordinate(width.toDouble(), height.toDouble())))
            // Only features rendered in the given layer are queried, with no filter.
            val options = RenderedQueryOptions(listOf(layerId), null)
            var cancelCallback: Cancelable? = null
            cancelCallback = map.queryRenderedFeatures(rect, options) { result ->
                cancelCallback = null
                result
                    .onError { msg -> callback.onError(msg) }
                    .onValue { features ->
                        callback.onSuccess(features.map { it.feature.getStringProperty(featureKey) })
                    }
            }
            // The returned function cancels the pending query.
            return@with {
                cancelCallback?.cancel()
                cancelCallback = null
            }
        }
    }

    override fun loadStyle(styleUri: String) {
        mapView
            ?.mapboxMap
            ?.also {
                it.loadStyleUri(styleUri) { style ->
                    val appLocale = context.resources.configuration.locales.get(0)
                    style.localizeLabels(appLocale)
                }
            }
    }

    override fun addSource(source: O2VectorSource) {
        val style = getMapStyle() ?: return
        // The source takes its id and tile URL from the given source; it is not added when no
        // style is loaded.
        val src = VectorSource
            .Builder(source.id)
            .url(source.url)
            .build()
        style.addSource(src)
    }

    override fun hasSource(id: String): Boolean {
        val style = getMapStyle() ?: return false
        return style.getSource(id) != null
    }

    override fun removeSource(id: String) {
        getMapStyle()?.also { style ->
            style.removeStyleSource(id)
        }
    }

    override fun addLayer(layer: O2FillLayer) {
        val style = getMapStyle() ?: return
        style.addLayer(fillLayer(layer.layerId, layer.sourceId) {
            fillOpacity(layer.opacity)
        }.apply {
            // Here the source layer inside the tiles is assumed to have the same name as the
            // source, whereas addFillLayer uses layer.sourceLayer.
            sourceLayer(layer.sourceId)
        })
    }

    override fun addFillLayer(layer: O2FillLayer) {
        val style = getMapStyle() ?: return
        val layerColors = params.mapTileColors
        val filler = fillLayer(layer.layerId, layer.sourceId) {
            fillOpacity(layer.opacity)
            // Colours are chosen by the feature's tech_family: for example "LTE" gets the lte
            // colour, and any value not listed, or a missing property, falls through to
            // noCoverage.
            fillColor(
                Expression.switchCase(
                    Expression.eq(Expression.get("tech_family"), Expression.literal("5G")),
                    Expression.color(layerColors.fiveG),
                    Expression.eq(Expression.get("tech_family"), Expression.literal("LTE")),
                    Expression.color(layerColors.lte),
                    Expression.eq(Expression.get("tech_family"), Expression.literal("3G")),
                    Expression.color(layerColors.threeG),
                    Expression.eq(Expression.get("tech_family"), Expression.literal("2G")),
                    Expression.color(layerColors.twoG),
                    Expression.color(layerColors.noCoverage)
                ))
            fillOutlineColor(Expression.color(layerColors.tilesDivider))
        }

        // The source layer is set only when one is given.
        layer.sourceLayer?.let { filler.sourceLayer(it) }
        // Adding the layer below the "aeroway-polygon" layer lets that layer, and the layers above
        // it, draw over the coverage fill.
        style.addLayerBelow(filler, "aeroway-polygon")
    }

    override fun removeLayer(layer: O2FillLayer) = removeLayerById(layer.layerId)

    override fun removeLayerById(id: String) {
        getMapStyle()?.also { style ->
            style.removeStyleLayer(id)
        }
    }

    override fun hasLayer(id: String): Boolean {
        val style = getMapStyle() ?: return false
        return style.getLayer(id) != null
    }

    override fun moveCamera(position: Position, zoom: Double) {
        val cameraPosition = CameraOptions
            .Builder()
            .center(Point.fromLngLat(position.lng, position.lat))
            .zoom(zoom)
            .build()
        applyCamera(cameraPosition)
    }

    /**
     * Only the center is set; the zoom and other camera values stay as they are.
     */
    override fun setCenter(position: Position) {
        // This builds a camera with only a center, just as setZoom builds one with only a zoom.
        applyCamera(CameraOptions.Builder().center(Point.fromLngLat(position.lng, position.lat)).build())
    }

    override fun setZoom(zoom: Double) {
        val cameraPosition = CameraOptions
            .Builder()
            .zoom(zoom)
            .build()
        applyCamera(cameraPosition)
    }

    override fun getCameraState(): O2CameraState? {
        val cameraState = mapView?.mapboxMap?.cameraState ?: return null
        val point = cameraState.center
        // Converts back from the Point, with longitude first, so the Position matches the one
        // given to moveCamera.
        return O2CameraState(Position(point.longitude(), point.latitude()), zoom = cameraState.zoom)
    }

    override fun addMarker(position: Position) {
        // With no bitmap, because there is no view or the resource can't be drawn, no marker is
        // added.
        val image = loadBitmap(mapView?.context, params.positionMarkerId) ?: return
        val annotationApi = mapView?.annotations
        // One annotation manager is created on first use and reused for later markers.
        val pointAnnotationManager = markerManager ?: annotationApi?.createPointAnnotationManager()?.also { markerManager = it }
        // Set options for the resulting symbol layer.
        val pointAnnotationOptions: PointAnnotationOptions = PointAnnotationOptions()
            .withPoint(Point.fromLngLat(position.lng, position.lat))

            // Specify the bitmap you assigned to the point annotation
            // The bitmap will be added to map style automatically.
            .withIconImage(image)
        // Add the resulting pointAnnotation to the map.
        pointAnnotationManager?.run { create(pointAnnotationOptions) }
    }
}
