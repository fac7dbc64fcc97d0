/*
 * Stand-in for ExoPlayer's UI module (com.google.android.exoplayer2:exoplayer-ui, which no registry
 * here serves): the player view the video SDK's VideoTestView hosts. It shows the player's video on
 * a SurfaceView; it draws no playback controls.
 */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Player;

public class StyledPlayerView extends FrameLayout {
    private final SurfaceView surfaceView;
    @Nullable
    private Player player;
    private boolean useController = true;

    public StyledPlayerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Whether playback controls would be shown; this stand-in draws none either way. */
    public void setUseController(boolean useController) {
        this.useController = useController;
    }

    @Nullable
    public Player getPlayer() {
        return player;
    }

    /** Moves the video output from the previous player (if any) to the given one. */
    public void setPlayer(@Nullable Player player) {
        if (this.player == player) {
            return;
        }
        if (this.player != null) {
            this.player.clearVideoSurfaceView(surfaceView);
        }
        this.player = player;
        if (player != null) {
            player.setVideoSurfaceView(surfaceView);
        }
    }

    /** The host's pause: a SurfaceView needs nothing paused. */
    public void onPause() {
    }

    /** The host's resume: a SurfaceView needs nothing resumed. */
    public void onResume() {
    }
}
