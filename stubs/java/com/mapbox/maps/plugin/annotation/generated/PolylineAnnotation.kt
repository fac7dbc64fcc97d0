// Stand-in for Mapbox Maps SDK v10's annotation plugin (not served by a registry): line annotations.
package com.mapbox.maps.plugin.annotation.generated

import android.graphics.Color
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.AnnotationPlugin

class PolylineAnnotation internal constructor(val points: List<Point>, val lineColor: Int, val lineWidth: Double)

class PolylineAnnotationOptions {
    private var points: List<Point> = emptyList()
    private var lineColor: Int = Color.BLACK
    private var lineWidth: Double = 1.0

    fun withPoints(points: List<Point>): PolylineAnnotationOptions = apply { this.points = points.toList() }

    fun withLineColor(lineColor: Int): PolylineAnnotationOptions = apply { this.lineColor = lineColor }

    fun withLineWidth(lineWidth: Double): PolylineAnnotationOptions = apply { this.lineWidth = lineWidth }

    internal fun build() = PolylineAnnotation(points, lineColor, lineWidth)
}

/**
 * Only create exists here, while the Mapbox manager can also update and delete its lines.
 */
class PolylineAnnotationManager internal constructor(private val plugin: AnnotationPlugin) {
    fun create(option: PolylineAnnotationOptions): PolylineAnnotation =
        option.build().also { plugin.add(it) }
}

fun AnnotationPlugin.createPolylineAnnotationManager(): PolylineAnnotationManager = PolylineAnnotationManager(this)
