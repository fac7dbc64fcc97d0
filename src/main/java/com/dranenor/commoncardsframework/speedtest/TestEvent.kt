/*
 * Defines the events emitted during a speed test. Lifecycle signals are singleton objects. Errors
 * carry a SpeedTestError. Every event that carries data extends TestDataEvent and adds a
 * SpeedtestReading or a result id.
 */
package com.dranenor.commoncardsframework.speedtest

sealed class TestEvent {

    object Finished : TestEvent()

    object Cancelled : TestEvent()

    object Reset : TestEvent()

    object Starting : TestEvent()

    data class ErrorDuringTest(val error: SpeedTestError) : TestEvent()

    /**
     * Each subclass forwards its testResult here, so a consumer can read testData without matching
     * the exact subclass. It is null when the event was built without a result.
     */
    open class TestDataEvent(val testData: SpeedTestData?): TestEvent()
    /**
     * The testResult parameter defaults to null, so the event can be created with only the id.
     */
    data class ResultIdReceived(val resultId: Long, val testResult: SpeedTestData? = null) : TestDataEvent(testResult)

    data class LatencyStageCompleted(
        val reading: SpeedtestReading,
        val testResult: SpeedTestData? = null,
    ) : TestDataEvent(testResult)

    data class DownloadStageUpdate(
        val reading: SpeedtestReading,
        val testResult: SpeedTestData? = null,
    ) : TestDataEvent(testResult)

    data class DownloadStageCompleted(
        val reading: SpeedtestReading,
        val testResult: SpeedTestData? = null,
    ) : TestDataEvent(testResult)

    data class UploadStageUpdate(
        val reading: SpeedtestReading,
        val testResult: SpeedTestData? = null,
    ) : TestDataEvent(testResult)

    data class UploadStageCompleted(
        val reading: SpeedtestReading,
        val testResult: SpeedTestData? = null,
    ) : TestDataEvent(testResult)

    /**
     * SuiteCompleted carries no reading, only the optional result.
     */
    data class SuiteCompleted(
        val testResult: SpeedTestData? = null,
    ) : TestDataEvent(testResult)

}
