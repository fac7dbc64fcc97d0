/*
 * Defines the closed set of states the Rx adapter emits, one for each UserSuiteEngineListener
 * callback. Callbacks without arguments map to singleton objects. Callbacks carrying a Reading,
 * result or error map to data classes whose equality includes that payload, so two updates with
 * equal readings compare equal. Because the class is sealed, a when over it can be exhaustive.
 */
package com.dranenor.mobile4.app

import com.dranenor.sharedsuite.Reading
import com.dranenor.speedtestengine.SpeedTestResult

/**
 * Marker class for UserSuiteEngineListener states.
 *
 * Intended to be emitted as the eventual output from
 * [UserSuiteEngineListenerRx.observeUserSuiteEngineState]
 */
sealed class UserSuiteEngineState {

    object CancelSuite : UserSuiteEngineState()
    data class DownloadStageCompleted(val reading: Reading) : UserSuiteEngineState()
    data class DownloadStageUpdate(val reading: Reading) : UserSuiteEngineState()
    data class ErrorDuringTestDetected(val error: java.lang.Exception?) : UserSuiteEngineState()
    object Idle : UserSuiteEngineState()
    data class LatencyStageCompleted(val reading: Reading) : UserSuiteEngineState()
    object PreparingSuite : UserSuiteEngineState()
    object RestartSuite : UserSuiteEngineState()
    data class ResultIdReceived(val testResult: SpeedTestResult) : UserSuiteEngineState()
    object SuiteCompleted : UserSuiteEngineState()
    data class UploadStageCompleted(val reading: Reading) : UserSuiteEngineState()
    data class UploadStageUpdate(val reading: Reading) : UserSuiteEngineState()
}
