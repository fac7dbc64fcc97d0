package com.obrazo.sdk.speedtestvideo

import com.dranenor.speedtestmobilereports.model.Video
import com.dranenor.speedtestmobilereports.model.VideoAdaptive
import com.dranenor.speedtestmobilereports.model.VideoPlaylist
import com.dranenor.speedtestmobilereports.model.VideoResolution
import com.dranenor.speedtestmobilereports.model.VideoUserResult

data class VideoTestCombinedResult(
    val videoTestResult: VideoTestResult?
) {
    /**
     * The report's "video" section of this result: the user result (load time, the resolution
     * shown most, stall percentage, and a good quality when the top rendition played reached the
     * expected one) and, with test data, the player size, the playlist and its one adaptive
     * playback. Null without a test result.
     */
    val video: Video?
        get() {
            val result = videoTestResult ?: return null
            val data = result.videoTestData
            val metExpected = data != null && data.expectedMaxRenditionBitrate > 0 &&
                data.maximumRenditionBitrate >= data.expectedMaxRenditionBitrate
            return Video(
                userResult = VideoUserResult(
                    testQuality = if (metExpected) VideoUserResult.TestQuality.good else VideoUserResult.TestQuality.bad,
                    maxResolution = result.maximumResolution,
                    stallPercentage = result.adaptiveBufferPercentage,
                    loadTimeMs = data?.timeToFirstFrameMs?.toInt()
                ),
                resolution = data?.let { VideoResolution(it.playerResolutionWidth, it.playerResolutionHeight) },
                playlist = data?.let { VideoPlaylist(it.assetUrl.url, it.colo) },
                adaptive = data?.let {
                    VideoAdaptive(
                        elapsedMs = it.elapsedTimeMs?.toInt(),
                        timeToFirstFrameMs = it.timeToFirstFrameMs?.toInt(),
                        meanBitrate = it.meanBitrate,
                        meanIndicatedBitrate = it.meanIndicatedBitrate,
                        renditionShifts = it.renditionShifts,
                        stallMs = it.stallMs.toInt(),
                        stallRatio = it.stallRatio,
                        stallPercentage = it.stallPercentage,
                        startRendition = it.startRendition,
                        endRendition = it.endRendition,
                        majorityRendition = it.mostCommonRendition
                    )
                }
            )
        }

    companion object {
        /**
         * Shared result that carries no video test result.
         */
        val empty: VideoTestCombinedResult =
            VideoTestCombinedResult(null)
    }
}
