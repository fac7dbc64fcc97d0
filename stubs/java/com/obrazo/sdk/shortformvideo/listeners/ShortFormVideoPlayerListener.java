package com.obrazo.sdk.shortformvideo.listeners;

import com.obrazo.sdk.shortformvideo.PlayerConstants;
import com.obrazo.sdk.shortformvideo.player.WebViewShortFormVideoPlayer;

/**
 * Stand-in for the crowd measurement SDK core's short-video player listener (not served by any
 * registry): what the WebView player reports while it loads and plays a video.
 */
public interface ShortFormVideoPlayerListener {
    void onVideoUrl(String url);

    void onReady();

    void onFailure(String videoId);

    void onStateChange(PlayerConstants.PlayerState state);

    /** The video's length in seconds. */
    void onDuration(double duration);

    void onProgress(double fraction);

    void onError(WebViewShortFormVideoPlayer.ErrorDomain error, String errorCode);
}
