/*
 * A Mapbox map that draws outage clusters as a heatmap. bindState turns each cluster into a
 * GeoJSON point feature carrying a "count" property. It then fits the camera to those points and
 * rebuilds the heatmap source and layer inside the loaded style. The fixed layer and source ids
 * let each rebuild find and remove the previous pair first. Gestures are turned off at
 * construction, and enableGestures and disableGestures switch them afterwards.
 */
package com.dranenor.mobile4.screens.main.downdetector.sitedetail

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapView
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.expressions.dsl.generated.interpolate
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.generated.heatmapLayer
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import com.mapbox.maps.plugin.gestures.gestures
import com.dranenor.speedtest.downdetector.presentation.sitedetail.HeatmapState
import org.syrario.android.speedtest.china.R

class DowndetectorHeatmapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : MapView(context, attrs) {

    init {
        // The map starts with panning, zooming, pitch and rotation off.
        disableGestures()
    }

    /**
     * Replaces the heatmap wholesale rather than updating the existing source's data.
     */
    private fun updateHeatmap(
        features: List<Feature>,
        maxCount: Long
    ) {
        // Serialized to a GeoJSON string up front, so the style callback only carries the string.
        val featureJson = FeatureCollection.fromFeatures(features).toJson()

        // getStyle runs the block once the style is loaded, which may happen after this method has
        // returned.
        mapboxMap.getStyle {
            // The layer is removed before its source because Mapbox won't remove a source while a
            // layer still uses it. Removing first also keeps the re-add below from clashing with
            // ids left by an earlier bind.
            it.removeStyleLayer(HEATMAP_LAYER_ID)
            it.removeStyleSource(HEATMAP_SOURCE_ID)

            it.addSource(
                geoJsonSource(HEATMAP_SOURCE_ID) {
                    data(featureJson)
                }
            )

            addHeatmapLayer(
                it,
                maxCount = maxCount
            )
        }
    }

    private fun addHeatmapLayer(
        style: Style,
        maxCount: Long
    ) {
        val layer = heatmapLayer(
            HEATMAP_LAYER_ID,
            HEATMAP_SOURCE_ID
        ) {
            // Maps density to colour. At density 0 the colour is transparent, so areas without
            // points draw nothing. For example, density 0.25 lies halfway between the 0.15 and
            // 0.35 stops and blends heat_map_layer_2 and heat_map_layer_3 equally.
            heatmapColor(
                interpolate {
                    linear()
                    heatmapDensity()

                    stop {
                        literal(0.0)
                        color(Color.TRANSPARENT)
                    }

                    stop {
                        literal(0.01)
                        color(ContextCompat.getColor(context, R.color.heat_map_layer_1))
                    }

                    stop {
                        literal(0.15)
                        color(ContextCompat.getColor(context, R.color.heat_map_layer_2))
                    }

                    stop {
                        literal(0.35)
                        color(ContextCompat.getColor(context, R.color.heat_map_layer_3))
                    }

                    stop {
                        literal(0.5)
                        color(ContextCompat.getColor(context, R.color.heat_map_layer_4))
                    }

                    stop {
                        literal(1.0)
                        color(ContextCompat.getColor(context, R.color.heat_map_layer_5))
                    }
                }
            )
            // Intensity rises linearly with zoom: 10 at zoom 0, 20 at zoom 10 and 40 at zoom 20.
            // For example, zoom 5 gives 15.
            heatmapIntensity(
                interpolate {
                    linear()
                    zoom()
                    stop {
                        literal(0)
                        literal(10)
                    }
                    stop {
                        literal(10)
                        literal(20)
                    }
                    stop {
                        literal(20)
                        literal(40)
                    }
                }
            )

            // Weight eases from 0 at count 0 to 1 at count 500 along the cubic-bezier curve.
            // Interpolation clamps past the last stop, so any count above 500 weighs the same as
            // 500.
            heatmapWeight(
                interpolate {
                    cubicBezier {
                        literal(0.3)
                        literal(0.2)
                        literal(0.2)
                        literal(0.65)
                    }
                    get("count")
                    stop {
                        literal(0)
                        literal(0)
                    }
                    stop {
                        literal(500)
                        literal(1)
                    }
                }
            )

            // The radius uses the same zoom stops as the intensity. For example, zoom 15 gives a
            // radius of 30.
            heatmapRadius(
                interpolate {
                    linear()
                    zoom()
                    stop {
                        literal(0)
                        literal(10)
                    }
                    stop {
                        literal(10)
                        literal(20)
                    }
                    stop {
                        literal(20)
                        literal(40)
                    }
                }
            )
        }

        style.addLayer(
            layer
        )
    }

    /**
     * Non-Point geometries are dropped. With no points left the method returns early and the
     * camera stays where it was.
     */
    private fun fitCameraToFeatures(features: List<Feature>) {
        val points = features.mapNotNull { feature ->
            (feature.geometry() as? Point)
        }

        if (points.isEmpty()) return

        // Frames every point with 50 of padding on each edge, facing north with no tilt.
        val camera = mapboxMap.cameraForCoordinates(
            coordinates = points,
            coordinatesPadding = EdgeInsets(
                /* top = */
                50.0,
                /* left = */
                50.0,
                /* bottom = */
                50.0,
                /* right = */
                50.0,
            ),
            /* bearing = */
            0.0,
            /* pitch = */
            0.0
        )

        mapboxMap.setCamera(camera)
    }

    /**
     * Only zoom is set, so the centre, bearing and pitch keep their current values.
     */
    fun resetZoom() {
        mapboxMap.setCamera(
            CameraOptions.Builder()
                .zoom(0.0)
                .build()
        )
    }

    fun disableGestures() {
        gestures.apply {
            pitchEnabled = false
            rotateEnabled = false
            scrollEnabled = false
            pinchToZoomEnabled = false
            doubleTapToZoomInEnabled = false
        }
    }

    fun enableGestures() {
        gestures.apply {
            pitchEnabled = true
            scrollEnabled = true
            pinchToZoomEnabled = true
            doubleTapToZoomInEnabled = true
        }
    }

    /**
     * Longitude comes first, as GeoJSON orders coordinates. The "count" property is what
     * heatmapWeight reads through get("count").
     */
    fun bindState(state: HeatmapState.HeatmapAvailable) {

        val featureList = state.clusters.map {
            Feature.fromGeometry(
                Point.fromLngLat(
                    it.longitude,
                    it.latitude,
                )
            ).apply {
                addNumberProperty("count", it.count)
            }
        }

        // An empty cluster list leaves the previous heatmap and camera untouched. The guard is
        // also needed because maxOf throws on an empty list.
        if (state.clusters.isNotEmpty()) {
            val maxCount = state.clusters.maxOf {
                it.count
            }
            // The camera moves immediately, while the heatmap itself is rebuilt only once the
            // style callback runs.
            fitCameraToFeatures(featureList)
            updateHeatmap(
                features = featureList,
                maxCount = maxCount,
            )
        }
    }

    companion object {
        /**
         * Shared by the removal and the add steps, so they must stay identical in both.
         */
        private const val HEATMAP_LAYER_ID = "heatmap-layer"
        private const val HEATMAP_SOURCE_ID = "heatmap-source"
    }
}
