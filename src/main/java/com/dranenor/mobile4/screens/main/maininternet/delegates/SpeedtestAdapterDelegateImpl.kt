/*
 * Turns speed test engine callbacks into SpeedtestState values for one cards-framework listener.
 * At construction an engine listener is registered, and it stays registered for the object's
 * lifetime. Each callback maps its engine data, such as readings, errors or a result id, into the
 * matching state and publishes it. Until setListener is called, every event is dropped because the
 * listener field is null.
 */
package com.dranenor.mobile4.screens.main.maininternet.delegates

import com.dranenor.commoncardsframework.speedtest.ErrorCause
import com.dranenor.commoncardsframework.speedtest.LatencyDetail
import com.dranenor.commoncardsframework.speedtest.SpeedtestAdapterDelegate
import com.dranenor.commoncardsframework.speedtest.SpeedtestListener
import com.dranenor.commoncardsframework.speedtest.SpeedtestReading
import com.dranenor.commoncardsframework.speedtest.SpeedtestState
import com.dranenor.mobile4.app.UserSuiteEngine
import com.dranenor.mobile4.app.UserSuiteEngineListener
import com.dranenor.sharedsuite.AggregatedMeasurement
import com.dranenor.sharedsuite.Reading
import com.dranenor.speedtestengine.RetrieveServerListTask
import com.dranenor.speedtestengine.SpeedTestResult

class SpeedtestAdapterDelegateImpl(private val userSuiteEngine: UserSuiteEngine) : SpeedtestAdapterDelegate {

    private var listener: SpeedtestListener? = null

    /**
     * Each override publishes exactly one state. Stage callbacks carry a Reading, which is
     * converted with mapToSpeedtestReading before publishing.
     */
    private val userSpeedtestListener = object : UserSuiteEngineListener {
        override fun onDownloadStageUpdate(reading: Reading) {
            listener?.onPublish(SpeedtestState.DownloadStageUpdate(reading.mapToSpeedtestReading()))
        }

        override fun onErrorDuringTestDetected(error: Exception) {
            // Only the no-servers failure from the server list task gets its own cause. Any other
            // exception, such as an IOException, is published as ERROR_GENERAL.
            val cause = when (error) {
                is RetrieveServerListTask.NoServersFound -> ErrorCause.ERROT_NOSERVERS
                else -> ErrorCause.ERROR_GENERAL
            }
            listener?.onPublish(SpeedtestState.ErrorDuringTest(cause))
        }

        override fun onIdle() {
            listener?.onPublish(SpeedtestState.Idle)
        }

        override fun onSuiteCompleted() {
            // A new SuiteCompleted instance is built per call, while most other states here are
            // shared objects.
            listener?.onPublish(SpeedtestState.SuiteCompleted())
        }

        override fun onResultIdReceived(testResult: SpeedTestResult) {
            listener?.onPublish(SpeedtestState.ResultIdReceived(testResult.resultId))
        }

        override fun onDownloadStageCompleted(reading: Reading) {
            listener?.onPublish(SpeedtestState.DownloadStageCompleted(reading.mapToSpeedtestReading()))
        }

        override fun onUploadStageUpdate(reading: Reading) {
            listener?.onPublish(SpeedtestState.UploadStageUpdate(reading.mapToSpeedtestReading()))
        }

        override fun onLatencyStageCompleted(reading: Reading) {
            listener?.onPublish(SpeedtestState.LatencyStageCompleted(reading.mapToSpeedtestReading()))
        }

        override fun onUploadStageCompleted(reading: Reading) {
            listener?.onPublish(SpeedtestState.UploadStageCompleted(reading.mapToSpeedtestReading()))
        }

        override fun onPreparingSuite() {
            listener?.onPublish(SpeedtestState.PreparingSuite)
        }

        override fun onRestartSuite() {
            listener?.onPublish(SpeedtestState.RestartSuite)
        }

        override fun onCancelSuite() {
            listener?.onPublish(SpeedtestState.CancelSuite)
        }
    }

    init {
        // Registered once at construction. Nothing in this class removes the listener.
        userSuiteEngine.addListener(userSpeedtestListener)
    }

    /**
     * Copies the reading's values positionally into SpeedtestReading: latency detail, percent,
     * bandwidth, latency and jitter in microseconds. When latencyDetails() is null, the detail
     * argument is null as well.
     */
    private fun Reading.mapToSpeedtestReading() = SpeedtestReading(
        latencyDetails()?.mapToLatencyDetail(),
        percent(),
        bandwidth(),
        latencyMicros(),
        jitterMicros()
    )

    /**
     * Copies positionally: interquartile-mean RTT, minimum RTT, maximum RTT and jitter, in the
     * order LatencyDetail expects.
     */
    private fun AggregatedMeasurement.mapToLatencyDetail() = LatencyDetail(
        iqmRtt(),
        minRtt(),
        maxRtt(),
        jitter()
    )

    /**
     * Replaces any earlier listener. Events that were published before this call are not replayed.
     */
    override fun setListener(listener: SpeedtestListener) {
        this.listener = listener
    }
}
