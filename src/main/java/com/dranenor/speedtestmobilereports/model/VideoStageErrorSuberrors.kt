/*
 * A serializable nested error entry that carries only an optional message, null by default.
 */
package com.dranenor.speedtestmobilereports.model

import kotlinx.serialization.Serializable

@Serializable
data class VideoStageErrorSuberrors(
    var message: String? = null
)
