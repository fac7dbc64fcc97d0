/*
 * Holds one video test report as a serializable data class whose six sections are all optional.
 */
package com.dranenor.speedtestmobilereports.model

import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so kotlinx.serialization can decode input that leaves out any of
 * these keys.
 */
@Serializable
data class Video(
    var userResult: VideoUserResult? = null,
    var resolution: VideoResolution? = null,
    var playlist: VideoPlaylist? = null,
    var adaptive: VideoAdaptive? = null,
    var fixed: Array<VideoFixed>? = null,
    var error: VideoError? = null,

)
