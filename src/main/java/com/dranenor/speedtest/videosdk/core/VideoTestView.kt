/*
 * Hosts a `StyledPlayerView` with its controller hidden and records its own size once, after the
 * first layout. It builds an ExoPlayer whose track selection can be capped to that size, plays an
 * HLS playlist, and releases the player at a lifecycle point chosen by API level. Layout should
 * finish before `setupPlayer(true)`, and `setupPlayer` must run before `setPlaylistAndPlay`. Once
 * `releasePlayer` runs, the playback calls log an exception and return until a new player is set
 * up.
 */
package com.dranenor.speedtest.videosdk.core

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.dranenor.android.AndroidVersion
import com.dranenor.tools.logging.Logger

/**
 * View hosting the player used to play the video test stream.
 */
open class VideoTestView @kotlin.jvm.JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), LifecycleObserver {

    private val logger = FileLogger("VideoTestView.kt")

    /**
     * Stays 0 until the first global layout. Later resizes are not reflected in these values.
     */
    var videoViewWidth: Int = 0
        private set
    var videoViewHeight: Int = 0
        private set

    private val playerView = com.google.android.exoplayer2.ui.StyledPlayerView(context, attrs, defStyleAttr).apply {
        // default behavior is to show this, we do not want that
        setUseController(false)
    }

    /**
     * Null before `setupPlayer` and after `releasePlayer`.
     */
    internal open val player: com.google.android.exoplayer2.ExoPlayer?
        get() = playerView.player as com.google.android.exoplayer2.ExoPlayer?

    init {
        // Record the size of this view once it has been laid out
        addView(playerView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself immediately, so only the first layout's size is
                // recorded.
                this@VideoTestView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                videoViewWidth = this@VideoTestView.width
                videoViewHeight = this@VideoTestView.height
            }
        })
    }

    open fun setupPlayer(constraintVideoToViewSize: Boolean) {
        // `AdaptiveTrackSelection` switches renditions using bandwidth measured by the meter
        // passed to the player below. The three durations are in milliseconds, and 0.7f is the
        // fraction of measured bandwidth a selection may use.
        val trackSelector =
                DefaultTrackSelector(
                    context,
                    AdaptiveTrackSelection.Factory(
                            100,
                            250,
                            250,
                            0.7f
                    )
                )

        // Constraints of the display view
        val trackSelectionParameters: DefaultTrackSelector.Parameters

        // With constraints on, a 1080x608 view excludes any rendition wider than 1080 or taller
        // than 608. Because exceeding constraints is disabled, no larger rendition is chosen as a
        // fallback.
        if (constraintVideoToViewSize) {
            // Set video fetch parameters to fit the view
            logger.debug("Configuring video view with constraints { width = $videoViewWidth ; height = $videoViewHeight}")
            // Only logs, then carries on, so the builder below still receives the zero values.
            if (videoViewWidth == 0 || videoViewHeight == 0){
                Logger.logException(RuntimeException("Attempting to initialize ExoPlayer when view not measured"))
            }
            trackSelectionParameters = DefaultTrackSelector.Parameters
                    .Builder(context)
                    .setMaxVideoSize(videoViewWidth, videoViewHeight)
                    .setExceedVideoConstraintsIfNecessary(false)
                    .build()
        } else {
            logger.debug("Configuring video view with no constrains")

            // No constraints of dimensions
            trackSelectionParameters = DefaultTrackSelector.Parameters.Builder(context).build()
        }

        // Configure new selector
        trackSelector.setParameters(trackSelectionParameters)

        playerView.player = com.google.android.exoplayer2.ExoPlayer.Builder(context)
                .setBandwidthMeter(com.google.android.exoplayer2.upstream.DefaultBandwidthMeter.Builder(context).build())
                .setTrackSelector(trackSelector)
                .build()
    }

    open val isPlayerPlaying: Boolean
        get() {
            // Reports false when no player exists.
            return player?.isPlaying ?: false
        }

    open fun releasePlayer() {
        playerView.player?.release()
        // Nulling the player after release makes later calls take their "not ready" branches.
        playerView.player = null
    }

    open fun stopPlayback() {
        val player = playerView.player
        if (player == null) {
            // Both guards log an exception and return without touching the player.
            Logger.logException(IllegalStateException("Trying to stop a video when view is not ready"))
            return
        }

        if (!player.isPlaying) {
            Logger.logException(IllegalStateException("Trying to stop a video when player is not actually playing"))
            return
        }

        player.stop()
    }

    internal open fun setPlaylistAndPlay(playlist: String) {
        val player = playerView.player
        if (player == null) {
            Logger.logException(IllegalStateException("Trying to set playlist when view is not ready"))
            return
        }

        // The MIME type is set explicitly, so the URI is treated as an HLS playlist whatever its
        // extension.
        val mediaItem = com.google.android.exoplayer2.MediaItem.Builder().setUri(playlist).setMimeType("application/x-mpegURL").build()
        player.setMediaItem(mediaItem)

        // Start playing as soon as the player is prepared
        player.setPlayWhenReady(true)
        // `setPlayWhenReady(true)` comes before `prepare`, so playback begins as soon as
        // preparation completes.
        player.prepare()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // On API 24 and above the player survives pause and is released only here.
        if (AndroidVersion.getSdkVersion() >= Build.VERSION_CODES.N) {
            releasePlayer()
        }
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // Below API 24 the player is released on pause instead of on destroy
        if (AndroidVersion.getSdkVersion() < Build.VERSION_CODES.N) {
            releasePlayer()
        }
        // Forwarded to the player view at every API level, whether or not the player was released.
        playerView.onPause()
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        playerView.onResume()
    }
}
