/*
 * Adapts the user suite engine's callbacks into the card framework's TestEvent stream. At
 * construction it registers one callback object with the engine. Each engine callback builds a
 * matching TestEvent and hands it to the single listener set through setListener. Engine readings
 * are converted by buildReading, which also turns aggregated latency measurements into
 * LatencyDetail. Events raised before a listener is set are dropped, since nothing queues them.
 */
package com.dranenor.mobile4.screens.main.maininternet.delegates

import com.dranenor.commoncardsframework.speedtest.LatencyDetail
import com.dranenor.commoncardsframework.speedtest.SpeedTestError
import com.dranenor.commoncardsframework.speedtest.SpeedTestEventListener
import com.dranenor.commoncardsframework.speedtest.SpeedTestEventSource
import com.dranenor.commoncardsframework.speedtest.SpeedtestReading
import com.dranenor.commoncardsframework.speedtest.TestEvent
import com.dranenor.mobile4.app.UserSuiteEngine
import com.dranenor.mobile4.app.UserSuiteEngineListener
import com.dranenor.sharedsuite.AggregatedMeasurement
import com.dranenor.sharedsuite.Reading
import com.dranenor.speedtestengine.RetrieveServerListTask
import com.dranenor.speedtestengine.SpeedTestResult

class SpeedTestListenerAdapter(private val userSuiteEngine: UserSuiteEngine) : SpeedTestEventSource {
    /**
     * Only one listener is held, and a later setListener replaces the earlier one. It stays null
     * until then, so each callback's safe call drops the event.
     */
    private var listener: SpeedTestEventListener? = null
    private val callback = object : UserSuiteEngineListener {
        override fun onResultIdReceived(testResult: SpeedTestResult) {
            listener?.onEvent(TestEvent.ResultIdReceived(testResult.resultId))
        }

        override fun onDownloadStageUpdate(reading: Reading) {
            listener?.onEvent(TestEvent.DownloadStageUpdate(buildReading(reading)))
        }

        override fun onDownloadStageCompleted(reading: Reading) {
            listener?.onEvent(TestEvent.DownloadStageCompleted(buildReading(reading)))
        }

        override fun onRestartSuite() {
            listener?.onEvent(TestEvent.Reset)
        }

        // Only RetrieveServerListTask.NoServersFound maps to ERROT_NOSERVERS. Any other exception,
        // and a null one, fails the is check and maps to ERROR_GENERAL.
        override fun onErrorDuringTestDetected(e: Exception?) {
            val error: SpeedTestError =
                if (e is RetrieveServerListTask.NoServersFound) {
                    SpeedTestError.ERROT_NOSERVERS
                } else {
                    SpeedTestError.ERROR_GENERAL
                }
            listener?.onEvent(TestEvent.ErrorDuringTest(error))
        }

        override fun onSuiteCompleted() {
            listener?.onEvent(TestEvent.SuiteCompleted())
        }

        override fun onCancelSuite() {
            listener?.onEvent(TestEvent.Starting)
        }

        override fun onUploadStageCompleted(reading: Reading) {
            listener?.onEvent(TestEvent.UploadStageCompleted(buildReading(reading)))
        }

        override fun onPreparingSuite() {
            listener?.onEvent(TestEvent.Finished)
        }

        override fun onUploadStageUpdate(reading: Reading) {
            listener?.onEvent(TestEvent.UploadStageUpdate(buildReading(reading)))
        }

        override fun onLatencyStageCompleted(reading: Reading) {
            listener?.onEvent(TestEvent.LatencyStageCompleted(buildReading(reading)))
        }

        override fun onIdle() {
            listener?.onEvent(TestEvent.Cancelled)
        }
    }

    init {
        // Registers the callback as soon as the adapter is built, so engine events can arrive
        // before any listener exists and are dropped until setListener is called.
        userSuiteEngine.addListener(callback)
    }

    override fun setListener(listener: SpeedTestEventListener) {
        this.listener = listener
    }

    /**
     * Copies the aggregate's IQM round trip time, jitter, and minimum and maximum round trip time
     * into the framework's latency detail.
     */
    private fun buildLatency(details: AggregatedMeasurement): LatencyDetail {
        return LatencyDetail(
            iqm = details.iqmRtt(),
            jitter = details.jitter(),
            min = details.minRtt(),
            max = details.maxRtt()
        )
    }

    /**
     * Builds the framework reading from percent, bandwidth, latency micros and jitter micros. The
     * LatencyDetail part is present only when the reading carries latency details and is null
     * otherwise.
     */
    private fun buildReading(reading: Reading): SpeedtestReading {
        val details: AggregatedMeasurement? =
            if (reading.latencyDetails() != null) {
                reading.latencyDetails()
            } else {
                null
            }
        return SpeedtestReading(
            if (details != null) buildLatency(details) else null,
            reading.percent(),
            reading.bandwidth(),
            reading.latencyMicros(),
            reading.jitterMicros()
        )
    }
}
