/*
 * Turns the current home-screen tab reported by the interactor into a list of row states and
 * pushes that list to whoever subscribes to getViewStates.
 */
package com.dranenor.mobile4.screens.main.sidemenu.homescreen

import com.dranenor.framework.rx.ObserverFactories
import com.dranenor.mobile4.app.homescreen.HomeScreenTab
import com.dranenor.rx.addTo
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class HomeScreenPresenter(private val interactor: HomeScreenInteractor) :
    HomeScreenPresenterContract {

    private val disposables = CompositeDisposable()
    private val tabStates: PublishSubject<List<HomeScreenViewState>> = PublishSubject.create()

    /**
     * Builds one state per HomeScreenTab value in enum order and marks only the tab equal to
     * homeScreen as selected, so for DOWNDETECTOR the SPEEDTEST row gets false and the
     * DOWNDETECTOR row gets true.
     */
    private fun buildTabStates(homeScreen: HomeScreenTab) {
        val screens = mutableListOf<HomeScreenViewState>()
        HomeScreenTab.values().forEach {
            screens.add(HomeScreenViewState(it, homeScreen == it))
        }
        tabStates.onNext(screens)
    }

    override fun getViewStates(): Observable<List<HomeScreenViewState>> =
        tabStates

    override fun onReady() {
        interactor.observeHomeScreen()
            .subscribeWith(
                ObserverFactories.nextOf { buildTabStates(it) }
            ).addTo(disposables)
    }

    override fun dispose() {
        disposables.clear()
    }

}
