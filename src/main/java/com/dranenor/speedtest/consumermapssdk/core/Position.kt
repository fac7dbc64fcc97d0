package com.dranenor.speedtest.consumermapssdk.core

/**
 * Longitude comes first, matching Point.fromLngLat.
 */
data class Position(val lng: Double, val lat: Double) {
    /**
     * Prints the O2Position label rather than the class name.
     */
    override fun toString(): String {
        return "O2Position(lng=$lng, lat=$lat)"
    }
}

/**
 * The name the map SDK's callers use for a position.
 */
typealias O2Position = Position
