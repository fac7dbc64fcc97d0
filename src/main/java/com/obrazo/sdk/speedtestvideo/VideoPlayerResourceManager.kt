package com.obrazo.sdk.speedtestvideo

import com.obrazo.sdk.speedtestvideo.config.Rendition

// Manage resources needed to run video player objects: holds the
// host that created players are attached to
internal interface VideoPlayerResourceManager {

    // Release the host's player and drop the host
    fun destroy()

    // Set the host that players are attached to, unless the
    // current host still has a player attached
    fun setHost(videoPlayerHost: VideoPlayer.Host)

    // Get a player instance for an asset behind a playlist
    fun createPlayer(
        playlist: String,
        renditionList: List<Rendition>,
        limitResolutionToViewSize: Boolean,
        callback: (Result<VideoPlayer>) -> Unit,

    )

    /**
     * Releases the host's player but keeps the host, unlike destroy.
     */
    fun release()


    // Creates players and attaches them to the current host
    class Impl(
        private val videoPlayerFactory: VideoPlayer.Factory,

    ): VideoPlayerResourceManager {

        // Host that created players are attached to
        private var host: VideoPlayer.Host? = null

        // Create the player on the UI thread for the video view
        override fun createPlayer(
            playlist: String,
            renditionList: List<Rendition>,
            limitResolutionToViewSize: Boolean,
            callback: (Result<VideoPlayer>) -> Unit
        ) {

            // Host lookup, player creation and attach all happen inside this block. The callback
            // may run later, once attach completes.
            runOnUiThread(fun() {

                createOnUiThread(
                    this,
                    callback,
                    playlist,
                    renditionList,
                    limitResolutionToViewSize
                )
            })
        }

        override fun setHost(
            videoPlayerHost: VideoPlayer.Host

        ) {

            // Keep the current host while it has a player attached
            if (this.host?.isAttached() == true) {

                // A new host is dropped silently while the current one still has a player
                // attached.
                return
            }

            this.host = videoPlayerHost
        }

        override fun release(
        ) {

            this.host?.release()
        }

        override fun destroy() {
            release()
            // With host cleared, createPlayer fails with "No host" until setHost is called again.
            host = null
        }

        companion object {

            private fun deliverResult(
                callback: (Result<VideoPlayer>) -> Unit,
                player: VideoPlayer,
                result: Result<Unit>

            ) {

                when (result) {

                    is Result.Success -> {

                        callback(Result.Success(player))
                    }

                    is Result.Failure -> {

                        // The error is rewrapped because the result type changes from Result<Unit>
                        // to Result<VideoPlayer>.
                        callback(Result.Failure(result.error))
                    }
                }
            }

            // The callback indicates whether a player
            // could be created on the base of *existing resources*,
            // it is not a definitive response that a player
            // will succeed, creation errors may still happen in the future
            private fun createOnUiThread(
                manager: VideoPlayerResourceManager.Impl,
                callback: (Result<VideoPlayer>) -> Unit,
                playlist: String,
                renditionList: List<Rendition>,
                limitResolutionToViewSize: Boolean

            ) {

                val host = manager.host

                when (host) {

                    // Without a host the callback fails immediately and no player is created.
                    null -> {

                        callback(Result.Failure(VideoTestError.VideoPlayerCreationFailed(

                            "No host",
                        )))
                    }
                    else -> {

                        // Note that the player can only be used once it has been successfully
                        // attached to the host
                        val player = manager.videoPlayerFactory.create(
                            playlist = playlist,
                            renditionList = renditionList
                        )

                        // If attach fails, the created player is not handed to the caller.
                        host.attach(player,
                            limitResolutionToViewSize) {

                            deliverResult(callback, player, it)
                        }
                    }
                }
            }
        }
    }
}
