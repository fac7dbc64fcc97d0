package com.dranenor.speedtest.videosdk.core

import com.dranenor.speedtest.videosdk.core.config.Rendition
import com.dranenor.speedtest.videosdk.core.config.VideoTestConfig
import com.obrazo.sdk.speedtestvideo.VideoTestError

/**
 * One stage of the older video engine's suite (VideoStageImpl, VideoStage3; written from their
 * overrides and VideoSuiteImpl's calls): plays the stage's playlist and reports to its listener.
 */
interface VideoStage {
    val videoPlayerResourceManager: VideoPlayerResourceManager
    val videoStageParams: VideoStageParams

    /** The bitrate of the stage's fixed rendition; 0 for the adaptive stage. */
    val renditionBitrate: Int
        get() = videoStageParams.rendition?.bitrate ?: 0

    fun run()

    fun cancel()

    /** Stops the stage and returns what it measured up to [eventTimeMs]. */
    fun cancelStageWithResult(eventTimeMs: Long, isUserCancelled: Boolean): StageResult
}

/** Receives a [VideoStage]'s updates: start, progress, completion, error. */
fun interface VideoStageListener {
    fun onVideoUpdate(event: StageUpdate)
}

/** Builds the stages of one suite run from the test config. */
fun interface VideoStageBuilder {
    fun buildVideoStages(
        videoPlayerResourceManager: VideoPlayerResourceManager,
        videoStageListener: VideoStageListener,
        config: VideoTestConfig
    ): MutableList<VideoStage>
}

/** Hands a stage a player for its playlist, attached to the test's view, and takes it back. */
interface VideoPlayerResourceManager {
    fun createAndAttachVideoPlayer(
        url: String,
        renditions: List<Rendition>,
        stageType: VideoStage2
    ): Result2<VideoTestError, VideoPlayer>

    fun detachVideoPlayer()
}
