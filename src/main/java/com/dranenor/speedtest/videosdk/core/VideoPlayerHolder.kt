/*
 * Attaches a VideoPlayerImpl to the given VideoTestView when the player asks, and detaches it
 * again. A player of any other VideoPlayer type is ignored, so isAttached stays false for it.
 */
package com.dranenor.speedtest.videosdk.core

class VideoPlayerHolder(private val videoView: VideoTestView) : VideoPlayer.VideoPlayerListener {

    private var player: VideoPlayerImpl? = null

    override fun onDetach() {
        // Detaching before dropping the reference lets the player cancel its ticker and release
        // the view's player.
        player?.detach()
        player = null
    }

    override fun isAttached(): Boolean = player != null

    override fun onAttach(videoPlayer: VideoPlayer) {
        if (videoPlayer is VideoPlayerImpl) {
            videoPlayer.attach(videoView);
            player = videoPlayer;
        }
    }
}
