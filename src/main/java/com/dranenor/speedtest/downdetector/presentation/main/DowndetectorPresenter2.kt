package com.dranenor.speedtest.downdetector.presentation.main

import io.reactivex.Observable

/**
 * The outage tab's screen states for the Android side (RxJava), over the shared [MainView].
 */
interface DowndetectorPresenter2 {

    fun onReady()

    fun onPaused()

    fun observeScreenState(): Observable<ScreenState>
}
