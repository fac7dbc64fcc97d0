/*
 * Wraps a video test engine, forwarding control calls to it and turning its listener callbacks
 * plus user start requests into a stream of VideoTestState2 values. Engine events enter
 * engineEventSubject. bindStateStream folds those events together with StartEvent actions into a
 * VideoTestStage via VideoStateMapper, derives a separate progress stream, and combines the two so
 * that a change in either emits a new state to stateSubject. initialize registers the listener and
 * binds once; resubscribe disposes the binding and binds again.
 */
package com.dranenor.speedtest.video

import com.dranenor.framework.rx.ObserverFactories
import com.dranenor.mobile4.screens.main.video.test.VideoTestCallbacks
import com.dranenor.rx.toObservableOrNever
import com.dranenor.rx.bundleWith
import com.dranenor.rx.scanEither
import com.dranenor.rx.toObservable
import com.dranenor.speedtest.videosdk.core.ApplicationStateProvider
import com.dranenor.speedtest.videosdk.core.VideoTestEngine2
import com.dranenor.speedtest.videosdk.core.VideoTestEngineEvent
import com.dranenor.speedtest.videosdk.core.VideoTestListener
import com.dranenor.speedtest.videosdk.core.VideoTestView
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

/**
 * A [VideoTestPresenter] wraps a [VideoTestEngine] and exposes a stream of [VideoTestState]s which is a
 * reduction of the underlying engine's events and user actions.
 */
class VideoTestPresenter(
        private val videoTestHarness: VideoTestEngine2
) : VideoTestHarness2, VideoSource, VideoTestCallbacks {

    override fun initialize() {
        videoTestHarness.addListener(object : VideoTestListener {
            override fun onVideoTestEvent(event: VideoTestEngineEvent) {
                engineEventSubject.onNext(event)
            }
        })

        bindStateStream()
    }

    override fun stop() = videoTestHarness.stop()

    override fun start() = videoTestHarness.start()

    override fun isRunning(): Boolean = videoTestHarness.isRunning()

    override fun getTestState(): ApplicationStateProvider.Listener = videoTestHarness.testState

    override fun attachView(videoTestView: VideoTestView) = videoTestHarness.attachView(videoTestView)

    /**
     * This only feeds the reducer, which acts on it solely from an Ended stage; it does not call
     * the engine's start.
     */
    override fun requestStart() {
        userActionSubject.onNext(StartEvent)
    }

    /**
     * Cleanup and resubscribe to the event stream.
     */
    override fun resubscribe() {
        // Disposing first keeps a single binding alive. The new binding folds again from the
        // Idle(IdleReason.None) seed and the 0 progress value instead of carrying the old stage
        // over.
        subscription?.dispose()

        bindStateStream()
    }

    override val engineEventSubject: PublishSubject<VideoTestEngineEvent> = PublishSubject.create()
    override val stateSubject: PublishSubject<VideoTestState2> = PublishSubject.create()

    /**
     * hide() exposes the subject as a plain Observable, so subscribers cannot push states into it.
     */
    override val states: Observable<VideoTestState2> = stateSubject.hide()

    override val self: VideoTestPresenter = this

    private var subscription: Disposable? = null
    private val userActionSubject: PublishSubject<StartEvent> = PublishSubject.create()

    object StartEvent

    /**
     * combineLatest emits only once both streams have a value. startWith(0f) gives progress a
     * value up front, so states appear as soon as the stage stream emits.
     */
    private fun bindStateStream() {
        // Folds user actions and engine events into one stage, seeded with Idle.
        // distinctUntilChanged drops reductions that return an equal stage, such as an ignored
        // start request or an unhandled event.
        val engineStateStream: Observable<VideoTestStage> = userActionSubject.bundleWith(engineEventSubject)
                .scanEither(
                    VideoTestStage.Idle(IdleReason.None),
                    { stage: VideoTestStage, _: StartEvent -> applyUserAction(stage) },
                    { stage: VideoTestStage, event: VideoTestEngineEvent -> applyEngineEvent(stage, event)}
                )
                .distinctUntilChanged()

        // remap engine events into a progress only stream
        val progressStatesFromEvents: Observable<Float> = engineEventSubject
            .flatMap{ mapEngineEvent(it) }
            // push an initial progress value
            .startWith(0.0f)
            .distinctUntilChanged()

        // combine the engine state with the progressStatesFromEvents
        subscription = Observable.combineLatest(engineStateStream, progressStatesFromEvents) { stage, progress -> toProgressState(stage, progress)}
            .subscribeWith(ObserverFactories.nextOf<VideoTestState2> { emitState(it) })
    }

    /**
     * A start request moves an Ended stage to its idleStage; every other stage is returned
     * unchanged.
     */
    private fun applyUserAction(lastState: VideoTestStage): VideoTestStage {
        return when (lastState) {
            is VideoTestStage.Ended -> lastState.idleStage
            else -> lastState // ignore other events
        }
    }

    private fun applyEngineEvent(lastState: VideoTestStage, newEngineEvent: VideoTestEngineEvent): VideoTestStage {
        Timber.d(newEngineEvent.toString())
        return VideoStateMapper.reduce(newEngineEvent, lastState)
    }

    /**
     * Events for which progressOf returns null map to Observable.never(), so flatMap emits nothing
     * for them.
     */
    private fun mapEngineEvent(event: VideoTestEngineEvent) =
         VideoStateMapper.progressOf(event)?.toObservableOrNever() ?: Observable.never()

    private fun toProgressState(stage: VideoTestStage, progress: Float) =
            VideoTestState2(stage = stage, progress = progress)

    private fun emitState(state: VideoTestState2) = stateSubject.onNext(state)
}
