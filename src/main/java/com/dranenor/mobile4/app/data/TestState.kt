package com.dranenor.mobile4.app.data

import com.dranenor.error.SpeedTestError
import com.dranenor.sharedsuite.PingResult
import com.dranenor.speedtestengine.SpeedTestResult
import com.dranenor.speedtestengine.config.SpeedTestConfig

/**
 * A sealed class defining the states of an on-going speed test
 */
sealed class TestState {

    /**
     * Test is idle.  No tests are running.
     */
    object Idle : TestState()

    object Finished : TestState()

    object Completed : TestState()

    object Started : TestState()

    /**
     * Test is currently running
     *
     * @param stateType The current "stage" of the test
     * @param reading   The latest update on reading information
     */
    data class ResultUpdate(val stateType: Int, val reading: PingResult) :
        TestState()

    /**
     * Has the same fields as ResultUpdate. Only the type tells onResultComplete emissions apart
     * from onResultUpdate ones.
     */
    data class ResultComplete(
        val stateType: Int,
        val reading: PingResult
    ) : TestState()

    data class ResultIDReceived(val testResult: SpeedTestResult) : TestState()

    /**
     * Data classes compare by content, while the objects above compare as singletons. The subject
     * does not drop equal consecutive values.
     */
    data class NewTestConfigComplete(val config: SpeedTestConfig) : TestState()

    data class StageBegin(val stage: Int) : TestState()

    data class Error(val error: SpeedTestError) : TestState()
}
