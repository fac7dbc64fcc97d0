/*
 * Bridges the listener callbacks of UserSuiteEngine into an RxJava stream. Each callback becomes
 * the matching UserSuiteEngineState and is pushed into a BehaviorSubject. The listener is
 * registered only by initialize; until it runs, subscribers see just the initial Idle state. The
 * subject replays its latest value, so a late subscriber first gets the most recent state and then
 * every later one.
 */
package com.dranenor.mobile4.app

import com.dranenor.sharedsuite.Reading
import com.dranenor.speedtestengine.SpeedTestResult
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * A class that adapts UserSuiteEngine, which uses a classic listener registration pattern, to an
 * RX compliant API.
 */
class UserSuiteEngineListenerRxImpl(private val userSuiteEngine: UserSuiteEngine) :
    UserSuiteEngineListenerRx {

    /**
     * Starts at Idle so each subscriber gets a value at once. It holds only the last state, so a
     * subscriber arriving after two upload updates sees just the second.
     */
    private val subject: BehaviorSubject<UserSuiteEngineState> =
        BehaviorSubject.createDefault(UserSuiteEngineState.Idle)

    /**
     * Public so it can be handed to the engine. Each callback maps to the state of the same name
     * and forwards its argument unchanged.
     */
    val listener = object : UserSuiteEngineListener {
        override fun onCancelSuite() = subject.onNext(UserSuiteEngineState.CancelSuite)

        override fun onDownloadStageCompleted(reading: Reading) =
            subject.onNext(UserSuiteEngineState.DownloadStageCompleted(reading))

        override fun onDownloadStageUpdate(reading: Reading) =
            subject.onNext(UserSuiteEngineState.DownloadStageUpdate(reading))

        // A null error passes straight through, so consumers must handle this state with no
        // exception.
        override fun onErrorDuringTestDetected(error: java.lang.Exception?) =
            subject.onNext(UserSuiteEngineState.ErrorDuringTestDetected(error))

        override fun onIdle() = subject.onNext(UserSuiteEngineState.Idle)

        override fun onLatencyStageCompleted(reading: Reading) =
            subject.onNext(UserSuiteEngineState.LatencyStageCompleted(reading))

        override fun onPreparingSuite() = subject.onNext(UserSuiteEngineState.PreparingSuite)

        override fun onRestartSuite() = subject.onNext(UserSuiteEngineState.RestartSuite)

        override fun onResultIdReceived(testResult: SpeedTestResult) =
            subject.onNext(UserSuiteEngineState.ResultIdReceived(testResult))

        override fun onSuiteCompleted() = subject.onNext(UserSuiteEngineState.SuiteCompleted)

        override fun onUploadStageCompleted(reading: Reading) =
            subject.onNext(UserSuiteEngineState.UploadStageCompleted(reading))

        override fun onUploadStageUpdate(reading: Reading) =
            subject.onNext(UserSuiteEngineState.UploadStageUpdate(reading))

    }

    override fun initialize() {
        userSuiteEngine.addListener(listener)
    }

    /**
     * Returns the subject itself, typed as Observable so callers see only the subscribe side.
     */
    override fun observeUserSuiteEngineState(): Observable<UserSuiteEngineState> = subject
}
