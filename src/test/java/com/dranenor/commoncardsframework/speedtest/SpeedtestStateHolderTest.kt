/*
 * Drives SpeedtestStateHolder by hand through the listener it hands to the test's Adapter, then
 * reads back the state it exposes. Each test builds its own adapter and holder. The holder must
 * exist before adapter.registered is read, because constructing it is what calls setListener. Both
 * dispatchers are Unconfined, so each onEvent is handled before the next line runs. latest() takes
 * the current value of observeState(), which the assertions treat as the last event, carrying the
 * testData gathered so far.
 */
package com.dranenor.commoncardsframework.speedtest

import com.dranenor.kmm.framework.coroutine.DispatchersProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * The cards' speed-test state: engine events arrive through the adapter, each stage adds its
 * reading to the data gathered so far, and the end of the suite carries the whole set.
 */
class SpeedtestStateHolderTest {

    /**
     * Records the listener the holder registers, so the test can push TestEvents in place of the
     * engine; it is null until the holder calls setListener.
     */
    private class Adapter : SpeedTestEventSource {
        var registered: SpeedTestEventListener? = null
        override fun setListener(listener: SpeedTestEventListener) {
            registered = listener
        }
    }

    /**
     * Both dispatchers are Dispatchers.Unconfined, so work the holder starts from onEvent runs at
     * once on the calling thread and no test scheduler is needed.
     */
    private object Immediate : DispatchersProvider {
        override val default: CoroutineDispatcher = Dispatchers.Unconfined
        override val io: CoroutineDispatcher = Dispatchers.Unconfined
    }

    /**
     * Latency and jitter are fixed at 12_500 and 3_000. latencyDetail exists only when iqm is
     * given, with min, max and jitter fixed at 1.0, 30.0 and 2.5. Its presence decides where the
     * holder takes latency and jitter from.
     */
    private fun reading(percent: Float, bandwidth: Long, iqm: Double? = null) = SpeedtestReading(
        latencyDetail = iqm?.let { LatencyDetail(iqm = it, min = 1.0, max = 30.0, jitter = 2.5) },
        percent = percent,
        bandwidth = bandwidth,
        latency = 12_500,
        jitter = 3_000,
    )

    /**
     * Takes the first value observeState() gives, and fails after 5 s if none arrives. With
     * Unconfined dispatchers that value already reflects every event sent before the call.
     */
    private fun SpeedtestStateHolder.latest() = runBlocking { withTimeout(5_000) { observeState().first() } }

    @Test
    fun stagesAccumulateIntoTheSuiteResult() {
        val adapter = Adapter()
        val holder = SpeedtestStateHolder(adapter, Immediate)
        val send = adapter.registered!!

        send.onEvent(TestEvent.LatencyStageCompleted(reading(0f, 0)))
        val latency = holder.latest() as TestEvent.LatencyStageCompleted
        // Without latency details the whole-number readings are in microseconds: 12.5 ms rounds
        // half to even.
        assertEquals(12L, latency.testData?.latency)
        // The jitter of 3_000 is expected as 3f, a Float, while latency is a rounded Long.
        assertEquals(3f, latency.testData?.jitter)

        // Both stages bring an iqm. The suite result below expects these rounded to the nearest
        // whole number: 20.6 gives downloadPing 21 and 31.4 gives uploadPing 31.
        send.onEvent(TestEvent.DownloadStageCompleted(reading(1f, 80_000_000, iqm = 20.6)))
        send.onEvent(TestEvent.UploadStageUpdate(reading(0.5f, 9_000_000, iqm = 31.4)))
        // SuiteCompleted brings no reading of its own. Its testData is expected to hold everything
        // gathered since the latency stage, and a stage update (upload at 0.5) counts as well as a
        // completed stage.
        send.onEvent(TestEvent.SuiteCompleted())

        val done = holder.latest() as TestEvent.SuiteCompleted
        val data = done.testData!!
        // The latency from the first event is expected to survive two later stages and the end of
        // the suite.
        assertEquals(12L, data.latency)
        assertEquals(ProgressReading(progress = 1f, bps = 80_000_000), data.currentDownloadProgressReading)
        assertEquals(ProgressReading(progress = 0.5f, bps = 9_000_000), data.currentUploadProgressReading)
        assertEquals(21L, data.downloadPing)
        assertEquals(31L, data.uploadPing)
    }

    @Test
    fun aResultIdIsPairedWithTheDataAndACancelStartsOver() {
        val adapter = Adapter()
        val holder = SpeedtestStateHolder(adapter, Immediate)
        val send = adapter.registered!!

        // Before any event the holder reports Cancelled, the same value an explicit cancel
        // produces.
        assertEquals(TestEvent.Cancelled, holder.latest())

        // This time latencyDetail is present, so latency 8 and jitter 2.5f are expected from iqm
        // 8.2 and the detail's jitter, not from the raw 12_500 and 3_000.
        send.onEvent(TestEvent.LatencyStageCompleted(reading(0f, 0, iqm = 8.2)))
        // ResultIdReceived is expected to carry the data gathered so far next to the id. The 4711
        // passed in is read back as a Long.
        send.onEvent(TestEvent.ResultIdReceived(resultId = 4711))
        val result = holder.latest() as TestEvent.ResultIdReceived
        assertEquals(4711L, result.resultId)
        assertEquals(8L, result.testData?.latency)
        assertEquals(2.5f, result.testData?.jitter)

        send.onEvent(TestEvent.Cancelled)
        // The first event after the cancel, with no latency stage in between.
        send.onEvent(TestEvent.DownloadStageUpdate(reading(0.2f, 1_000)))
        val download = holder.latest() as TestEvent.DownloadStageUpdate
        // Nothing carries over a cancel: the new download has no latency and no ping.
        assertNull(download.testData?.latency)
        assertNull(download.testData?.downloadPing)
    }
}
