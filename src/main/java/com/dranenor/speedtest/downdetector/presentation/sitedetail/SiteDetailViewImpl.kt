/*
 * Passes screen readiness straight to the shared presenter and bridges its Reaktive view states to
 * RxJava, with one presenter subscription per Rx subscriber.
 */
package com.dranenor.speedtest.downdetector.presentation.sitedetail

import com.badoo.reaktive.observable.subscribe
import io.reactivex.Observable

/**
 * [SiteDetailView] over the shared [SiteDetailPresenter]: its Reaktive view states handed on as an
 * RxJava stream.
 */
class SiteDetailViewImpl(private val presenter: SiteDetailPresenter) : SiteDetailView {

    override fun onReady() {
        presenter.onReady()
    }

    override fun onNotReady() {
        presenter.onUnReady()
    }

    /**
     * tryOnError drops an error that arrives after the Rx subscriber has gone, instead of sending
     * it to the global handler.
     */
    override fun observeState(): Observable<SiteDetailViewState> =
        Observable.create { emitter ->
            val disposable = presenter.observeViewState().subscribe(
                onError = { emitter.tryOnError(it) },
                onComplete = { emitter.onComplete() },
                onNext = { emitter.onNext(it) },
            )
            // Disposing the Rx subscription disposes the Reaktive one.
            emitter.setCancellable { disposable.dispose() }
        }
}
