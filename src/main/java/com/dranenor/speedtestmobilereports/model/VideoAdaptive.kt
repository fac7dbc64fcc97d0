/*
 * Holds the results of an adaptive video test stage as a serializable record in which every field
 * is nullable and defaults to null, so any subset can stay unset.
 */
package com.dranenor.speedtestmobilereports.model

import kotlinx.serialization.Serializable

/**
 * Under default Json settings, fields still at their null default are left out when encoding, and
 * fields absent from the input decode as null.
 */
@Serializable
data class VideoAdaptive(
    var elapsedMs: Int? = null,
    var timeToFirstFrameMs: Int? = null,
    var meanBitrate: Int? = null,
    var meanIndicatedBitrate: Int? = null,
    var renditionShifts: Int? = null,
    var stallMs: Int? = null,
    var stallRatio: Float? = null,
    var stallPercentage: Float? = null,
    var advanceCriteriaMet: Boolean?=null,
    var startRendition: String? = null,
    var endRendition: String? = null,
    var majorityRendition: String? = null,
    var error: VideoStageError? = null,
    var events: Array<VideoAdaptiveEvent>? = null
)
