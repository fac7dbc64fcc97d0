package com.dranenor.speedtest.downdetector.presentation.main

import io.reactivex.Observable

/**
 * The outage presenter as the Android side (RxJava) reads it: the screen's view states, each one
 * the whole state of the site list or the site details screen. The home-screen dialog manager
 * (DowndetectorDialogManagerImpl) watches it for a loaded site list.
 */
interface AndroidDowndetectorPresenter {

    fun observeViewStateRx(): Observable<DdViewState>
}
