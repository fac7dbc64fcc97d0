/*
 * Turns speed test handler callbacks into a stream of TestState values. initialize registers the
 * listener on the handler, and each callback then pushes exactly one state in the order it
 * arrives. Because the BehaviorSubject starts with Idle and replays the latest state, a new
 * subscriber always gets a current value, even before any test.
 */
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
     * Holds only the most recent state, so a late subscriber sees where a test is now but not the
     * states before it.
     */
    private val stateSubject: BehaviorSubject<TestState> = BehaviorSubject.createDefault(TestState.Idle)

    override val states: Observable<TestState>
        get() = stateSubject

    private val speedTestListener = object : ServerSource {
        override fun onTestStarting() {
            stateSubject.onNext(TestState.Started)
        }

        override fun onTestPrepared() {
            // Preparation reports Idle rather than a distinct prepared state.
            stateSubject.onNext(TestState.Idle)
        }

        override fun onPhaseResult(stateType: Int, reading: PingResult) {
            stateSubject.onNext(TestState.ResultUpdate(stateType, reading))
        }

        override fun onTestUpdated() {
            // Progress updates re-emit Started, and the subject does not drop repeats, so
            // subscribers receive it each time.
            stateSubject.onNext(TestState.Started)
        }

        override fun onTestStarted(config: SpeedTestConfig) {
            stateSubject.onNext(TestState.NewTestConfigComplete(config))
        }

        override fun onTestResult(testResult: SpeedTestResult) {
            stateSubject.onNext(TestState.ResultIDReceived(testResult))
        }

        override fun onPhaseEnded(stateType: Int, reading: PingResult) {
            stateSubject.onNext(TestState.ResultComplete(stateType, reading))
        }

        override fun onTestComplete() {
            stateSubject.onNext(TestState.Completed)
        }

        override fun onPhaseCount(stage: Int) {
            stateSubject.onNext(TestState.StageBegin(stage))
        }

        override fun onTestError(error: SpeedTestError) {
            stateSubject.onNext(TestState.Error(error))
        }
    }

    /**
     * Until this runs, no callbacks reach the subject and subscribers only ever see Idle.
     */
    override fun initialize() {
        speedTestHandler.addListener(speedTestListener)
    }
}
