package com.obrazo.sdk.speedtestvideo

import com.obrazo.sdk.speedtestvideo.config.Rendition
import com.obrazo.sdk.speedtestvideo.config.Resolution
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.video.VideoSize

// Wrapper around ExoPlayer with injectable collaborators
internal interface VideoPlayer {

    // Start playback of the playlist
    fun play2(

    )

    // Set a listener to handle events created by the video player itself.
    fun setListener(
        listener: VideoPlayerListener?
    )

    // Stop playback if it is active or about to become active
    fun stop(

    )

    // Hosts the video view that a player attaches to
interface Host {

        // Whether or not this host has an attached player
        fun isAttached(

        ): Boolean

        // Attach the specified player to this host. The host will then call the callback
        // once the player has had it's video view attached.
        fun attach(
            videoPlayer: VideoPlayer,
            limitResolutionToViewSize: Boolean,
            callback: (Result<Unit>) -> Unit)

        // Detach and release the attached player
        fun release(

        )
    }

    fun interface Factory {

        fun create(
            playlist: String,
            renditionList: List<Rendition>

        ): VideoPlayer
    }

    class Impl(
        private val playlist: String,
        renditionList: List<Rendition>,
        private val ticker: TimerTicker

    ): VideoPlayer {

        private val resolutionBitrateConverter = VideoResolutionBitrateConverter(renditionList)

        // There can only be one listener for video player events
        private var listener: VideoPlayerListener? = null

        // Callbacks can be called multiple times from the player, so we use state machine to
        // make sure we only handle the first one - otherwise we'd have to be acutely aware
        // of all the state, which is not practical
        private var state: State = State.Inactive
        private var view: VideoTestView? = null
        private var logger = Logger("VideoPlayer.kt")

        private var stalled = false
        private var firstFrameShown = false

        // Last error reported by the player, delivered once playback goes idle
        private var playbackException: ExoPlaybackException? = null

        // Report the playback position on every tick
        init {

            // onTick emits nothing unless state is Active, so scheduling here, before any view is
            // attached, produces no events.
            ticker.schedule(60L, ::onTick)
        }

        override fun play2(
        ) {

            // Reset so a second play2 on the same instance reports its first frame again.
            firstFrameShown = false
            // State moves to ToActive before playback is requested, so callbacks fired during
            // setPlaylistAndPlay already see ToActive.
            state = State.ToActive

            logger.log("VideoPlayer: play() called with playlist: $playlist")
            view?.setPlaylistAndPlay(playlist)
        }

        // Cleanup our listeners from player.
        private fun detachPlayer(

        ) {

            ticker.cancel()
            view?.player?.removeListener(playerListener)
            view?.player?.removeAnalyticsListener(analyticsListener)
            // After view is cleared, play2 and onTick do nothing, and stop sees isPlaying as
            // false.
            view?.release()
            view = null
        }

        override fun setListener(
            listener: VideoPlayerListener?

        ) {

            this.listener = listener
        }
        
       private fun handleVideoSizeChange(width: Int, height: Int) {
            logger.log("VideoPlayer: handleVideoSizeChange width=$width height=$height")

            // Arguments go height first, so a 1280×720 frame is passed as (720, 1280).
            val resolution = Resolution(height, width)
            val bitrate = resolutionBitrateConverter.bitrateFor(resolution)
            // With no matching rendition only a warning is logged and the listener hears nothing.
            if (bitrate != null) {
                logger.log("VideoPlayer: Matched bitrate: $bitrate")
                listener?.onEvent(VideoPlayerListenerEvent.PlayerRenditionChange(renditionBitrate = bitrate))
            } else {
                logger.warn("VideoPlayer: Could not find bitrate for resolution $resolution")
            }
        }


        private val analyticsListener: AnalyticsListener = object : AnalyticsListener {

            override fun onVideoSizeChanged(
                eventTime: AnalyticsListener.EventTime,
                videoSize: VideoSize

            ) {
                logger.log("VideoPlayer: AnalyticsListener onVideoSizeChanged width=${videoSize.width} height=${videoSize.height}")
                // Size changes can arrive both here and through playerListener, so one change may
                // emit PlayerRenditionChange twice.
                handleVideoSizeChange(videoSize.width, videoSize.height)
            }

            override fun onPlayerError(
                eventTime: AnalyticsListener.EventTime,
                error: PlaybackException

            ) {

                logger.log("VideoPlayer: Exo Player onPlayerError error=${error}")
                // Only stored here; a later error overwrites an earlier one, and it is reported
                // when onIdle runs.
                playbackException = error as ExoPlaybackException
            }

            override fun onDownstreamFormatChanged(
                eventTime: AnalyticsListener.EventTime,
                mediaLoadData: MediaLoadData,

            ) {

                logger.log("VideoPlayer: onDownstreamFormatChanged callback triggered!")
                // A load without a track format is ignored.
                val format = mediaLoadData.trackFormat ?: return
                logger.log("VideoPlayer: Track format changed - width=${format.width}, height=${format.height}, bitrate=${format.bitrate}")
                
                // Use video size in bitrate matching
                if (format.width > 0 && format.height > 0) {
                    // Dimensions take priority over the reported bitrate. The > 0 checks also
                    // exclude Format.NO_VALUE (-1).
                    handleVideoSizeChange(format.width, format.height)
                } else if (format.bitrate > 0) {
                    // Fallback to direct bitrate
                    logger.log("VideoPlayer: Using bitrate directly: ${format.bitrate}")
                    listener?.onEvent(VideoPlayerListenerEvent.PlayerRenditionChange(renditionBitrate = format.bitrate))
                }
            }
        }

        private val playerListener = object : Player.Listener {

            override fun onVideoSizeChanged(videoSize: VideoSize) {

                logger.log("VideoPlayer: Player.Listener onVideoSizeChanged width=${videoSize.width} height=${videoSize.height}")
                handleVideoSizeChange(videoSize.width, videoSize.height)
            }

            override fun onPlaybackStateChanged(
                exoPlayerState: Int

            ) {

                when (exoPlayerState) {

                    // Idle state means we are done playing
                    0 -> Unit
                    // Values 1 and 4 both lead to onIdle, whose state guard keeps the terminal
                    // event to one per activation.
                    1 -> onIdle()

                    // Buffer is tracked through here
                    2 -> onBuffer()

                    // Ready state means playback is activated
                    3 -> onPlaybackStateChanged()

                    // Ended state for playback - same as idle
                    4 -> onIdle()
                }
            }
        }

        private fun onFirstFrame(

        ) {

            // Only the ToActive to Active transition reports; repeated calls are no-ops.
            when (state) {

                // Playback starts when the first frame is loaded
                is State.ToActive -> {

                    state = State.Active
                    logger.log("VideoPlayer: onFirstFrame")
                    // Height is passed before width, and both fall back to 0 when no view is
                    // attached.
                    listener?.onEvent(VideoPlayerListenerEvent.PlayerFirstFrame(view?.viewHeight ?: 0, view?.viewWidth ?: 0))
                    firstFrameShown = true
                }
                else -> Unit
            }
        }

        private fun onBuffer(

        ) {

            // Copying state into a local lets it smart-cast to ActiveOrActivating for the nested
            // when.
            when (val state = state) {

                // Buffering while preparing to play
                is State.ActiveOrActivating -> {

                    logger.log("VideoPlayer: onBuffer (stalled)")
                    // Set for pre-play buffering as well, so the first ready after a
                    // PlayerPreplayBuffer also emits PlayerPlay.
                    stalled = true
                    when (state) {

                        // Buffering after playing
                        State.Active -> listener?.onEvent(VideoPlayerListenerEvent.PlayerStall)

                        // Buffer before playing
                        State.ToActive -> listener?.onEvent(VideoPlayerListenerEvent.PlayerPreplayBuffer)
                    }
                }
                else -> Unit
            }
        }

        private fun onPlaybackStateChanged(

        ) {

            // This must run before the when below, so the same ready callback that promotes
            // ToActive to Active also starts the ticker.
            if (! firstFrameShown) {

                // Ensure that we have a viewport established for the player
                // if there is a delay in there being a valid onFirstFrame callback
                onFirstFrame()
            }

            when (state) {

                State.Active -> {

                    logger.log("VideoPlayer: onPlaybackStateChanged (ready)")

                    // Report resumed playback after a stall
                    if (stalled) {

                        listener?.onEvent(VideoPlayerListenerEvent.PlayerPlay)
                    }

                    stalled = false
                    // The ticker starts on every ready while Active and is cancelled in onIdle
                    // and when the host releases the player.
                    ticker.start()
                }
                else -> Unit
            }
        }

        private fun onIdle(

        ) {

            // Clear the state so we only fire this once
            val state = state
            // Both stop() and player callbacks reach here; this guard keeps it to one PlayerError
            // or PlayerComplete.
            if (state == State.Inactive) {

                return
            }

            // Set before notifying the listener, so a re-entrant call to onIdle from the listener
            // returns early.
            this.state = State.Inactive
            ticker.cancel()
            logger.log("VideoPlayer: onIdle")
            val playerError = playbackException
            playbackException = null

            if (playerError != null) {

                val message = playerError.describe()
                val cause = playerError.toReports()

                // Decoder initialization failures are reported as a media codec error
                val error = if (playerError.type == ExoPlaybackException.TYPE_RENDERER && playerError.rendererException is MediaCodecRenderer.DecoderInitializationException) {

                    VideoTestError.VideoMediaCodecException(
                        message = message,
                        subCauses = cause,
                        cause = playerError,

                    )
                }

                // General error
                else {

                    VideoTestError.VideoPlayerPlaybackException(
                        message = message,
                        subCauses = cause,
                        cause = playerError,
                    )
                }

                listener?.onEvent(VideoPlayerListenerEvent.PlayerError(error))
            }

            // Declare success
            else {

                // meanBitrate is always null from this path.
                listener?.onEvent(VideoPlayerListenerEvent.PlayerComplete(
                    meanBitrate = null

                ))
            }
        }

        private fun onTick(

        ) {

            // Report the current playback position in seconds
            when (state) {

                is State.Active -> view?.player?.let { exoPlayer ->

                    val currentTime = exoPlayer.getCurrentPosition()
                    val tickTime = currentTime / 1000.0f
                    listener?.onEvent(VideoPlayerListenerEvent.PlayerOnTime(tickTime))
                }
                else -> Unit
            }
        }

        override fun stop(

        ) {

            when (state) {

                is State.ActiveOrActivating -> {

                    // ToInactive still passes onIdle's guard, so the idle callback that follows
                    // stopPlayback produces the terminal event. Buffering, first-frame and tick
                    // handling all ignore this state.
                    this.state = State.ToInactive

                    // While playing, the terminal event comes later from the player's own
                    // callbacks. Otherwise onIdle is called now.
                    when (view?.isPlaying == true) {

                        true -> view?.stopPlayback()

                        // Otherwise synchronously declare stopped
                        else -> onIdle()
                    }

                    logger.log("VideoPlayer: stop()")
                }
                else -> Unit
            }
        }

        // Internal state machine for player, to deal with the fact that
        // player callbacks can be invoked multiple times and appear redundant
        private sealed class State {

            /**
             * These groupings let when match a whole family of states with one is-check.
             */
            sealed class ActiveOrActivating: State()


            // Playback requested, waiting for the first frame
            object ToActive: ActiveOrActivating()

            // Actively playing, stats being captured, playback
            // is actually in the ready state
            object Active: ActiveOrActivating()

            sealed class InactiveOrDeactivating: State()

            object ToInactive: InactiveOrDeactivating()

            // The player is idle or has played until completion
            object Inactive: InactiveOrDeactivating()
        }

        // How to handle what happens after the config has
        // actually been applied to the video player, and the
        // player has been initialized with the view
        private fun attachCallback(
            callback: (Result<Unit>) -> Unit,
            videoView: VideoTestView,
            result: Result<Unit>

        ) {

            // On failure no listeners are added and view keeps its previous value.
            callback(result.onSuccess {

                // Registering the player analytics listener allows us to track
                // various aspects of the player state, in a way that is (for the most part)
                // abstracted from the underlying exoplayer API
                videoView.player?.let {

                    it.addListener(playerListener)
                    it.addAnalyticsListener(analyticsListener)
                }

                // view is set even when videoView.player is null, in which case no listeners are
                // registered.
                view = videoView
            })
        }

        // Attach a video view to this player instance & observe
        internal fun attach(
            hostView: VideoTestView,
            limitResolutionToViewSize: Boolean,
            callback: (Result<Unit>) -> Unit

        ) {

            // requestViewResolution completes asynchronously, and attachCallback runs only once it
            // reports back.
            hostView.requestViewResolution(limitResolutionToViewSize = limitResolutionToViewSize) {

                result -> attachCallback(callback, hostView, result)
            }
        }

        // Creates players that tick on their own handler
        object Factory: VideoPlayer.Factory {

            override fun create(
                playlist: String,
                renditionList: List<Rendition>
            ): VideoPlayer {

                // Each player gets its own handler-backed ticker.
                return VideoPlayer.Impl(
                    playlist =playlist,
                    renditionList = renditionList,
                    ticker =TimerTicker.Impl(IHandler.Impl())

                )
            }
        }


        class Host(
            private val videoTestView: VideoTestView

        ): VideoPlayer.Host {

            /**
             * Typed as Impl because Host is nested in Impl, which lets release call Impl's private
             * detachPlayer.
             */
            private var player: Impl? = null

            override fun isAttached(

            ): Boolean {

                return (player != null)
            }

            override fun attach(
                videoPlayer: VideoPlayer,
                limitResolutionToViewSize: Boolean,
                callback: (Result<Unit>) -> Unit

            ) {

                // Only Impl can be attached. Any other VideoPlayer fails synchronously with
                // VideoPlayerSetupError.
                when (videoPlayer) {

                    is VideoPlayer.Impl -> {

                        videoPlayer.attach(videoTestView,

                            // Attach callback is shim so that we can actually
                            // have the result passed back to us upstream - we
                            // need a callback because the attachment method
                            // has to be asynchronous
                            limitResolutionToViewSize

                        ) {

                            // Here this is the Host, so the player is recorded on it only after a
                            // successful attach.
                            result -> attachCallback(callback, this, videoPlayer, result)
                        }
                    }

                    else -> {

                        callback(Result.Failure(VideoTestError.VideoPlayerSetupError(
                            message = "Expected a VideoPlayer.Impl",
                        )))
                    }
                }
            }

            override fun release(

            ) {

                player?.detachPlayer()
                // Once player is null, isAttached returns false and the resource manager may
                // replace this host.
                player = null
            }

            companion object {

                private fun attachCallback(
                    callback: (Result<Unit>) -> Unit,
                    host: Host,
                    player: VideoPlayer,
                    result: Result<Unit>

                ) {

                    // Record the player once the attachment has succeeded
                    callback(result.onSuccess {

                        onAttached(host, player)
                    })
                }

                private fun onAttached(
                    host: Host,
                    attachedPlayer: VideoPlayer,

                ) {

                    // Remember the attached player so it can be released later
                    host.player = attachedPlayer as Impl
                }
            }
        }

    }
}
