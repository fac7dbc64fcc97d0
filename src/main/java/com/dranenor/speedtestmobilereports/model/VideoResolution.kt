/*
 * Serializable pair of optional pixel dimensions; missing fields decode as null.
 */
package com.dranenor.speedtestmobilereports.model

import kotlinx.serialization.Serializable

@Serializable
data class VideoResolution (
    var widthPx: Int? = null,
    var heightPx: Int? = null
)
