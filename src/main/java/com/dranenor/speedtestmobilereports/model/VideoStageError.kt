/*
 * Holds a serializable video-stage error with an optional type, message and nested suberrors, all
 * null by default.
 */
package com.dranenor.speedtestmobilereports.model

import kotlinx.serialization.Serializable

@Serializable
data class VideoStageError(
    var type: Type? = null,
    var message: String? = null,
    var suberrors: Array<VideoStageErrorSuberrors>? = null
) {
    @Serializable
    enum class Type {
        playerError,
        userCancel,
        userBackground,
        unknown,
        startTimeout,
        timeout,
    }
}
