/*
 * Event types a stage reports to suite listeners: start, progress, completion with its result, or
 * an error whose result may be absent.
 */
package com.dranenor.speedtest.videosdk.core

import com.obrazo.sdk.speedtestvideo.VideoTestError

sealed class StageUpdate : VideoSuiteListener {
    data class StageStart(val stageType: VideoStage2) : StageUpdate()
    data class StageOnProgress(val progress: Float) : StageUpdate()
    data class StageComplete(val result: StageResult) : StageUpdate()
    data class StageError(val error: VideoTestError, val result: StageResult?) : StageUpdate()

    /**
     * Each nested object carries the matching suite update, and its text form shows only that
     * wrapped update.
     */
    sealed class StageUpdateEvent(val update: VideoSuiteEvent.SuiteUpdate) : StageUpdate() {
        object Started : StageUpdateEvent(VideoSuiteEvent.SuiteUpdate.Started)
        object Ready : StageUpdateEvent(VideoSuiteEvent.SuiteUpdate.Ready)
        object Stalled : StageUpdateEvent(VideoSuiteEvent.SuiteUpdate.Stalled)

        override fun toString(): String = "VideoStageListenerEvent.Update(update=$update)"
    }

}
