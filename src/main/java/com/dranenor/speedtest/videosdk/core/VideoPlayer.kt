package com.dranenor.speedtest.videosdk.core

/**
 * One stage's player over the host's VideoTestView (VideoPlayerImpl implements it, VideoStage
 * drives it; written from their members): prepare starts the playlist, stop ends it, and the stage
 * set as listener gets the player's events.
 */
interface VideoPlayer {
    var listener: StageTask?

    fun prepare()

    fun stop()

    /** The host side of attaching a player to the view (VideoPlayerHolder implements it). */
    interface VideoPlayerListener {
        fun onAttach(videoPlayer: VideoPlayer)

        fun onDetach()

        fun isAttached(): Boolean
    }
}
