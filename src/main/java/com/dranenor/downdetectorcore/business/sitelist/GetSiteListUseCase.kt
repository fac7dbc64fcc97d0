package com.dranenor.downdetectorcore.business.sitelist

import com.badoo.reaktive.observable.Observable

interface GetSiteListUseCase {
    val state: Observable<SiteListState>

    /**
     * Repeated calls are ignored while a fetch is running or after loading has finished.
     */
    fun execute(isPullToRefresh: Boolean = false, pushSiteId: Int? = null)
    /**
     * Resets the state to Loading so that the next execute call can run.
     */
    fun cancel()
}
