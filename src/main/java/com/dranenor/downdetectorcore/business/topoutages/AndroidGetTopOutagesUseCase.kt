package com.dranenor.downdetectorcore.business.topoutages

import com.badoo.reaktive.observable.subscribe
import io.reactivex.Observable

/**
 * The top-outages use case for the Android side: runs and cancels the shared [TopOutagesUseCase]
 * and hands its states out as an RxJava stream of [TopOutagesResult]s.
 */
class AndroidGetTopOutagesUseCase(private val useCase: TopOutagesUseCase) {

    fun execute() = useCase.execute()

    fun cancel() = useCase.cancel()

    /**
     * Replays the current state to each subscriber, then every change; disposing stops following
     * the use case.
     */
    fun observeTopOutages(): Observable<TopOutagesResult> = Observable.create { emitter ->
        val subscription = useCase.state.subscribe(onNext = { state -> emitter.onNext(state.toResult()) })
        emitter.setCancellable { subscription.dispose() }
    }

    private fun TopOutagesState.toResult(): TopOutagesResult = when (this) {
        TopOutagesState.OutagesIdle -> TopOutagesResult.None
        is TopOutagesState.Outages -> TopOutagesResult.Success(sites)
        is TopOutagesState.Error -> TopOutagesResult.Error(httpStatusCode, exception)
    }
}
