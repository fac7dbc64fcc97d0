package com.dranenor.speedtest.videosdk.core

import com.obrazo.sdk.speedtestvideo.VideoTestError

/**
 * Player state reported during a test. Stateless cases are singletons; cases carrying values are
 * data classes, so they compare by value. PlayerComplete's mean bitrate may be null.
 */
sealed class VideoTestPlayerEvent: VideoSuiteListener, StageSample {

    /**
     * Video player has started
     *
     * This does not necessarily mean the first frame has rendered or that playback has begun
     */
    object PlayerStarted: VideoTestPlayerEvent()

    /**
     * Video player loading has begun.
     */
    object PlayerBuffering: VideoTestPlayerEvent()

    /**
     * Video player completed initial loading and the first frame has rendered
     */
    data class PlayerFirstFrame(
            val playerHeight: Int,
            val playerWidth: Int
    ): VideoTestPlayerEvent()

    /**
     * Video is playing at the given position
     */
    data class PlayerOnTime(
            val position: Float
    ): VideoTestPlayerEvent()

    /**
     * Video player has paused content
     */
    object PlayerPaused: VideoTestPlayerEvent()

    /**
     * Video player rendition changed - might not be the same as the rendition fetched
     */
    data class PlayerRenditionChange(
            val renditionBitrate: Int
    ): VideoTestPlayerEvent()

    /**
     * Video playback has been aborted
     */
    object PlayerStopped: VideoTestPlayerEvent()

    /**
     * Video playback has ended successfully
     */
    data class PlayerComplete(val meanBitrate: Int?) : VideoTestPlayerEvent()

    /**
     * Video playback has ended but didn't finish
     */
    data class PlayerError(val error: VideoTestError): VideoTestPlayerEvent()
}
