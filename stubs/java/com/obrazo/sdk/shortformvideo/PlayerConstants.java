package com.obrazo.sdk.shortformvideo;

/**
 * Stand-in for the crowd measurement SDK core's short-video player constants (not served by any
 * registry): the states the WebView player reports.
 */
public final class PlayerConstants {
    private PlayerConstants() {
    }

    public enum PlayerState {
        UNKNOWN, BUFFERING, PLAYING, PAUSED, STALLED, ENDED
    }
}
