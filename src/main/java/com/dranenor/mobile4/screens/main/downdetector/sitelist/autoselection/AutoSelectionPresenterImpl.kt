/*
 * Turns the chosen site into a SiteDetailsAutoSelected event, but only after a second check
 * confirms auto-selection is enabled. Both subscriptions observe on the main thread and are held
 * in one container that onUnready clears, so results arriving after a pause are dropped.
 */
package com.dranenor.mobile4.screens.main.downdetector.sitelist.autoselection

import com.dranenor.framework.rx.ObserverFactories
import com.dranenor.mobile4.screens.main.downdetector.sitelist.autoselection.AutoSelectionEvent.SiteDetailsAutoSelected
import com.dranenor.rx.addTo
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import com.dranenor.speedtest.downdetector.presentation.sitelist.SiteItem
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

internal class AutoSelectionPresenterImpl(
        private val interactor: AutoSelectionInteractor
) : AutoSelectionPresenter {

    /**
     * A PublishSubject replays nothing, so an event emitted while no one subscribes to events() is
     * lost.
     */
    private val eventSubject = PublishSubject.create<AutoSelectionEvent>()
    private var disposables = CompositeDisposable()

    override fun onReady() {
        // Each call subscribes anew, but once the manager has made its one pick, a new
        // subscription never succeeds.
        val disposable = interactor.observeSelectedSite()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(ObserverFactories.successOf { onSelectedSite(it!!) })
        disposable.addTo(disposables)
    }

    override fun onUnready() {
        // clear, unlike dispose, leaves the container usable for the next onReady.
        disposables.clear()
    }

    override fun events(): Observable<AutoSelectionEvent> {
        return eventSubject
    }

    private fun onSelectedSite(site: SiteItem) {
        checkEnabledAndEmit(site)
    }

    private fun checkEnabledAndEmit(site: SiteItem) {
        val disposable = interactor.isAutoSelectEnabled()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(ObserverFactories.successOf({ enabled: Boolean -> emitSiteDetails(site, enabled) }))
        disposable.addTo(disposables)
    }

    private fun emitSiteDetails(site: SiteItem, toEmit: Boolean) {
        if (toEmit) {
            eventSubject.onNext(SiteDetailsAutoSelected(site))
        }
    }
}
