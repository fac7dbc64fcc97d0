/*
 * Turns raw speed test events from an event source into one observable state and attaches
 * accumulated test data to each stage event. The constructor registers updateState as the source's
 * listener, so every event lands in a MutableStateFlow that starts as Cancelled. Each stage reads
 * the data on the current value and carries earlier fields, such as latency and jitter, into the
 * event it publishes. observeState exposes that flow to observers.
 */
package com.dranenor.commoncardsframework.speedtest

import com.dranenor.kmm.framework.coroutine.DispatchersProvider
import com.dranenor.kmm.framework.coroutine.DefaultCoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class SpeedtestStateHolder(
    private val adapterDelegate: SpeedTestEventSource,
    private val dispatchers: DispatchersProvider = DefaultCoroutineDispatchers(),
) :
    SpeedTestController,
    SpeedtestStateSource {
    /**
     * The data on the latest value is the only memory of earlier stages, so publishing an event
     * without data drops it.
     */
    private val stateFlow: MutableStateFlow<TestEvent> = MutableStateFlow(TestEvent.Cancelled)
    private val scope = CoroutineScope(dispatchers.default)

    init {
        // Events can arrive as soon as construction ends, and an observer that subscribes later
        // sees only the latest value.
        adapterDelegate.setListener(::updateState)
    }

    override fun observeState(): Flow<TestEvent> {
        // Consecutive events that are equal by equals are not emitted again.
        return stateFlow.distinctUntilChanged(::areStatesEqual)
    }

    private fun currentDetails(): SpeedTestData? {
        val currentState = stateFlow.value
        // Returns null when the current value is not a TestDataEvent or has no data, and the next
        // stage then carries nothing forward.
        return (currentState as? TestEvent.TestDataEvent)?.testData
    }

    /**
     * Each incoming event is replaced by a rebuilt one, so a stage sees only what the previously
     * published event carried, and the order of events decides the result.
     */
    @Suppress("DuplicatedCode")
    override fun updateState(state: TestEvent) {
        // Each call runs undispatched on the caller's thread, so events apply in arrival order.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            when (state) {
                is TestEvent.Cancelled -> {
                    stateFlow.value = state
                }

                is TestEvent.Finished -> {
                    stateFlow.value = state
                }

                is TestEvent.LatencyStageCompleted -> {
                    // Latency uses the iqm when detail exists and otherwise the raw latency
                    // divided by 1000. Math.rint then rounds it, taking halves to even: an iqm of
                    // 12.5 gives 12, and a raw 13500 gives 14. Jitter falls back the same way but
                    // is not rounded, so a raw 2500 gives 2.5.
                    val details = SpeedTestData(
                        latency = Math.rint(
                            state.reading.latencyDetail?.iqm
                                ?: (state.reading.latency / 1000.0)
                        ).toLong(),
                        jitter = state.reading.latencyDetail?.jitter?.toFloat() ?: (state.reading.jitter / 1000f),
                    )
                    // A fresh event is built here, so any data the incoming event carried is
                    // discarded.
                    stateFlow.value = TestEvent.LatencyStageCompleted(state.reading, details)
                }

                is TestEvent.DownloadStageUpdate -> {
                    val currentDetails: SpeedTestData? = currentDetails()
                    // Keeps latency and jitter and records this reading's percent and bandwidth.
                    // It rounds the reading's iqm into the download ping, which is null without
                    // detail, and upload fields are not passed.
                    val details = SpeedTestData(
                        latency = currentDetails?.latency,
                        jitter = currentDetails?.jitter,
                        currentDownloadProgressReading = ProgressReading(
                            progress = state.reading.percent,
                            bps = state.reading.bandwidth
                        ),
                        downloadPing = state.reading.latencyDetail?.let { Math.rint(it.iqm).toLong() },
                    )
                    stateFlow.value = TestEvent.DownloadStageUpdate(state.reading, details)
                }

                is TestEvent.DownloadStageCompleted -> {
                    val currentDetails: SpeedTestData? = currentDetails()
                    val details = SpeedTestData(
                        latency = currentDetails?.latency,
                        jitter = currentDetails?.jitter,
                        currentDownloadProgressReading = ProgressReading(
                            progress = state.reading.percent,
                            bps = state.reading.bandwidth
                        ),
                        downloadPing = state.reading.latencyDetail?.let { Math.rint(it.iqm).toLong() },
                    )
                    stateFlow.value = TestEvent.DownloadStageCompleted(state.reading, details)
                }

                is TestEvent.UploadStageUpdate -> {
                    val currentDetails: SpeedTestData? = currentDetails()
                    // Upload stages also carry the download reading and download ping forward, so
                    // both directions reach the final result.
                    val details = SpeedTestData(
                        latency = currentDetails?.latency,
                        jitter = currentDetails?.jitter,
                        currentDownloadProgressReading = currentDetails?.currentDownloadProgressReading,
                        currentUploadProgressReading = ProgressReading(
                            progress = state.reading.percent,
                            bps = state.reading.bandwidth
                        ),
                        downloadPing = currentDetails?.downloadPing,
                        uploadPing = state.reading.latencyDetail?.let { Math.rint(it.iqm).toLong() },
                    )
                    stateFlow.value = TestEvent.UploadStageUpdate(state.reading, details)
                }

                is TestEvent.UploadStageCompleted -> {
                    val currentDetails: SpeedTestData? = currentDetails()
                    val details = SpeedTestData(
                        latency = currentDetails?.latency,
                        jitter = currentDetails?.jitter,
                        currentDownloadProgressReading = currentDetails?.currentDownloadProgressReading,
                        currentUploadProgressReading = ProgressReading(
                            progress = state.reading.percent,
                            bps = state.reading.bandwidth
                        ),
                        downloadPing = currentDetails?.downloadPing,
                        uploadPing = state.reading.latencyDetail?.let { Math.rint(it.iqm).toLong() },
                    )
                    stateFlow.value = TestEvent.UploadStageCompleted(state.reading, details)
                }

                is TestEvent.SuiteCompleted -> {
                    val currentDetails: SpeedTestData? = currentDetails()
                    // The incoming result is ignored; the published result is the data accumulated
                    // so far, or null if none is held.
                    stateFlow.value = TestEvent.SuiteCompleted(testResult = currentDetails)
                }

                is TestEvent.ResultIdReceived -> {
                    val currentDetails: SpeedTestData? = currentDetails()
                    // Keeps the incoming id but pairs it with the data on the current value.
                    stateFlow.value = TestEvent.ResultIdReceived(
                        resultId = state.resultId,
                        testResult = currentDetails
                    )
                }

                else -> {
                    // Other events are published as received and replace whatever data the current
                    // value held.
                    stateFlow.value = state
                }
            }
        }
    }

    private companion object {
        fun areStatesEqual(oldState: TestEvent, newState: TestEvent): Boolean {
            return oldState == newState
        }
    }
}
