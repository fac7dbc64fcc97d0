/*
 * Immutable value pairing a count with one latitude and longitude point.
 */
package com.dranenor.downdetectorcore.domain

data class DdHeatmapCluster(
    val count: Long,
    val lat: Double,
    val lng: Double,
)
