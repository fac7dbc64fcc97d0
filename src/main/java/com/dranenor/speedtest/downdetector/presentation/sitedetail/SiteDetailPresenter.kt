/*
 * Exposes a wrapped stream of view states and the calls that start and stop feeding it.
 */
package com.dranenor.speedtest.downdetector.presentation.sitedetail

import com.badoo.reaktive.observable.ObservableWrapper

interface SiteDetailPresenter {
    fun observeViewState(): ObservableWrapper<SiteDetailViewState>
    fun onReady()
    fun onUnReady()
}
