/*
 * Serializable record of one adaptive video event; every field is nullable with a null default, so
 * absent keys decode as null.
 */
package com.dranenor.speedtestmobilereports.model

import kotlinx.serialization.Serializable

@Serializable
data class VideoAdaptiveEvent(
    var type: Type? = null,
    var elapsedMs: Int? = null,
    var bitrate: Int? = null,
    var rendition: String? = null,
    var startTimestamp: Long? = null,
) {

    /**
     * Constants serialize by their declared names, so renaming one changes the encoded value.
     */
    @Serializable
    enum class Type {
        cancel,
        complete,
        failure,
        firstFrame,
        preplayBuffer,
        renditionShift,
        resume,
        stalling,
        start;
    }


}
