/*
 * Holds video measurements as a serializable data class; each property is nullable and defaults to
 * null, so input may omit any of them.
 */
package com.dranenor.speedtestmobilereports.model

import kotlinx.serialization.Serializable

/**
 * Because events is an Array, the generated equals and hashCode compare it by reference, not by
 * contents.
 */
@Serializable
data class VideoFixed(
    var elapsedMs: Int? = null,
    var timeToFirstFrameMs: Int? = null,
    var advanceCriteriaMet: Boolean? = null,
    var meanBitrate: Int? = null,
    var stallMs: Int? = null,
    var stallRatio: Float? = null,
    var stallPercentage: Float? = null,
    var rendition: String? = null,
    var error: VideoStageError? = null,
    var events: Array<VideoFixedEvent>? = null,
)
