package com.dranenor.mobile4.screens.main.downdetector

import com.badoo.reaktive.observable.subscribe
import com.dranenor.speedtest.downdetector.presentation.main.DowndetectorPresenter2
import com.dranenor.speedtest.downdetector.presentation.main.MainView
import com.dranenor.speedtest.downdetector.presentation.main.ScreenState
import io.reactivex.Observable

/**
 * The outage tab's presenter as the Android side takes it: the shared [MainView]'s screen states
 * as an RxJava stream; ready and paused follow the tab's resume and pause.
 */
class DowndetectorScreenPresenter(private val mainView: MainView) : DowndetectorPresenter2 {

    override fun onReady() {
        mainView.onReady()
    }

    /** The shared presenter's subscriptions are cleared, not disposed, so a later resume restarts them. */
    override fun onPaused() {
        mainView.onDestroy()
    }

    override fun observeScreenState(): Observable<ScreenState> =
        Observable.create { emitter ->
            val disposable = mainView.observeEvents().subscribe(
                onError = { emitter.tryOnError(it) },
                onComplete = { emitter.onComplete() },
                onNext = { emitter.onNext(it) },
            )
            emitter.setCancellable { disposable.dispose() }
        }
}
