package com.dranenor.mobile4.app.data

import com.dranenor.error.SpeedTestError
import com.dranenor.sharedsuite.PingResult
import com.dranenor.speedtestengine.ServerSource
import com.dranenor.speedtestengine.SpeedTestHandler
import com.dranenor.speedtestengine.SpeedTestResult
import com.dranenor.speedtestengine.config.SpeedTestConfig
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Provides and emits the test states from the currently running speed test
 */
class SpeedTestStateProvider(val speedTestHandler: SpeedTestHandler) : StateProvider {

    /**
     * Starts at Idle and replays the latest state, so a new subscriber gets the current state at
     * once.
     */
    private val stateSubject: BehaviorSubject<TestState> = BehaviorSubject.createDefault(TestState.Idle)

    /**
     * Exposed as Observable so callers can read states but cannot push them.
     */
    override val states: Observable<TestState>
        get() = stateSubject

    /**
     * Each engine callback emits exactly one TestState, with no filtering. Repeated callbacks give
     * repeated emissions.
     */
    private val speedTestListener = object : ServerSource {
        override fun onStarted() {
            stateSubject.onNext(TestState.Started)
        }

        override fun onIdle() {
            stateSubject.onNext(TestState.Idle)
        }

        override fun onResultUpdate(stateType: Int, reading: PingResult) {
            stateSubject.onNext(TestState.ResultUpdate(stateType, reading))
        }

        override fun onFinished() {
            stateSubject.onNext(TestState.Finished)
        }

        override fun onConfigComplete(config: SpeedTestConfig) {
            stateSubject.onNext(TestState.NewTestConfigComplete(config))
        }

        override fun onResultIdReceived(testResult: SpeedTestResult) {
            stateSubject.onNext(TestState.ResultIDReceived(testResult))
        }

        override fun onResultComplete(stateType: Int, reading: PingResult) {
            stateSubject.onNext(TestState.ResultComplete(stateType, reading))
        }

        override fun onCompleted() {
            stateSubject.onNext(TestState.Completed)
        }

        override fun onStageBegin(stage: Int) {
            stateSubject.onNext(TestState.StageBegin(stage))
        }

        override fun onError(error: SpeedTestError) {
            stateSubject.onNext(TestState.Error(error))
        }
    }

    /**
     * Until this runs, states only ever holds the initial Idle.
     */
    override fun initialize() {
        speedTestHandler.addListener(speedTestListener)
    }
}
