package com.dranenor.speedtest.consumermapssdk.core

/**
 * Pairs a map position with a zoom level; toString lists both.
 */
data class O2CameraState(
    val position: Position,
    val zoom: Double
) {
    override fun toString(): String {
        return "O2CameraState(position=$position, zoom=$zoom)"
    }
}
