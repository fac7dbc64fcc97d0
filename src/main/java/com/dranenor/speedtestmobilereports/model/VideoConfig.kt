/*
 * Holds a kotlinx-serializable initiation kind and an external IP string; video is the only
 * initiation kind.
 */
package com.dranenor.speedtestmobilereports.model

import kotlinx.serialization.Serializable

@Serializable
data class VideoConfig(
    var initiation: Initiation,
    var externalIp: String,
) {
    @Serializable
    enum class Initiation {
        video
    }
}
