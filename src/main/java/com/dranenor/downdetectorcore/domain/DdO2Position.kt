/*
 * Float coordinate pair whose constructor takes longitude first, then latitude.
 */
package com.dranenor.downdetectorcore.domain

data class DdO2Position(
    val lng: Float,
    val lat: Float,
)
