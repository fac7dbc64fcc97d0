// Stand-in for Mapbox Maps SDK v10's annotation plugin (not served by a registry): keeps the point
// and line annotations made through its managers and draws them on the MapView stand-in.
package com.mapbox.maps.plugin.annotation

import android.graphics.Canvas
import android.graphics.Paint
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.forLine
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotation

class AnnotationPlugin internal constructor(private val mapView: MapView) {

    private val points = mutableListOf<PointAnnotation>()
    private val lines = mutableListOf<PolylineAnnotation>()


    internal fun add(annotation: PointAnnotation) {
        points += annotation
        mapView.invalidate()
    }

    internal fun remove(annotations: Collection<PointAnnotation>) {
        points -= annotations.toSet()
        mapView.invalidate()
    }

    fun removeAnnotationManager(manager: PointAnnotationManager) = manager.deleteAll()

    internal fun add(annotation: PolylineAnnotation) {
        lines += annotation
        mapView.invalidate()
    }

    internal fun clear() {
        points.clear()
        lines.clear()
    }

    internal fun draw(canvas: Canvas, map: MapboxMap) {
        val paint = Paint()
        for (line in lines) {
            paint.forLine(line.lineColor, line.lineWidth.toFloat())
            line.points.zipWithNext { a, b ->
                val (x1, y1) = map.pixelForCoordinate(a)
                val (x2, y2) = map.pixelForCoordinate(b)
                canvas.drawLine(x1.toFloat(), y1.toFloat(), x2.toFloat(), y2.toFloat(), paint)
            }
        }
        for (point in points) {
            val icon = point.iconImage ?: continue
            val (x, y) = map.pixelForCoordinate(point.point)
            // The icon's bottom centre is placed on the point, so icons sit half their height
            // higher than in Mapbox, whose default icon anchor is the centre.
            canvas.drawBitmap(icon, x.toFloat() - icon.width / 2f, y.toFloat() - icon.height, null)
        }
    }
}

val MapView.annotations: AnnotationPlugin
    get() = annotationPlugin
