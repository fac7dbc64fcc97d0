/*
 * Turns each UserSuiteEngineListener callback into one update of the shared RSApp through publish.
 * Each update sets the engine state, applies the callback's change to the test results, then fills
 * the result's host if it is still empty. Results are replaced on preparing, cancel and restart,
 * so readings from the next test do not mix with the previous one. Latency values arrive in
 * microseconds and are stored as rounded milliseconds.
 */
package com.dranenor.mobile4.screens.renderablelayer

import com.dranenor.mobile4.app.UserSuiteEngineListener
import com.dranenor.mobile4.screens.main.RSApp
import com.dranenor.mobile4.screens.main.RSContextualIndicator
import com.dranenor.mobile4.screens.main.RSEngineState
import com.dranenor.mobile4.screens.main.RSTestResult
import com.dranenor.mobile4.screens.main.RSTransferTestResult
import com.dranenor.mobile4.screens.main.RenderableLayer
import com.dranenor.sharedsuite.Reading
import com.dranenor.speedtestengine.RetrieveServerListTask
import com.dranenor.speedtestengine.SpeedTestResult

/**
 * Publishes the user's speed test into RSApp: the engine's stage, the latency readings, the
 * download and upload progress with their loaded latency, and the result id. A new, restarted or
 * cancelled test starts from empty results that keep the provider and VPN the test runs with and
 * whether the contextual indicator is on.
 */
class SuiteEngineStateRLPublisher(
    private val renderableLayer: RenderableLayer<RSApp>,
) : UserSuiteEngineListener {

    /**
     * The change runs inside the same update call as the state, so both reach the layer together.
     * The default change does nothing, which suits callbacks that only move the stage.
     */
    private fun publish(state: RSEngineState, change: (RSApp) -> Unit = {}) {
        renderableLayer.update {
            it.engine.engineState = state
            change(it)
            // The test's server is the one selected when it starts, or the first one selected after.
            if (it.engine.testResults.host() == null) it.engine.testResults.setHost(it.server?.copy())
        }
    }

    /**
     * Replaces the results object rather than emptying it, and carries over copies of the provider
     * and VPN. Of the contextual indicator only its enabled flag is kept. The host starts null so
     * publish refills it.
     */
    private fun clearResults(app: RSApp) {
        app.engine.testResults = RSTestResult().apply {
            provider = app.provider?.copy()
            vpn = app.vpn.duplicate()
            contextualIndicator = RSContextualIndicator(isEnabled = app.engine.testResults.contextualIndicator.isEnabled)
        }
    }

    /**
     * Divides by 1000.0 before rounding, so 12345 µs becomes 12.345 ms and is then passed to
     * SpeedTestResult.roundLatency.
     */
    private fun microsToMillis(micros: Long): Long = SpeedTestResult.roundLatency(micros / 1000.0)

    private fun RSTransferTestResult.record(reading: Reading) {
        setValue(reading.percent(), reading.bandwidth())
        // Latency and min latency change only for present, valid details and otherwise keep their
        // previous values. Jitter is overwritten on every reading.
        reading.latencyDetails()?.takeIf { it.valid() }?.let {
            latency = microsToMillis(it.meanMicros)
            minLatency = microsToMillis(it.minMicros)
        }
        jitter = microsToMillis(reading.jitterMicros())
    }

    override fun onPreparingSuite() = publish(RSEngineState.PREPARING_SUITE) { clearResults(it) }

    override fun onLatencyStageCompleted(reading: Reading) = publish(RSEngineState.LATENCY_COMPLETED) {
        it.engine.testResults.apply {
            pingValue = microsToMillis(reading.latencyMicros())
            // Null when the details are missing or invalid, while pingValue is always taken from
            // the reading.
            minPingValue = reading.latencyDetails()?.takeIf { d -> d.valid() }?.let { d -> microsToMillis(d.minMicros) }
            jitterValue = microsToMillis(reading.jitterMicros())
            packetLossSent = reading.packetLossSent()
            packetLossReceived = reading.packetLossReceived()
        }
    }

    override fun onDownloadStageUpdate(reading: Reading) = publish(RSEngineState.DOWNLOAD_STAGE) {
        it.engine.testResults.downloadResult.record(reading)
    }

    override fun onDownloadStageCompleted(reading: Reading) = publish(RSEngineState.DOWNLOAD_COMPLETED) {
        it.engine.testResults.downloadResult.record(reading)
    }

    override fun onUploadStageUpdate(reading: Reading) = publish(RSEngineState.UPLOAD_STAGE) {
        it.engine.testResults.uploadResult.record(reading)
    }

    override fun onUploadStageCompleted(reading: Reading) = publish(RSEngineState.UPLOAD_COMPLETED) {
        it.engine.testResults.uploadResult.record(reading)
    }

    override fun onResultIdReceived(testResult: SpeedTestResult) = publish(RSEngineState.RESULT_ID_RECEIVED) {
        it.engine.testResults.resultId = testResult.resultId
    }

    override fun onSuiteCompleted() = publish(RSEngineState.SUITE_COMPLETED)

    override fun onErrorDuringTestDetected(error: Exception?) = publish(RSEngineState.ERROR_DURING_TEST) {
        // Stores 2 when the error is NoServersFound and 1 for any other error, including a null
        // one.
        it.engine.count = if (error is RetrieveServerListTask.NoServersFound) 2 else 1
    }

    override fun onCancelSuite() = publish(RSEngineState.CANCEL_SUITE) { clearResults(it) }

    override fun onRestartSuite() = publish(RSEngineState.RESTART_SUITE) { clearResults(it) }

    override fun onIdle() = publish(RSEngineState.IDLE)
}
