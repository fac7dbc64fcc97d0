/*
 * Builds a fixed video test configuration in code instead of fetching one, and serves it through
 * ConfigProvider. getConfig combines two stage settings with a playlist whose URLs all derive from
 * one base URL. Provider hands that config to a ConfigResolver from a timer callback that each
 * Request creates, so cancelling one request leaves the others alone.
 */
package com.dranenor.speedtest.videosdk.core.config

import com.dranenor.speedtest.videosdk.core.SimpleTimer
import com.dranenor.speedtest.videosdk.core.createSimpleTimer

class CannedConfig(
    val url: String = DEFAULT_URL
) {
    companion object {
        const val PROD_URL = "https://video-cdn.example/20210107/portrait"
        const val DEBUG_URL = "https://video-cdn.example/20210329/portrait-debug"

        /**
         * Both getConfig and Provider.url fall back to this, so the debug base URL is used unless
         * another is given.
         */
        const val DEFAULT_URL = DEBUG_URL

        /**
         * Listed from lowest to highest resolution and bitrate; getConfig replaces every url here
         * with a derived one before serving.
         */
        private val RENDITIONS = listOf(
            Rendition(
                friendlyName = "240p",
                name = "240",
                bitrate = 600_000,
                url = "",
                resolution = Resolution2(240, 426)
            ), Rendition(
                friendlyName = "360p",
                name = "360",
                bitrate = 1_000_000,
                url = "",
                resolution = Resolution2(360, 640)
            ), Rendition(
                friendlyName = "480p",
                name = "480",
                bitrate = 2_500_000,
                url = "",
                resolution = Resolution2(480, 842)
            ), Rendition(
                friendlyName = "720p",
                name = "720",
                bitrate = 5_000_000,
                url = "",
                resolution = Resolution2(720, 1280)
            ), Rendition(
                friendlyName = "1080p",
                name = "1080",
                bitrate = 8_000_000,
                url = "",
                resolution = Resolution2(1080, 1920)
            ), Rendition(
                friendlyName = "1440p",
                name = "1440",
                bitrate = 16_000_000,
                url = "",
                resolution = Resolution2(1440, 2560)
            ),
            Rendition(
                friendlyName = "4K",
                name = "2160",
                bitrate = 35_000_000,
                url = "",
                resolution = Resolution2(2160, 3840)
            )
        )

        /**
         * Each rendition URL is the base plus name plus "p": with url "X", the 720 entry gets
         * "X/720p.m3u8" and the playlist gets "X/playlist.m3u8". map builds a new list of copies,
         * so RENDITIONS itself is left as is.
         */
        internal fun getConfig(url: String = DEFAULT_URL): VideoTestConfig {
            val handoffDownload = VideoStageConfig(
                advancePercentage = 70,
                durationMs = 16000,
                startTimeoutMs = 30000,
                timeoutMs = 26000
            )

            val capacityDetermination = VideoStageConfig(
                advancePercentage = 10,
                durationMs = 6000,
                startTimeoutMs = 15000,
                timeoutMs = 15000
            )

            return VideoTestConfig(
                version = "0.1.0",
                adaptive = handoffDownload,
                fixed = capacityDetermination,
                playlist = Playlist(
                    url = "$url/playlist.m3u8",
                    renditions = getRENDITIONS().map { rendition ->
                        rendition.copy(
                            url = "$url/${rendition.name}p.m3u8"
                        )
                    }
                )
            )
        }

        fun getRENDITIONS() = RENDITIONS
    }

    class Provider(val delayMs: Long = 300) : ConfigProvider {

        /**
         * Read when the timer callback runs, not when provideConfig is called, so a change made in
         * between reaches the pending request.
         */
        var url: String = DEFAULT_URL

        override fun provideConfig(configResolver: ConfigResolver): Request {
            return Request(configResolver)
        }

        inner class Request(
            private val configResolver: ConfigResolver
        ) : ConfigProvider.Request {

            /**
             * Request is an inner class so it can read delayMs and url from its Provider; the
             * timer is created while the Request is constructed.
             */
            private val timer: SimpleTimer = createSimpleTimer(delayMs) {
                configResolver.onSuccess(getConfig(url))
            }

            /**
             * Only this request's timer is cancelled, and the resolver gets no error for it.
             */
            override fun cancel() {
                timer.cancel()
            }
        }
    }
}
