/*
 * Holds one indicator entry decoded by kotlinx.serialization, with property names matching the
 * JSON keys.
 */
package com.dranenor.downdetectorcore.data.api

import kotlinx.serialization.Serializable

@Serializable
data class IndicatorDTO(
    val amount: Int,
    val count: Int,
    val indicator: String,
    val percentage: Double,
    val slug: String,
)
