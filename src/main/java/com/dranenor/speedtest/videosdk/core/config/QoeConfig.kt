/*
 * Supplies a built-in video test configuration instead of fetching one: a fixed rendition ladder
 * is turned into a manifest whose playlist and rendition urls hang off a base url.
 * DelayedConfigLoader hands out a new ScheduledFetch for each provideConfig call. Its ticker,
 * created with the loader's delay, builds the manifest from the loader's current url and passes it
 * to the resolver's onSuccess. Cancelling the request cancels that ticker.
 */
package com.dranenor.speedtest.videosdk.core.config

import com.dranenor.speedtest.videosdk.core.newTicker

class QoeConfig(val url: String = DEFAULT_URL) {

    companion object {
        const val PORTRAIT_URL = "https://video-config.example/20210107/portrait"
        const val DEBUG_URL = "https://video-config.example/20210329/portrait-debug"
        /**
         * Manifests point at the debug config unless another url is passed.
         */
        const val DEFAULT_URL = DEBUG_URL

        /**
         * Urls stay empty here; buildManifest fills them in from the base url.
         */
        private val RENDITIONS = listOf(
            Rendition("240p", "240", bitrate = 600_000, url = "", resolution = Resolution2(240, 426)),
            Rendition("360p", "360", bitrate = 1_000_000, url = "", resolution = Resolution2(360, 640)),
            Rendition("480p", "480", bitrate = 2_500_000, url = "", resolution = Resolution2(480, 842)),
            Rendition("720p", "720", bitrate = 5_000_000, url = "", resolution = Resolution2(720, 1280)),
            Rendition("1080p", "1080", bitrate = 8_000_000, url = "", resolution = Resolution2(1080, 1920)),
            Rendition("1440p", "1440", bitrate = 16_000_000, url = "", resolution = Resolution2(1440, 2560)),
            Rendition("4K", "2160", bitrate = 35_000_000, url = "", resolution = Resolution2(2160, 3840))
        )

        val renditions: List<Rendition>
            get() = RENDITIONS

        /**
         * With url "base", the playlist becomes "base/playlist.m3u8" and the 240 rendition gets
         * "base/240p.m3u8"; other fields are copied unchanged.
         */
        fun buildManifest(url: String = DEFAULT_URL) =
            VideoTestConfig(
                "0.1.0",
                VideoStageConfig(70, 16000L, 30000L, 26000L),
                VideoStageConfig(10, 6000L, 15000L, 15000L),
                playlist = Playlist(
                    "${url}/playlist.m3u8",
                    renditions.map { item ->
                        item.copy(url = "${url}/${item.name}p.m3u8")
                    }
                )
            )

    }

    class DelayedConfigLoader(val delay: Long = 300) : ConfigProvider {

        override fun provideConfig(configResolver: ConfigResolver) =
            ScheduledFetch(configResolver)

        /**
         * Read when the ticker fires, not when the request is made, so later changes still apply.
         */
        var url: String = DEFAULT_URL

        // Hands the built-in config for the current url to the resolver once the delay has elapsed.
        inner class ScheduledFetch(private val configResolver: ConfigResolver) : ConfigProvider.Request {

            private val task = newTicker(delay) { applyConfig(this@ScheduledFetch, this@DelayedConfigLoader) }

            private fun applyConfig(fetch: ScheduledFetch, loader: DelayedConfigLoader) {
                fetch.configResolver.onSuccess(buildManifest(loader.url))
            }

            override fun cancel() {
                task.cancel()
            }

        }

    }


}
