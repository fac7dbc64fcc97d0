package com.obrazo.sdk.speedtestvideo

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector

/**
 * The view a video test plays in: it owns the test's ExoPlayer, set up by requestViewResolution
 * (adaptive track selection, optionally capped at the view's size) and released with release().
 */
open class VideoTestView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), LifecycleObserver {

    internal var player: ExoPlayer? = null
        private set

    val viewWidth: Int
        get() = width

    val viewHeight: Int
        get() = height

    val isPlaying: Boolean
        get() = player?.isPlaying ?: false

    /**
     * Builds the player once the view's size is known (at once if it is laid out, else after the
     * next layout), then reports success.
     */
    internal fun requestViewResolution(
        limitResolutionToViewSize: Boolean,
        callback: (Result<Unit>) -> Unit
    ) {
        if (!limitResolutionToViewSize || (width > 0 && height > 0)) {
            setUpPlayer(limitResolutionToViewSize)
            callback(Result.Success(Unit))
            return
        }
        post {
            setUpPlayer(limitResolutionToViewSize)
            callback(Result.Success(Unit))
        }
    }

    private fun setUpPlayer(limitResolutionToViewSize: Boolean) {
        val trackSelector = DefaultTrackSelector(context, AdaptiveTrackSelection.Factory(100, 250, 250, 0.7f))
        if (limitResolutionToViewSize && width > 0 && height > 0) {
            trackSelector.setParameters(
                trackSelector.buildUponParameters().setMaxVideoSize(width, height)
            )
        }
        release()
        player = ExoPlayer.Builder(context).setTrackSelector(trackSelector).build()
    }

    internal fun setPlaylistAndPlay(playlist: String) {
        val player = player ?: return
        player.setMediaItem(
            MediaItem.Builder().setUri(playlist).setMimeType("application/x-mpegURL").build()
        )
        player.playWhenReady = true
        player.prepare()
    }

    fun stopPlayback() {
        player?.stop()
    }

    /** Observing the screen's view lifecycle, the player goes with the view. */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun release() {
        player?.release()
        player = null
    }
}
