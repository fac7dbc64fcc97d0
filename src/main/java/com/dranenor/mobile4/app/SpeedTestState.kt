/*
 * Describes each point of a speed test run as a sealed hierarchy: points with no data are
 * singleton objects, and points that carry data wrap a PingResult, a SpeedTestResult or an
 * optional exception.
 */
package com.dranenor.mobile4.app

import com.dranenor.sharedsuite.PingResult
import com.dranenor.speedtestengine.SpeedTestResult

sealed class SpeedTestState {

    object Idle : SpeedTestState()

    data class DownloadStageUpdate(val reading : PingResult) : SpeedTestState()

    data class UploadStageUpdate(val reading : PingResult) : SpeedTestState()

    object Stopped : SpeedTestState()

    data class LatencyStageCompleted(val reading : PingResult) : SpeedTestState()

    data class DownloadStageCompleted(val reading : PingResult) : SpeedTestState()

    data class UploadStageCompleted(val reading : PingResult) : SpeedTestState()

    object Cancelled : SpeedTestState()

    object Reset : SpeedTestState()

    data class ResultIdReceived(val testResult : SpeedTestResult) : SpeedTestState()

    object Finished : SpeedTestState()

    /**
     * error is nullable, so any handler of this state must cope with an error that carries no
     * exception at all.
     */
    data class ErrorDuringTestDetected(val error: Exception?) : SpeedTestState()
}
