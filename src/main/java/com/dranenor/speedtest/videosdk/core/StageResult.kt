/*
 * Holds the mutable measurements for one video stage, identified by its playlist and stage type.
 * Callers create it from those two values, then fill the public fields as the stage runs.
 * Equality, hashing, destructuring and copy look only at the two constructor values, so results
 * with different figures can still compare equal.
 */
package com.dranenor.speedtest.videosdk.core

import com.dranenor.speedtestmobilereports.model.VideoStageError

class StageResult(val playlist: String, val stageType: VideoStage2) {

    /**
     * True only for the adaptive object; any FixedStageType gives false.
     */
    val isAdaptive: Boolean
        get() = stageType is VideoStage2.AdaptiveStageType

    var metrics: StageMetrics? = null
    var stageIndex: Int = 0
    var error: VideoStageError? = null
    var startTime: Long = 0L
    var duration: Long = 0L
    var firstFrameMs: Long? = null
    var startupMs: Long? = null
    var endMs: Long? = null

    var bufferingCount: Int = 0
    var errorCount: Int = 0
    var retries: Int = 0
    var skips: Int = 0
    var segmentCount: Int = 0

    var finished: Boolean = false
    var completed: Boolean = false

    var totalBytes: Long = 0L
    var speed: Float? = null
    var ratio: Float? = null
    var droppedFrames: Int = 0

    var renditionChanges: Int = 0
    var seekCount: Int = 0

    var title: String = ""
    var subtitle: String = ""
    /**
     * Starts at zero rather than null, although null is allowed.
     */
    var code: Int? = 0

    var timesByBitrate: MutableMap<Int, Long> = mutableMapOf()

    var tag: String = ""
    var label: String = ""

    var samples: MutableList<Pair<Long, StageSample>> = mutableListOf()
    var updates: MutableList<Pair<Long, StageUpdate>> = mutableListOf()

    // The stage figures VideoSubReportBuilderImpl reports (times in ms; renditions by name).
    var elapsedTimeMs: Long? = null
    var advanceCriteriaMet: Boolean = false
    var didMeetExpectedResolution: Boolean = false
    var timeout: Timeout? = null
    var stallMs: Long = 0L
    var stallRatio: Float? = null
    var bufferPercentage: Float? = null
    var meanBitrate: Int? = null
    var meanIndicatedBitrate: Int? = null
    var startRendition: String? = null
    var endRendition: String? = null
    var mostCommonRendition: String? = null
    var playerResolutionWidth: Int? = null
    var playerResolutionHeight: Int? = null

    // The figures the older engine's stages (VideoStageImpl, VideoStage3) write besides (bitrates in bps).
    var startBitrate: Int = 0
    var endBitrate: Int = 0
    var maximumRenditionBitrate: Int = 0
    var maximumRendition: String? = null
    var expectedMaxRenditionBitrate: Int = 0
    var maxRenditionPercentage: Int = 0

    override fun toString(): String = "VideoStageResult(playlist=$playlist, stageType=$stageType)"

    /**
     * Compares only playlist and stageType, ignoring metrics, counts and every other field, so two
     * results of the same stage with different figures are equal and collide in sets or maps.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StageResult) return false

        if (playlist != other.playlist) return false
        if (stageType != other.stageType) return false

        return true
    }

    /**
     * Uses the same two fields as equals with the usual multiplier of 31, so equal results always
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = playlist.hashCode()
        result = 31 * result + stageType.hashCode()
        return result
    }

    operator fun component1(): String = playlist

    operator fun component2(): VideoStage2 = stageType

    /**
     * Builds a new result from the two values only, so every measurement on the copy starts at its
     * default; for example, retries is 0 and metrics is null.
     */
    fun copy(
        playlist: String = this.playlist,
        stageType: VideoStage2 = this.stageType,
    ): StageResult = StageResult(playlist, stageType)

}
