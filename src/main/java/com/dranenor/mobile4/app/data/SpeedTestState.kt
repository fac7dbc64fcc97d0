/*
 * The closed set of states the speed test stream carries. Objects mark stages with no data, and
 * data classes carry engine payloads. Because the class is sealed, a when over it can be
 * exhaustive without an else branch.
 */
package com.dranenor.mobile4.app.data

import com.dranenor.error.SpeedTestError
import com.dranenor.sharedsuite.PingResult
import com.dranenor.speedtestengine.SpeedTestResult
import com.dranenor.speedtestengine.config.SpeedTestConfig

sealed class SpeedTestState {
    data class Error(val error: SpeedTestError): SpeedTestState()
    data class NewTestConfigComplete(val config: SpeedTestConfig): SpeedTestState()
    object PreparingEngine: SpeedTestState()
    object PreparingTest: SpeedTestState()
    /**
     * ResultComplete comes from onPhaseEnded and ResultUpdate from onPhaseResult. They hold the
     * same fields.
     */
    data class ResultComplete(val stateType: Int, val reading: PingResult): SpeedTestState()
    data class ResultIDReceived(val testResult: SpeedTestResult): SpeedTestState()
    data class ResultUpdate(val stateType: Int, val reading: PingResult): SpeedTestState()
    data class StageBegin(val stage: Int): SpeedTestState()
    object TestComplete: SpeedTestState()
    object TestReady: SpeedTestState()
}
