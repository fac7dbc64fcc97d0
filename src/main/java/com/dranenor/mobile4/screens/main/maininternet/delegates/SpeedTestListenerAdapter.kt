package com.dranenor.mobile4.screens.main.maininternet.delegates

import com.dranenor.commoncardsframework.speedtest.LatencyDetail
import com.dranenor.commoncardsframework.speedtest.SpeedTestError
import com.dranenor.commoncardsframework.speedtest.SpeedTestEventListener
import com.dranenor.commoncardsframework.speedtest.SpeedTestEventSource
import com.dranenor.commoncardsframework.speedtest.SpeedtestReading
import com.dranenor.commoncardsframework.speedtest.TestEvent
import com.dranenor.mobile4.app.SuiteListener
import com.dranenor.mobile4.app.UserSuiteController
import com.dranenor.sharedsuite.LatencyReport
import com.dranenor.sharedsuite.PingResult
import com.dranenor.speedtestengine.RetrieveServerListTask
import com.dranenor.speedtestengine.SpeedTestResult

/**
 * Translates controller suite callbacks into framework TestEvents for a single listener.
 */
class SpeedTestListenerAdapter(private val userSuiteEngine: UserSuiteController) : SpeedTestEventSource {
    private var listener: SpeedTestEventListener? = null
    /**
     * Every callback forwards only when a listener is set; events arriving before setListener are
     * dropped, not queued.
     */
    private val callback = object : SuiteListener {
        override fun onResult(testResult: SpeedTestResult) {
            listener?.onEvent(TestEvent.ResultIdReceived(testResult.duration()))
        }

        override fun onDownloadProgress(reading: PingResult) {
            listener?.onEvent(TestEvent.DownloadStageUpdate(buildReading(reading)))
        }

        override fun onDownloadCompleted(reading: PingResult) {
            listener?.onEvent(TestEvent.DownloadStageCompleted(buildReading(reading)))
        }

        override fun onRestart() {
            listener?.onEvent(TestEvent.Reset)
        }

        override fun onError(e: Exception?) {
            // Only NoServersFound gets its own error; every other exception, including a null one,
            // becomes ERROR_GENERAL.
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

        override fun onSuiteCleared() {
            listener?.onEvent(TestEvent.Starting)
        }

        override fun onUploadCompleted(reading: PingResult) {
            listener?.onEvent(TestEvent.UploadStageCompleted(buildReading(reading)))
        }

        override fun onSuiteStarted() {
            listener?.onEvent(TestEvent.Finished)
        }

        override fun onUploadProgress(reading: PingResult) {
            listener?.onEvent(TestEvent.UploadStageUpdate(buildReading(reading)))
        }

        override fun onLatencyCompleted(reading: PingResult) {
            listener?.onEvent(TestEvent.LatencyStageCompleted(buildReading(reading)))
        }

        override fun onSuiteReset() {
            listener?.onEvent(TestEvent.Cancelled)
        }
    }

    /**
     * The callback is registered for the adapter's whole lifetime; nothing here removes it from
     * the controller.
     */
    init {
        userSuiteEngine.addListener(callback)
    }

    /**
     * Replaces any earlier listener, so only the most recent one receives events.
     */
    override fun setListener(listener: SpeedTestEventListener) {
        this.listener = listener
    }

    private fun buildLatency(details: LatencyReport): LatencyDetail {
        return LatencyDetail(
            details.average(),
            details.jitter(),
            details.minimum(),
            details.maximum()
        )
    }

    /**
     * Latency details are optional: a reading without them yields null latency, and the other
     * fields are passed through unchanged.
     */
    private fun buildReading(reading: PingResult): SpeedtestReading {
        val details: LatencyReport? =
            if (reading.latencyDetails() != null) {
                reading.latencyDetails()
            } else {
                null
            }
        return SpeedtestReading(
            if (details != null) buildLatency(details) else null,
            reading.progress(),
            reading.speedBps(),
            reading.bytesTransferred(),
            reading.elapsedMillis()
        )
    }
}
