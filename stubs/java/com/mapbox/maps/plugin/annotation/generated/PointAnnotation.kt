// Stand-in for Mapbox Maps SDK v10's annotation plugin (not served by a registry): point annotations.
package com.mapbox.maps.plugin.annotation.generated

import android.graphics.Bitmap
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.AnnotationPlugin

class PointAnnotation internal constructor(val point: Point, val iconImage: Bitmap?)

class PointAnnotationOptions {
    private var point: Point? = null
    private var iconImage: Bitmap? = null

    fun withPoint(point: Point): PointAnnotationOptions = apply { this.point = point }

    fun withIconImage(iconImage: Bitmap): PointAnnotationOptions = apply { this.iconImage = iconImage }

    /**
     * A missing point throws IllegalArgumentException here, where Mapbox throws its own annotation
     * exception for a missing geometry.
     */
    internal fun build() = PointAnnotation(
        requireNotNull(point) { "point is required" },
        iconImage
    )
}

class PointAnnotationManager internal constructor(private val plugin: AnnotationPlugin) {
    private val made = mutableListOf<PointAnnotation>()

    fun create(option: PointAnnotationOptions): PointAnnotation =
        option.build().also { made += it; plugin.add(it) }

    fun deleteAll() {
        plugin.remove(made)
        made.clear()
    }
}

fun AnnotationPlugin.createPointAnnotationManager(): PointAnnotationManager = PointAnnotationManager(this)
