package com.dranenor.speedtest.downdetector.presentation.sitelist.presenter

import com.badoo.reaktive.observable.ObservableWrapper
import com.dranenor.speedtest.downdetector.presentation.sitelist.SiteListViewState

/**
 * The site list presenter of the interactor generation (SiteListPresenterImpl over
 * SiteListInteractor): the list's view states while the screen is ready. It lives in this
 * subpackage because presentation.sitelist.SiteListPresenter is the built class of the other
 * generation (SiteListActions); callers import this one by the name they wrote.
 */
interface SiteListPresenter {

    fun observeViewState(): ObservableWrapper<SiteListViewState>

    fun onReady()

    fun onUnReady()
}
