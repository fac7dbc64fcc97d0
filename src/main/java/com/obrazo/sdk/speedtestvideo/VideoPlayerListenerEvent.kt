package com.obrazo.sdk.speedtestvideo

// VideoPlayer listener events - driven by
// interactions with the player itself
internal sealed class VideoPlayerListenerEvent: VideoTestListenerEvent() {



    // Error reported by the player
    data class PlayerError(val error: VideoTestError): VideoPlayerListenerEvent()

    // The player is buffering before the first frame is shown
    object PlayerPreplayBuffer : VideoPlayerListenerEvent()

    // Bitrate of the rendition currently being played
    data class PlayerRenditionChange(
        val renditionBitrate: Int
    ): VideoPlayerListenerEvent() { }

    // On successful complete of a session, the meanBitrate
    // is the mean bitrate of the session if
    // it can be determined
    data class PlayerComplete(
        val meanBitrate: Int?
    ): VideoPlayerListenerEvent() { }

    // Cancel
    object PlayerCancel: VideoPlayerListenerEvent() { }

    // Playback stalled while buffering
    object PlayerStall: VideoPlayerListenerEvent()

    // Playback resumed after a stall
    object PlayerPlay: VideoPlayerListenerEvent()

    // Current playback position in seconds
    data class PlayerOnTime(val position: Float): VideoPlayerListenerEvent() {}


    // Info about the first frame, such as height, width
    data class PlayerFirstFrame(
        val playerHeight: Int,
        val playerWidth: Int
    ): VideoPlayerListenerEvent() {}
}
