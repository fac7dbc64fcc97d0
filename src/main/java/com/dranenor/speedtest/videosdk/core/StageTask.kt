package com.dranenor.speedtest.videosdk.core

/**
 * What a running stage hears from its player (the listener VideoPlayerImpl reports to; written from
 * its calls): each player event as it happens.
 */
interface StageTask {
    fun onPlayerEvent(event: VideoTestPlayerEvent)
}
