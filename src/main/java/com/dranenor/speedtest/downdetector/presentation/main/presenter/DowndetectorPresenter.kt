package com.dranenor.speedtest.downdetector.presentation.main.presenter

import com.badoo.reaktive.observable.ObservableWrapper
import com.dranenor.speedtest.downdetector.presentation.main.DdViewState

/**
 * The outage screen presenter of the interactor generation (DowndetectorPresenterImpl over
 * DowndetectorInteractor): the whole view state of the site list or site details screen while the
 * screen is ready. It lives in this subpackage because presentation.main.DowndetectorPresenter is
 * the built presenter class of the other generation (MainView); callers import this one by the
 * name they wrote.
 */
interface DowndetectorPresenter {

    fun observeViewState(): ObservableWrapper<DdViewState>

    fun onReady()

    fun onUnReady()
}
