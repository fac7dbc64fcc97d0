/*
 * Turns UserSuiteEngine listener callbacks into a stream of SpeedTestState values. Each callback
 * pushes one state into a BehaviorSubject that starts at Stopped, so a new observer gets the
 * latest state at once and then every later one. Stage readings are converted to PingResult before
 * being emitted. Nothing arrives from the engine until initialize registers the listener.
 */
package com.dranenor.mobile4.app

import com.dranenor.sharedsuite.PingResult
import com.dranenor.sharedsuite.Reading
import com.dranenor.speedtestengine.SpeedTestResult
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class UserSuiteStateSource(
    private val userSuiteEngine: UserSuiteEngine
) : UserSuiteStateProvider {

    private val stateSubject = BehaviorSubject.createDefault<SpeedTestState>(SpeedTestState.Stopped)
    /**
     * Public, so code outside this class can reach it. All twelve callbacks emit on the one
     * stateSubject.
     */
    val listener = object : UserSuiteEngineListener {
        override fun onPreparingSuite() {
            // Preparing a suite is reported as Idle, while the engine's onIdle maps to Stopped.
            stateSubject.onNext(SpeedTestState.Idle)
        }

        override fun onSuiteCompleted() {
            stateSubject.onNext(SpeedTestState.Finished)
        }

        override fun onIdle() {
            stateSubject.onNext(SpeedTestState.Stopped)
        }

        override fun onCancelSuite() {
            stateSubject.onNext(SpeedTestState.Cancelled)
        }

        override fun onDownloadStageUpdate(reading: Reading) {
            stateSubject.onNext(SpeedTestState.DownloadStageUpdate(PingResult.fromReading(reading)))
        }

        override fun onLatencyStageCompleted(reading: Reading) {
            stateSubject.onNext(SpeedTestState.LatencyStageCompleted(PingResult.fromReading(reading)))
        }

        override fun onDownloadStageCompleted(reading: Reading) {
            stateSubject.onNext(SpeedTestState.DownloadStageCompleted(PingResult.fromReading(reading)))
        }

        override fun onUploadStageUpdate(reading: Reading) {
            stateSubject.onNext(SpeedTestState.UploadStageUpdate(PingResult.fromReading(reading)))
        }

        override fun onRestartSuite() {
            stateSubject.onNext(SpeedTestState.Reset)
        }

        override fun onResultIdReceived(testResult: SpeedTestResult) {
            stateSubject.onNext(SpeedTestState.ResultIdReceived(testResult))
        }

        override fun onErrorDuringTestDetected(error: Exception?) {
            // The error may be null and is passed on unchanged.
            stateSubject.onNext(SpeedTestState.ErrorDuringTestDetected(error))
        }

        override fun onUploadStageCompleted(reading: Reading) {
            stateSubject.onNext(SpeedTestState.UploadStageCompleted(PingResult.fromReading(reading)))
        }
    }

    override fun initialize() {
        userSuiteEngine.addListener(listener)
    }

    override fun observeState(): Observable<SpeedTestState> = stateSubject
}
