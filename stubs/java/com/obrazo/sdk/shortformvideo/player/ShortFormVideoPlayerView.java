package com.obrazo.sdk.shortformvideo.player;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the crowd measurement SDK core's short-video player view (not served by any
 * registry): the frame the player is laid out in; start shows it and keeps the screen on,
 * release hides and empties it.
 */
public class ShortFormVideoPlayerView extends FrameLayout {
    public ShortFormVideoPlayerView(Context context) {
        super(context);
    }

    public void start() {
        setVisibility(View.VISIBLE);
        setKeepScreenOn(true);
    }

    public void release() {
        setKeepScreenOn(false);
        removeAllViews();
        setVisibility(View.GONE);
    }
}
