// Stand-in for Mapbox Maps SDK v10 (com.mapbox.maps.extension.style.layers.generated, not served by
// a registry): a heat-map layer over a GeoJSON source, drawn as a density field coloured by its
// colour expression.
package com.mapbox.maps.extension.style.layers.generated

import android.graphics.Canvas
import android.graphics.Paint
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import kotlin.math.exp

class HeatmapLayer(layerId: String, val sourceId: String) : Layer(layerId) {
    private var color: Expression? = null
    private var intensity: Expression? = null
    private var weight: Expression? = null
    private var radius: Expression? = null

    fun heatmapColor(expression: Expression) = apply { color = expression }

    fun heatmapIntensity(expression: Expression) = apply { intensity = expression }

    fun heatmapWeight(expression: Expression) = apply { weight = expression }

    fun heatmapRadius(expression: Expression) = apply { radius = expression }

    /** Sums each point's kernel (its weight times the intensity) over a grid and colours the density. */
    internal fun draw(canvas: Canvas, style: Style, map: MapboxMap, width: Int, height: Int) {
        // Only a GeoJSON source is drawn here, so a heat map over a vector source shows nothing,
        // unlike Mapbox, which also draws points from vector sources.
        val source = style.styleSource(sourceId) as? GeoJsonSource ?: return
        val zoom = map.cameraState.zoom
        val radiusPx = number(radius, zoom, emptyMap()) ?: DEFAULT_RADIUS
        val scale = number(intensity, zoom, emptyMap()) ?: 1.0
        val kernels = source.points().map { (point, properties) ->
            val (x, y) = map.pixelForCoordinate(point)
            Triple(x, y, (number(weight, zoom, properties) ?: 1.0) * scale)
        }
        if (kernels.isEmpty()) return
        val sigma2 = 2 * (radiusPx / 3) * (radiusPx / 3)
        val paint = Paint()
        for (y in 0 until height step CELL) {
            for (x in 0 until width step CELL) {
                var density = 0.0
                for ((kx, ky, w) in kernels) {
                    val d2 = (x - kx) * (x - kx) + (y - ky) * (y - ky)
                    if (d2 < radiusPx * radiusPx) density += w * exp(-d2 / sigma2)
                }
                if (density <= 0.0) continue
                // With no colour expression set, nothing is drawn here, unlike Mapbox, whose
                // heatmap-color defaults to a ramp from transparent blue to red.
                val shade = color?.evaluate(zoom, density.coerceAtMost(1.0), emptyMap()) as? Int ?: continue
                paint.color = shade
                canvas.drawRect(x.toFloat(), y.toFloat(), (x + CELL).toFloat(), (y + CELL).toFloat(), paint)
            }
        }
    }

    private fun number(expression: Expression?, zoom: Double, properties: Map<String, Number>) =
        (expression?.evaluate(zoom, 0.0, properties) as? Number)?.toDouble()

    private companion object {
        const val CELL = 4
        const val DEFAULT_RADIUS = 30.0
    }
}

fun heatmapLayer(layerId: String, sourceId: String, block: HeatmapLayer.() -> Unit): HeatmapLayer =
    HeatmapLayer(layerId, sourceId).apply(block)
