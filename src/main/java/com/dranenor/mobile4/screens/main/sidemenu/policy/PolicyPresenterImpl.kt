/*
 * Turns the interactor's extended version string into a PolicyUiState and publishes it through a
 * BehaviorSubject, so a view that subscribes later still receives the latest state. onReady starts
 * the lookup, and onUnready cancels it without completing the subject.
 */
package com.dranenor.mobile4.screens.main.sidemenu.policy

import com.dranenor.framework.rx.ObserverFactories
import com.dranenor.rx.addTo
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

class PolicyPresenterImpl(private val interactor: PolicyInteractor) : PolicyPresenter {

    private val uiStateSubject: BehaviorSubject<PolicyUiState> = BehaviorSubject.create()

    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun observeUiState(): Observable<PolicyUiState> {
        return uiStateSubject
    }

    /**
     * Each call adds another subscription until onUnready clears them.
     */
    override fun onReady() {
        interactor.appVersionExtended
                .map { appVersionExtended: String -> PolicyUiState(appVersionExtended) }
                .subscribeWith(ObserverFactories.singleObserver { uiState: PolicyUiState -> uiStateSubject.onNext(uiState) })
                .addTo(disposables)
    }

    override fun onUnready() {
        disposables.clear()
    }
}
