package com.dranenor.speedtest.downdetector.presentation.sitelist

import io.reactivex.Observable

/**
 * The site list's states as the Android screen takes them (RxJava), ready and stopped with it.
 */
interface SiteListView {
    fun stateStream(): Observable<SiteListState>
    fun onReady()
    fun stop()
}
