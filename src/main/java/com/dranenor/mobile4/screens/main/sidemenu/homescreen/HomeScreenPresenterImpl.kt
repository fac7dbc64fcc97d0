/*
 * Turns the interactor's stream of the chosen home tab into a list of view states, one per tab,
 * each marking whether it is the chosen one, and republishes that list to whoever subscribes
 * through getViewStates. Nothing flows until onReady subscribes, and dispose ends that
 * subscription.
 */
package com.dranenor.mobile4.screens.main.sidemenu.homescreen

import com.dranenor.framework.rx.alarmingObserverOf
import com.dranenor.mobile4.app.homescreen.HomeScreenTab
import com.dranenor.rx.manageWith
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable

class HomeScreenPresenterImpl(private val interactor: HomeScreenInteractor) : HomeScreenPresenterContract {

    // region Private Members

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * A PublishSubject keeps no last value, so a view that subscribes after an emission sees
     * nothing until the next change.
     */
    private val subject = PublishSubject.create<List<HomeScreenViewState>>()

    // endregion

    // region HomeScreenPresenter Implementation

    override fun getViewStates(): Observable<List<HomeScreenViewState>> {
        return this.subject
    }

    override fun onReady() {
        this.interactor.observeHomeScreen()
            .subscribeWith(
                alarmingObserverOf { homeScreen: HomeScreenTab ->
                    val viewStates = mutableListOf<HomeScreenViewState>()
                    // The list follows enum order, and only the entry equal to the emitted tab is
                    // flagged true; with SPEEDTEST chosen, its entry is true and DOWNDETECTOR's is
                    // false.
                    for (tab in HomeScreenTab.values()) {
                        val viewState = HomeScreenViewState(tab, homeScreen == tab)
                        viewStates.add(viewState)
                    }
                    this.subject.onNext(viewStates.toList())
                })
            .manageWith(this.compositeDisposable)

    }

    override fun dispose() {
        // clear() disposes the subscription but leaves the container usable, so onReady can be
        // called again later.
        this.compositeDisposable.clear()
    }

    // endregion

}
