/*
 * Turns the video SDK's engine callbacks into a stream of VideoTestState values and passes test
 * control calls through to the wrapped SDK harness. initialize registers a listener that pushes
 * each engine event into eventSubject, then builds the reducer. The reducer folds those events and
 * end-animation completions into a stage, pairs the stage with the latest progress and publishes
 * the result on testStateSubject. The stage leaves Ended only after onEndAnimationComplete is
 * called, and resetTestState rebuilds the reducer from Idle with zero progress.
 */
package com.dranenor.speedtest.video

import com.dranenor.framework.rx.alarmingObserverOf
import com.dranenor.mobile4.screens.main.video.test.VideoTestEndAnimationListener
import com.dranenor.rx.bundleWith
import com.dranenor.rx.scanEither
import com.dranenor.rx.stickyObservable
import com.dranenor.rx.toObservableOrNever
import com.dranenor.speedtest.videosdk.core.ApplicationStateProvider
import com.dranenor.speedtest.videosdk.core.VideoTestEngineListener
import com.obrazo.sdk.speedtestvideo.VideoTestEngineListenerEvent
import com.obrazo.sdk.speedtestvideo.VideoTestView
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

/**
 * Wraps the video SDK test harness and observes its engine events to publish fully formed
 * state for the rest of the UI to observe via observeTestState().
 *
 * Implements a class responsible for video test state reduction.
 *
 * Integrates with animations via VideoTestEndAnimationListener to publish test
 * state updates upon their finishing via EndAnimationCompletion.
 */
class VideoTestHarnessImpl(private val videoTestHarness: com.dranenor.speedtest.videosdk.core.VideoTestHarness) :
        VideoTestHarness,
        VideoTestViewContainer,
        VideoTestEndAnimationListener {

    /**
     * Raw engine events, fed by the listener added in initialize and read both by the reducer and
     * by callers of observe.
     */
    private val eventSubject: PublishSubject<VideoTestEngineListenerEvent> = PublishSubject.create()
    private val testStateSubject: PublishSubject<VideoTestState> = PublishSubject.create()
    private val testStateStickySubject: Observable<VideoTestState> = testStateSubject.stickyObservable()
    /**
     * Held so resetTestState can dispose of the current reducer before it builds a new one.
     */
    private var reducerDisposable: Disposable? = null
    private val endAnimationCompletionSubject: PublishSubject<EndAnimationCompletion> = PublishSubject.create()

    override val videoTestEndAnimationListener: VideoTestHarnessImpl = this

    /**
     * Carries no data; each emission only marks that the end animation finished.
     */
    object EndAnimationCompletion

    override fun initialize() {
        videoTestHarness.addListener(object : VideoTestEngineListener {
            override fun onVideoUpdate(event: VideoTestEngineListenerEvent) {
                eventSubject.onNext(event)
            }
        })

        setUpTestStateReducer()
    }

    override fun observeTestStateSticky(): Observable<VideoTestState> {
        return testStateStickySubject
    }

    override fun observe(): PublishSubject<VideoTestEngineListenerEvent> {
        return eventSubject
    }

    override fun observeTestState(): PublishSubject<VideoTestState> {
        return testStateSubject
    }

    private fun setUpTestStateReducer() {
        // Left items are animation completions and right items are engine events; both fold into
        // one stage state that starts at Idle with reason None, and distinctUntilChanged drops
        // folds that leave the stage equal to the last one.
        val stageObservable = endAnimationCompletionSubject.bundleWith(eventSubject)
                .scanEither<EndAnimationCompletion, VideoTestEngineListenerEvent, VideoTestStageState>(
                        initialValue = VideoTestStageState.Idle(idleReason = IdleReason.None),
                        leftBiFunction = { lastState, _: EndAnimationCompletion ->
                            if (lastState is VideoTestStageState.Ended) {
                                // An Ended stage becomes its next idle state only here, so the
                                // stage stays Ended until the animation reports completion; a
                                // completion in any other stage leaves it unchanged.
                                lastState.nextIdleState
                            } else {
                                lastState
                            }
                        },
                        rightBiFunction = { lastState, newEngineEvent: VideoTestEngineListenerEvent ->
                            Timber.d("$newEngineEvent")
                            stageState(newEngineEvent, lastState)
                        }
                )
                .distinctUntilChanged()

        // Progress values taken from engine events; startWith(0f) is needed because combineLatest
        // emits nothing until both sources have emitted, so without it no state would be published
        // before the first progress value.
        val engineEventObservable = eventSubject.flatMap { event ->
            event.progressOrNull().toObservableOrNever()
        }
                .startWith(0f)
                .distinctUntilChanged()

        // Each new stage or progress value yields a state paired with the latest value of the
        // other, e.g. a stage change while progress sits at 0.4 publishes that stage with 0.4.
        reducerDisposable = Observable.combineLatest(
                stageObservable,
                engineEventObservable
        ) { videoTestStage: VideoTestStageState, testProgress: Float ->
            VideoTestState(
                    stage = videoTestStage,
                    progress = testProgress
            )
        }
                .subscribeWith(
                        alarmingObserverOf { testState ->
                            testStateSubject.onNext(testState)
                        }
                )
    }

    override fun onEndAnimationComplete() {
        endAnimationCompletionSubject.onNext(EndAnimationCompletion)
    }

    override fun resetTestState() {
        // Disposing first keeps the old reducer from publishing alongside the new one; the new
        // reducer restarts from Idle and 0 progress and drops whatever stage the old one had
        // reached.
        reducerDisposable?.dispose()
        setUpTestStateReducer()
    }

    override fun startTest(): Boolean {
        return videoTestHarness.startTest()
    }

    override fun attach(videoTestView: VideoTestView) {
        videoTestHarness.register(videoTestView)
    }

    override fun detach() {
        videoTestHarness.recallVideoTestView()
    }

    override fun cancelTest() {
        videoTestHarness.cancelTest()
    }

    override fun getApplicationStateProviderListener(): ApplicationStateProvider.Listener {
        return videoTestHarness.applicationStateProviderListener
    }

}
