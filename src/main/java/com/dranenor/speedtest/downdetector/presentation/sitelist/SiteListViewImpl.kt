package com.dranenor.speedtest.downdetector.presentation.sitelist

import com.badoo.reaktive.observable.subscribe
import io.reactivex.Observable

/**
 * [SiteListView] over the shared [SiteListContract]: its Reaktive states handed on as an RxJava
 * stream; stopping clears the view model's subscriptions so a later start binds them again.
 */
class SiteListViewImpl(private val presenter: SiteListContract) : SiteListView {

    override fun onReady() {
        presenter.onReady()
    }

    override fun stop() {
        presenter.clearSubscriptions()
    }

    override fun stateStream(): Observable<SiteListState> =
        Observable.create { emitter ->
            val disposable = presenter.observeViewState().subscribe(
                onError = { emitter.tryOnError(it) },
                onComplete = { emitter.onComplete() },
                onNext = { emitter.onNext(it) },
            )
            emitter.setCancellable { disposable.dispose() }
        }
}
