/*
 * Holds one serializable heatmap cluster: a count at a point, read from JSON keys latitude and
 * longitude.
 */
package com.dranenor.downdetectorcore.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("com.dranenor.downdetectorcore.data.api.DdHeatmapClusterDTO")
@Serializable
data class DdHeatmapClusterDTO(val count: Long, @SerialName("latitude")  val lat: Double, @SerialName("longitude") val lng: Double)
