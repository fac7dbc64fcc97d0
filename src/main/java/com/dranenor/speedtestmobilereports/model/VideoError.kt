package com.dranenor.speedtestmobilereports.model

import kotlinx.serialization.Serializable

/**
 * Video error which occurs during the playback.
 */
@Serializable
public data class VideoError(
    public var type: Type? = null,
    public var message: String? = null,
    public var suberrors: Array<VideoErrorSuberrors>? = null
) {

    @Serializable
    public enum class Type {
        /** Failed to fetch config file */
        noConfig,

        /** Failed to fetch playlist */
        noPlaylist,

        /** Player emitted error */
        playerError,

        /** User cancelled the test */
        userCancel,

        /** User cancelled the test while the application is in background */
        userBackground,

        /** Unknown error */
        unknown,

        /** Playback did not start before the start timeout */
        startTimeout,

        /** Playback did not complete before the timeout */
        timeout,
    }
}
