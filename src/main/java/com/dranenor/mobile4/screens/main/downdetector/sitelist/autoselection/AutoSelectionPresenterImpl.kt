package com.dranenor.mobile4.screens.main.downdetector.sitelist.autoselection

import com.dranenor.framework.rx.ObserverFactories
import com.dranenor.mobile4.screens.main.downdetector.sitelist.autoselection.AutoSelectionEvent.SiteDetailsAutoSelected
import com.dranenor.rx.RxDisposables
import com.dranenor.speedtest.downdetector.presentation.sitelist.SiteItem
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

internal class AutoSelectionPresenterImpl(
        private val interactor: AutoSelectionInteractor
) : AutoSelectionPresenter {

    private val eventSubject = io.reactivex.subjects.c.h<AutoSelectionEvent>()
    private var disposables = io.reactivex.disposables.b()

    /**
     * Every selected site starts its own enabled check in the same set, so onUnready also drops a
     * check still in flight.
     */
    override fun onReady() {
        val disposable = interactor.observeSelectedSite()
                .C(AndroidSchedulers.mainThread())
                .O(ObserverFactories.successOf { onSelectedSite(it!!) })
        RxDisposables.addTo(disposable, disposables)
    }

    override fun onUnready() {
        disposables.d()
    }

    override fun events(): Observable<AutoSelectionEvent> {
        return eventSubject
    }

    private fun onSelectedSite(site: SiteItem) {
        checkEnabledAndEmit(site)
    }

    /**
     * Enabled is checked per site, at the moment the site arrives.
     */
    private fun checkEnabledAndEmit(site: SiteItem) {
        val disposable = interactor.isAutoSelectEnabled()
                .C(AndroidSchedulers.mainThread())
                .O(ObserverFactories.successOf({ enabled: Boolean -> emitSiteDetails(site, enabled) }))
        RxDisposables.addTo(disposable, disposables)
    }

    /**
     * When disabled, the site is dropped and nothing is emitted.
     */
    private fun emitSiteDetails(site: SiteItem, toEmit: Boolean) {
        if (toEmit) {
            eventSubject.onNext(SiteDetailsAutoSelected(site))
        }
    }
}
