package com.dranenor.mobile4.app.data

import com.dranenor.error.SpeedTestError
import com.dranenor.sharedsuite.Reading
import com.dranenor.speedtestengine.SpeedTestHandler
import com.dranenor.speedtestengine.SpeedTestListener
import com.dranenor.speedtestengine.TestResult
import com.dranenor.speedtestengine.config.EngineConfig
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class SpeedTestHandlerListenerRxImpl(
        val speedTestHandler: SpeedTestHandler)
    : SpeedTestHandlerListenerRx {

    /**
     * The subject keeps the latest state and replays it to each new subscriber. It starts at
     * PreparingEngine, so early subscribers get that state before any engine callback arrives.
     */
    private val subject = BehaviorSubject.createDefault<SpeedTestState>(SpeedTestState.PreparingEngine)

    /**
     * Each engine callback maps to one SpeedTestState pushed onto the subject. Engine errors
     * arrive as Error values, so the stream itself never errors or completes.
     */
    private val listener = object : SpeedTestListener {

        override fun speedTestError(error: SpeedTestError) {
            subject.onNext(SpeedTestState.Error(error = error))
        }

        override fun speedTestNewTestConfigComplete(config: EngineConfig) {
            subject.onNext(SpeedTestState.NewTestConfigComplete(config = config))
        }

        override fun speedTestPreparingEngine() {
            subject.onNext(SpeedTestState.PreparingEngine)
        }

        override fun speedTestPreparingTest() {
            subject.onNext(SpeedTestState.PreparingTest)
        }

        override fun speedTestReady() {
            subject.onNext(SpeedTestState.TestReady)
        }

        override fun speedTestResultComplete(stateType: Int, reading: Reading) {
            subject.onNext(SpeedTestState.ResultComplete(stateType = stateType, reading = reading))
        }

        override fun speedTestResultIdReceived(testResult: TestResult) {
            subject.onNext(SpeedTestState.ResultIDReceived(testResult = testResult))
        }

        override fun speedTestResultUpdate(stateType: Int, reading: Reading) {
            subject.onNext(SpeedTestState.ResultUpdate(stateType = stateType, reading = reading))
        }

        override fun speedTestStageBegin(stage: Int) {
            subject.onNext(SpeedTestState.StageBegin(stage = stage))
        }

        override fun speedTestsComplete() {
            subject.onNext(SpeedTestState.TestComplete)
        }

    }

    /**
     * Until this registers the listener, subscribers only ever see the initial state.
     */
    override fun initialize() {
        speedTestHandler.addListener(listener)
    }

    override fun observeSpeedTestState(): Observable<SpeedTestState> {
        return subject
    }


}
