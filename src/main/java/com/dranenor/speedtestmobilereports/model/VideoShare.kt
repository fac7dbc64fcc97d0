/*
 * Serializable wrapper holding one optional VideoShareUserResult, left null when absent from
 * input.
 */
package com.dranenor.speedtestmobilereports.model

import kotlinx.serialization.Serializable

@Serializable
data class VideoShare (
    var userResultShare: VideoShareUserResult? = null
)
