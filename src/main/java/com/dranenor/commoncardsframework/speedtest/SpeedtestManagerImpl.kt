/*
 * Receives raw speedtest states from an adapter and republishes them as one state flow, attaching
 * accumulated test data to each stage. The constructor registers this object as the adapter's
 * listener. Each onPublish call launches a coroutine that, under a mutex, reads the previously
 * published state, merges its data with the new reading and writes the result. Latency and jitter
 * are computed at the latency stage and carried forward. Download data is carried into the upload
 * stages, and suite completion and the result ID keep the last data.
 */
package com.dranenor.commoncardsframework.speedtest

import com.dranenor.kmm.framework.coroutine.DefaultCoroutineDispatchers
import com.dranenor.kmm.framework.coroutine.DispatchersProvider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlin.math.round

class SpeedtestManagerImpl(
    private val adapterDelegate: SpeedtestAdapterDelegate,
    private val dispatchers: DispatchersProvider = DefaultCoroutineDispatchers()
) : SpeedtestManager,
    SpeedtestListener {

    /**
     * Starts at Idle. It is also the only store of accumulated data: later stages read it back
     * through getTestData, so each stage's data depends on what was published before it.
     */
    internal val _statePublisher = MutableStateFlow<SpeedtestState>(SpeedtestState.Idle)

    private val coroutineScope: CoroutineScope = CoroutineScope(dispatchers.default)

    /**
     * Serialises the read-modify-write of the published state, so two readings cannot read the
     * same previous data and then overwrite each other.
     */
    private val stateMutex = Mutex()

    init {
        // Registers in the constructor, so readings may arrive before any observer subscribes; the
        // state flow keeps only the latest one.
        adapterDelegate.setListener(this)
    }

    private fun getTestData(): SpeedTestData? {
        // Returns null when the current state is not DuringTest. For example, a stage that arrives
        // right after Idle starts with no latency, jitter or download data.
        return (_statePublisher.value as? SpeedtestState.DuringTest)?.testData
    }

    override fun observeSpeedtestState(): Flow<SpeedtestState> {
        // Equal successive states, compared with ==, are delivered only once.
        return _statePublisher.distinctUntilChanged { old, new -> old == new }
    }

    /**
     * The state update runs in a coroutine under a lock, so updates apply in arrival order.
     */
    override fun onPublish(state: SpeedtestState) {
        // UNDISPATCHED runs up to the lock on the caller's thread, so lock requests queue in call
        // order, and the fair mutex then grants them in that order.
        coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) {
            stateMutex.withLock {
            when (state) {
                is SpeedtestState.Idle -> {
                    _statePublisher.value = state
                }
                is SpeedtestState.PreparingSuite -> {
                    _statePublisher.value = state
                }
                is SpeedtestState.LatencyStageCompleted -> {
                    // Prefers the detail's iqm. Otherwise it scales the raw latency down by 1000
                    // and rounds, so 23456 gives 23.456 and then 23. Jitter falls back the same
                    // way (1500 gives 1.5) but stays a float without rounding.
                    val testData = SpeedTestData(
                        latency = round(
                            state.reading.latencyDetail?.iqm
                                ?: (state.reading.latency / 1000.0)
                            ).toLong(),
                        jitter = state.reading.latencyDetail?.jitter?.toFloat()
                            ?: (state.reading.jitter / 1000.0f)
                    )
                    _statePublisher.value = SpeedtestState.LatencyStageCompleted(state.reading, testData)
                }
                is SpeedtestState.DownloadStageUpdate -> {
                    // Keeps latency and jitter, replaces the download progress with this reading,
                    // and sets downloadPing only when the reading has latency detail, rounding its
                    // iqm (41.6 becomes 42).
                    val testData = getTestData()
                    _statePublisher.value = SpeedtestState.DownloadStageUpdate(
                        state.reading,
                        SpeedTestData(
                            latency = testData?.latency,
                            jitter = testData?.jitter,
                            currentDownloadProgressReading = ProgressReading(
                                progress = state.reading.percent,
                                bps = state.reading.bandwidth
                            ),
                            downloadPing = state.reading.latencyDetail?.let { round(it.iqm).toLong() }
                        )
                    )
                }
                is SpeedtestState.DownloadStageCompleted -> {
                    // Built the same way as the update, so the final download reading becomes the
                    // progress that the upload stages carry forward.
                    val testData = getTestData()
                    _statePublisher.value = SpeedtestState.DownloadStageCompleted(
                        state.reading,
                        SpeedTestData(
                            latency = testData?.latency,
                            jitter = testData?.jitter,
                            currentDownloadProgressReading = ProgressReading(
                                progress = state.reading.percent,
                                bps = state.reading.bandwidth
                            ),
                            downloadPing = state.reading.latencyDetail?.let { round(it.iqm).toLong() }
                        )
                    )
                }
                is SpeedtestState.UploadStageUpdate -> {
                    // Carries latency, jitter, download progress and download ping forward and
                    // adds the upload progress. uploadPing is null when this reading lacks latency
                    // detail.
                    val testData = getTestData()
                    _statePublisher.value = SpeedtestState.UploadStageUpdate(
                        state.reading,
                        SpeedTestData(
                            latency = testData?.latency,
                            jitter = testData?.jitter,
                            currentDownloadProgressReading = testData?.currentDownloadProgressReading,
                            currentUploadProgressReading = ProgressReading(
                                progress = state.reading.percent,
                                bps = state.reading.bandwidth
                            ),
                            downloadPing = testData?.downloadPing,
                            uploadPing = state.reading.latencyDetail?.let { round(it.iqm).toLong() }
                        )
                    )
                }
                is SpeedtestState.UploadStageCompleted -> {
                    // Same merge as the upload update, using the final upload reading.
                    val testData = getTestData()
                    _statePublisher.value = SpeedtestState.UploadStageCompleted(
                        state.reading,
                        SpeedTestData(
                            latency = testData?.latency,
                            jitter = testData?.jitter,
                            currentDownloadProgressReading = testData?.currentDownloadProgressReading,
                            currentUploadProgressReading = ProgressReading(
                                progress = state.reading.percent,
                                bps = state.reading.bandwidth
                            ),
                            downloadPing = testData?.downloadPing,
                            uploadPing = state.reading.latencyDetail?.let { round(it.iqm).toLong() }
                        )
                    )
                }
                is SpeedtestState.SuiteCompleted -> {
                    val testData = getTestData()
                    // Drops the reading and keeps only the accumulated data, which is null if the
                    // previous state was not DuringTest.
                    _statePublisher.value = SpeedtestState.SuiteCompleted(testData)
                }
                is SpeedtestState.ResultIdReceived -> {
                    val testData = getTestData()
                    // Pairs the result ID with the last accumulated data.
                    _statePublisher.value = SpeedtestState.ResultIdReceived(state.resultId, testData)
                }
                else -> {
                    // Any other state is published as received, without merging data.
                    _statePublisher.value = state
                }
            }
            }
        }
    }
}
