/*
 * Turns the speed test engine's listener callbacks into a reactive stream. Each callback on the
 * anonymous listener maps to one SpeedTestState and pushes it into a BehaviorSubject, which
 * observeSpeedTestState returns. initialize must be called to register the listener; until then,
 * subscribers see only the starting PreparingEngine state. A new subscriber first gets the latest
 * state, then every later one.
 */
package com.dranenor.mobile4.app.data

import com.dranenor.error.SpeedTestError
import com.dranenor.sharedsuite.PingResult
import com.dranenor.speedtestengine.SpeedTestHandler
import com.dranenor.speedtestengine.SpeedTestListener
import com.dranenor.speedtestengine.SpeedTestResult
import com.dranenor.speedtestengine.config.SpeedTestConfig
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class SpeedTestHandlerListenerRxImpl(
        val speedTestHandler: SpeedTestHandler)
    : SpeedTestHandlerListenerRx {

    /**
     * Starting at PreparingEngine means a subscriber always gets a value as soon as it subscribes.
     */
    private val subject = BehaviorSubject.createDefault<SpeedTestState>(SpeedTestState.PreparingEngine)

    private val listener = object : SpeedTestListener {

        override fun onTestError(error: SpeedTestError) {
            // Errors arrive as an ordinary Error value, not through onError, so the stream stays
            // open after an error.
            subject.onNext(SpeedTestState.Error(error = error))
        }

        override fun onTestStarted(config: SpeedTestConfig) {
            subject.onNext(SpeedTestState.NewTestConfigComplete(config = config))
        }

        override fun onTestStarting() {
            subject.onNext(SpeedTestState.PreparingEngine)
        }

        override fun onTestUpdated() {
            subject.onNext(SpeedTestState.PreparingTest)
        }

        override fun onTestPrepared() {
            subject.onNext(SpeedTestState.TestReady)
        }

        override fun onPhaseEnded(stateType: Int, reading: PingResult) {
            subject.onNext(SpeedTestState.ResultComplete(stateType = stateType, reading = reading))
        }

        override fun onTestResult(testResult: SpeedTestResult) {
            subject.onNext(SpeedTestState.ResultIDReceived(testResult = testResult))
        }

        override fun onPhaseResult(stateType: Int, reading: PingResult) {
            subject.onNext(SpeedTestState.ResultUpdate(stateType = stateType, reading = reading))
        }

        override fun onPhaseCount(stage: Int) {
            subject.onNext(SpeedTestState.StageBegin(stage = stage))
        }

        override fun onTestComplete() {
            subject.onNext(SpeedTestState.TestComplete)
        }

    }

    override fun initialize() {
        // Without this registration no callback reaches the subject.
        speedTestHandler.addListener(listener)
    }

    override fun observeSpeedTestState(): Observable<SpeedTestState> {
        // Returned typed as Observable, so callers get the read side of the subject.
        return subject
    }


}
