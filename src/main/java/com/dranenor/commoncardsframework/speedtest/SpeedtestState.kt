package com.dranenor.commoncardsframework.speedtest

/**
 * The speed test's state as the cards see it, one state for each engine event. The stages of a
 * running test carry the reading of that stage and the data gathered so far in the test.
 */
sealed class SpeedtestState {

    object Idle : SpeedtestState()

    object PreparingSuite : SpeedtestState()

    object RestartSuite : SpeedtestState()

    object CancelSuite : SpeedtestState()

    data class ErrorDuringTest(val cause: ErrorCause) : SpeedtestState()

    /**
     * A state of a running test; testData is null until the manager filled it in.
     */
    abstract class DuringTest : SpeedtestState() {
        abstract val testData: SpeedTestData?
    }

    data class LatencyStageCompleted(
        val reading: SpeedtestReading,
        override val testData: SpeedTestData? = null,
    ) : DuringTest()

    data class DownloadStageUpdate(
        val reading: SpeedtestReading,
        override val testData: SpeedTestData? = null,
    ) : DuringTest()

    data class DownloadStageCompleted(
        val reading: SpeedtestReading,
        override val testData: SpeedTestData? = null,
    ) : DuringTest()

    data class UploadStageUpdate(
        val reading: SpeedtestReading,
        override val testData: SpeedTestData? = null,
    ) : DuringTest()

    data class UploadStageCompleted(
        val reading: SpeedtestReading,
        override val testData: SpeedTestData? = null,
    ) : DuringTest()

    data class SuiteCompleted(
        override val testData: SpeedTestData? = null,
    ) : DuringTest()

    data class ResultIdReceived(
        val resultId: Long,
        override val testData: SpeedTestData? = null,
    ) : DuringTest()
}
