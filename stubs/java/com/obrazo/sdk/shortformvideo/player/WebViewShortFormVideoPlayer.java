package com.obrazo.sdk.shortformvideo.player;

import android.content.Context;

import com.obrazo.sdk.shortformvideo.listeners.ShortFormVideoPlayerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in for the crowd measurement SDK core's WebView short-video player (not served by
 * any registry; its player page is not in the tree): it plays nothing, so every video it is asked
 * to load is reported to the listeners as failed to start.
 */
public class WebViewShortFormVideoPlayer {
    public enum ErrorDomain {
        PLAYER, NETWORK
    }

    private final List<ShortFormVideoPlayerListener> listeners = new ArrayList<>();
    private float volume = 1F;

    public WebViewShortFormVideoPlayer(Context context) {
    }

    public synchronized void addListener(ShortFormVideoPlayerListener listener) {
        listeners.add(listener);
    }

    public synchronized void removeListener(ShortFormVideoPlayerListener listener) {
        listeners.remove(listener);
    }

    public void loadVideo(String videoUrl, String playerTemplate) {
        List<ShortFormVideoPlayerListener> current;
        synchronized (this) {
            current = new ArrayList<>(listeners);
        }
        for (ShortFormVideoPlayerListener listener : current) {
            listener.onFailure(videoUrl);
        }
    }

    public void play() {
    }

    public void stop() {
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }
}
