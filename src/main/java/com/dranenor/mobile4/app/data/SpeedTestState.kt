package com.dranenor.mobile4.app.data

import com.dranenor.error.SpeedTestError
import com.dranenor.sharedsuite.Reading
import com.dranenor.speedtestengine.TestResult
import com.dranenor.speedtestengine.config.EngineConfig

/**
 * One case per engine callback. Cases without data are objects, so repeated emissions of them
 * compare equal.
 */
sealed class SpeedTestState {
    data class Error(val error: SpeedTestError): SpeedTestState()
    data class NewTestConfigComplete(val config: EngineConfig): SpeedTestState()
    object PreparingEngine: SpeedTestState()
    object PreparingTest: SpeedTestState()
    data class ResultComplete(val stateType: Int, val reading: Reading): SpeedTestState()
    data class ResultIDReceived(val testResult: TestResult): SpeedTestState()
    data class ResultUpdate(val stateType: Int, val reading: Reading): SpeedTestState()
    data class StageBegin(val stage: Int): SpeedTestState()
    object TestComplete: SpeedTestState()
    object TestReady: SpeedTestState()
}
