package com.dranenor.speedtest.videosdk.core

import com.dranenor.speedtest.videosdk.core.config.VideoTestConfig
import com.dranenor.speedtestmobilereports.model.Video
import com.obrazo.sdk.speedtestvideo.VideoTestError

/**
 * Builds the video test's report section from a suite result (written from
 * VideoSubReportBuilderImpl's overrides): for a completed, failed or cancelled suite, with the
 * test config that names the renditions.
 */
interface VideoSubReportBuilder {
    fun buildVideoReportOnComplete(videoSuiteResult: VideoSuiteResult): Video
    fun buildVideoReportOnError(error: VideoTestError, videoSuiteResult: VideoSuiteResult): Video
    fun buildVideoReportOnCancel(videoSuiteResult: VideoSuiteResult): Video
    fun setConfig(config: VideoTestConfig)
}

/** The name of the config playlist's rendition with this bitrate ("Unknown" without a match; null without config or bitrate). */
internal fun renditionByBitrate(config: VideoTestConfig?, bitrate: Int?): String? =
    if (config == null || bitrate == null) null else config.playlist.getNameForBitrate(bitrate)

/** The error's sub-causes (media codec and playback errors carry them) mapped by their messages; null without any. */
internal fun <T> VideoTestError.mapSubErrors(transform: (String?) -> T): List<T>? {
    val causes = when (this) {
        is VideoTestError.VideoMediaCodecException -> subCauses
        is VideoTestError.VideoPlayerPlaybackException -> subCauses
        else -> null
    } ?: return null
    return causes.map { transform(if (it is Throwable) it.message else it?.toString()) }
}
