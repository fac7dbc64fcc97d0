/*
 * Wraps the host view's ExoPlayer and turns its state and analytics callbacks into
 * VideoTestPlayerEvents for the listener. An internal state moves from Idle to Preparing on
 * prepare, to Ready on the first ready callback, and back to Idle when playback ends or goes idle.
 * A stop call moves it to Stopped instead. The ticker reports the playback position only in Ready,
 * and errors recorded on the way decide whether idle is reported as an error or as completion.
 * Call attach before prepare, because prepare plays through the attached view.
 */
package com.dranenor.speedtest.videosdk.core

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.dranenor.speedtest.videosdk.core.config.Rendition
import com.obrazo.sdk.speedtestvideo.VideoTestError
import com.dranenor.speedtest.videosdk.core.config.Resolution2

internal class VideoPlayerImpl(private val playlist: String,
                               renditionList: List<Rendition>,
                               private val stageType: VideoStage2,
                               private val ticker: Ticker,
                               private val exceptionMixin: ExceptionReporter) : VideoPlayer {

    private val logger = FileLogger("VideoPlayerImpl.kt")

    /**
     * Set by a buffering callback while Preparing or Ready. onReady then sends PlayerBuffering
     * once and clears it.
     */
    private var stalled = false
    /**
     * Cleared by prepare so the first-frame event fires once per prepare.
     */
    private var firstFrameShown = false
    private var state: PlayerState = PlayerState.Idle
    private var hostView: VideoTestView? = null
    /**
     * Cleared by prepare and read by onIdle. A non-null value turns the idle report into
     * PlayerError.
     */
    var playbackError: ExoPlaybackException? = null
    override var listener: StageTask? = null
    val renditionSelector = BitrateLookup(renditionList)

    init {
        // reports the playback position every 60 ms while playing
        ticker.schedule(60L) {
            // Only Ready reports. Position is turned from milliseconds into seconds, so 2500 ms
            // becomes 2.5.
            if (state == PlayerState.Ready) {
                hostView?.player?.let {
                    val position = it.currentPosition.toFloat() / 1000
                    listener?.onPlayerEvent(VideoTestPlayerEvent.PlayerOnTime(position))
                }
            }
        }
    }

    private val eventListener = object : AnalyticsListener {
        override fun onPlayerError(eventTime: AnalyticsListener.EventTime, error: PlaybackException) {
            logger.debug("VideoPlayer: Exo Player onPlayerError error=$error")
            // A PlaybackException that is not an ExoPlaybackException stores null here, so the
            // following idle reports PlayerComplete.
            playbackError = error as? ExoPlaybackException
        }

        override fun onVideoSizeChanged(eventTime: AnalyticsListener.EventTime, width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {
            logger.debug("VideoPlayer: Exo Player onVideoSizeChanged width=$width height=$height")
            val resolution = Resolution2(height, width)
            // When bitrateFor finds no match for the size, no rendition event is sent.
            renditionSelector.bitrateFor(resolution)?.let {
                logger.debug("VideoPlayer: Exo Player onVideoSizeChanged closest match: $it")
                listener?.onPlayerEvent(VideoTestPlayerEvent.PlayerRenditionChange(it))
            }
        }
    }

   private val exoListener = object : Player.Listener {
        // player states: 1 idle, 2 buffering, 3 ready, 4 ended
        override fun onPlaybackStateChanged(state: Int) {
            // Ended and idle both go to onIdle. Any other value is ignored.
            when (state) {
                2 -> onBuffer()
                4 -> onIdle()
                1 -> onIdle()
                3 -> onReady()
            }
        }
    }

    private fun onFirstFrame() {
        // Runs only from Preparing, so a ready callback after stop or idle sends no first-frame
        // event. Width and height fall back to 0 without a host view.
        if (state != PlayerState.Preparing) return
        state = PlayerState.Ready
        logger.debug("VideoPlayer: onFirstFrame")
        listener?.onPlayerEvent(VideoTestPlayerEvent.PlayerFirstFrame(hostView?.videoViewHeight
                ?: 0, hostView?.videoViewWidth
                ?: 0))
        firstFrameShown = true
    }

    private fun onBuffer() {
        // Buffering outside Preparing or Ready is ignored. A stall while Ready sends
        // PlayerStopped, and one while Preparing sends PlayerPaused.
        if (state.isActive()) {
            logger.debug("VideoPlayer: onBuffer (stalled)")
            stalled = true
            if (state == PlayerState.Ready) {
                listener?.onPlayerEvent(VideoTestPlayerEvent.PlayerStopped)
            } else if (state == PlayerState.Preparing) {
                listener?.onPlayerEvent(VideoTestPlayerEvent.PlayerPaused)
            }
        }
    }

    private fun onIdle() {
        // Both stop() and the player's own idle or ended callback reach here, and this guard sends
        // only the first report of a cycle.
        if (state != PlayerState.Idle) {
            state = PlayerState.Idle
            ticker.cancel()

            logger.debug("VideoPlayer: onIdle")
            // A recorded error becomes PlayerError. With none, the elvis branch sends
            // PlayerComplete(null).
            playbackError?.let {
              val errorDescription = exceptionMixin.describe(it)
                    val exceptionCauses = exceptionMixin.buildReports(it)
                    // A renderer error whose cause is a decoder initialization failure becomes
                    // VideoMediaCodecException. Every other error becomes
                    // VideoPlayerPlaybackException.
                    val playbackErrorX = when (it.type) {
                        ExoPlaybackException.TYPE_RENDERER -> {
                            if (it.rendererException is MediaCodecRenderer.DecoderInitializationException) {
                                VideoTestError.VideoMediaCodecException(it, exceptionCauses, errorDescription)
                            } else {
                                VideoTestError.VideoPlayerPlaybackException(it, exceptionCauses, errorDescription)
                            }
                        }
                        else -> {
                            VideoTestError.VideoPlayerPlaybackException(it, exceptionCauses, errorDescription)
                        }
                    }
                listener?.onPlayerEvent(VideoTestPlayerEvent.PlayerError(playbackErrorX))
            } ?:
                listener?.onPlayerEvent(VideoTestPlayerEvent.PlayerComplete(null))
        }
    }

    private fun onReady() {
        // ensures onFirstFrame has run before handling the ready state
        if (!firstFrameShown) {
            onFirstFrame()
        }

        // Continues only if the state is Ready. Example: ready after a Ready-state stall sends
        // PlayerBuffering, clears stalled and starts the ticker. With HandlerTicker a second start
        // while running is ignored.
        if (state != PlayerState.Ready) return
        logger.debug("VideoPlayer: onPlaybackStateChanged (ready)")
        if (stalled) {
            listener?.onPlayerEvent(VideoTestPlayerEvent.PlayerBuffering)
        }
        stalled = false
        ticker.start()
    }

    override fun prepare() {
        firstFrameShown = false
        playbackError = null
        state = PlayerState.Preparing
        // Without an attached view nothing plays, but the state is still Preparing.
        hostView?.setPlaylistAndPlay(playlist)
    }

    fun attach(hostView: VideoTestView) {
        // setupPlayer must come first so that hostView.player exists when the listeners are added.
        // The player is adaptive only for AdaptiveStageType.
        hostView.setupPlayer(stageType == VideoStage2.AdaptiveStageType)
        hostView.player?.apply {
            addListener(exoListener)
            addAnalyticsListener(eventListener)
        }
        this.hostView = hostView
    }

    fun detach() {
        // Cancels position ticks first, then removes both listeners before the view releases its
        // player.
        ticker.cancel()
        hostView?.player?.removeListener(exoListener)
        hostView?.player?.removeAnalyticsListener(eventListener)
        hostView?.releasePlayer()
        hostView = null
    }

    override fun stop() {
       // A second stop, or a stop after idle, does nothing.
       if (state.isStopped()) {
            return
        }

        // Stopped is not Idle, so onIdle below, or the idle callback that stopPlayback brings,
        // still reports once.
        state = PlayerState.Stopped
        // A null view counts as not playing, so onIdle reports right away.
        if (hostView?.isPlayerPlaying == true) {
            hostView?.stopPlayback()
        } else {
            // not playing: report the idle state directly
            onIdle()
        }

        logger.debug("VideoPlayer: stop()")
    }
}
