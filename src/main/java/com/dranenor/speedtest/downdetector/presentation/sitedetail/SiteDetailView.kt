package com.dranenor.speedtest.downdetector.presentation.sitedetail

import io.reactivex.Observable

/**
 * The site detail presenter as the Android screen takes it: its view states as an RxJava stream;
 * ready and not ready follow the screen's resume and pause.
 */
interface SiteDetailView {
    fun onReady()

    fun onNotReady()

    fun observeState(): Observable<SiteDetailViewState>
}
