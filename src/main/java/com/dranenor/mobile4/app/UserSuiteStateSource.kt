package com.dranenor.mobile4.app

import com.dranenor.sharedsuite.PingResult
import com.dranenor.speedtestengine.SpeedTestResult
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class UserSuiteStateSource(
    private val userSuiteEngine: UserSuiteController
) : UserSuiteStateProvider {

    /**
     * Starts at Stopped, so a new observer immediately receives the latest state, or Stopped if
     * nothing has been emitted yet.
     */
    private val stateSubject = BehaviorSubject.createDefault<SpeedTestState>(SpeedTestState.Stopped)
    /**
     * Each engine callback becomes one SpeedTestState. Stage readings, results and errors,
     * including a null error, are carried inside the emitted state.
     */
    val listener = object : SuiteListener {
        override fun onSuiteStarted() {
            stateSubject.onNext(SpeedTestState.Cancelled)
        }

        override fun onSuiteCompleted() {
            stateSubject.onNext(SpeedTestState.Finished)
        }

        override fun onSuiteReset() {
            stateSubject.onNext(SpeedTestState.Stopped)
        }

        override fun onSuiteCleared() {
            stateSubject.onNext(SpeedTestState.Idle)
        }

        override fun onDownloadProgress(reading: PingResult) {
            stateSubject.onNext(SpeedTestState.DownloadStageUpdate(reading))
        }

        override fun onLatencyCompleted(reading: PingResult) {
            stateSubject.onNext(SpeedTestState.LatencyStageCompleted(reading))
        }

        override fun onDownloadCompleted(reading: PingResult) {
            stateSubject.onNext(SpeedTestState.DownloadStageCompleted(reading))
        }

        override fun onUploadProgress(reading: PingResult) {
            stateSubject.onNext(SpeedTestState.UploadStageUpdate(reading))
        }

        override fun onRestart() {
            stateSubject.onNext(SpeedTestState.Reset)
        }

        override fun onResult(testResult: SpeedTestResult) {
            stateSubject.onNext(SpeedTestState.ResultIdReceived(testResult))
        }

        override fun onError(error: Exception?) {
            stateSubject.onNext(SpeedTestState.ErrorDuringTestDetected(error))
        }

        override fun onUploadCompleted(reading: PingResult) {
            stateSubject.onNext(SpeedTestState.UploadStageCompleted(reading))
        }
    }

    /**
     * The listener is attached only here. Until this runs, observers see only the default state.
     */
    override fun initialize() {
        userSuiteEngine.addListener(listener)
    }

    /**
     * Returned as an Observable, so callers can subscribe but cannot push states.
     */
    override fun observeState(): Observable<SpeedTestState> = stateSubject
}
