package com.dranenor.speedtest.downdetector.presentation.sitelist

import com.badoo.reaktive.observable.ObservableWrapper

/**
 * The site list's shared view model: its screen states, bound while the screen is shown.
 */
interface SiteListContract {
    fun observeViewState(): ObservableWrapper<SiteListState>
    fun clearSubscriptions()
    fun onReady()
}
