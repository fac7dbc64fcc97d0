package com.dranenor.speedtest.video

import com.dranenor.extensions.nop
import com.dranenor.rx.onlyWhenIs
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject

class VideoTestResultManagerImpl(
    private val videoTestReportManager: VideoTestReportManager,
    private val videoTestHarness: VideoTestHarness,
) : VideoTestResultManager {

    private val videoTestResultRx = BehaviorSubject.create<VideoTestResult>()

    /**
     * zip pairs the nth guid with the nth non-None idle reason, so each started test must reach
     * exactly one non-None idle state, or later results get the wrong guid. Dropping None also
     * stops the default initial state from consuming a guid.
     */
    override fun initialize() {
        // Combine the id from videoTestReportManager with the results from the video harness
        Observable.zip(
            videoTestReportManager.testGuidObservable(),
            videoTestHarness.observeTestState()
                .map(VideoTestState::stage)
                .onlyWhenIs<VideoTestStageState.Idle>()
                .map(VideoTestStageState.Idle::idleReason)
                .filter { idleReason -> idleReason !is IdleReason.None },
            BiFunction<String, IdleReason, Unit> { guid, idleReason ->
                when (idleReason) {
                    // If the video test is considered idle for the complete
                    // it must have a result and should be propagated
                    is IdleReason.Complete -> {
                        // BehaviorSubject replays the latest result to late subscribers.
                        videoTestResultRx.onNext(
                            VideoTestResult(
                                guid = guid,
                                videoTestCombinedResult = idleReason.result
                            )
                        )
                    }
                    else -> Unit // The result propagation should only handle complete cases
                }
            }
        ).subscribe().nop("Application scoped component")
    }

    override fun videoTestResultObservable(): BehaviorSubject<VideoTestResult> = videoTestResultRx

}
