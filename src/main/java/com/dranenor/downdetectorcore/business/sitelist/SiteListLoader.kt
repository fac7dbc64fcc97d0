/*
 * Contract for loading the site list, with cancellation and an observable stream of SiteListState.
 */
package com.dranenor.downdetectorcore.business.sitelist

import com.badoo.reaktive.observable.Observable

interface SiteListLoader {
    fun execute(isPullToRefresh: Boolean = false, pushSiteId: Int? = null)
    fun cancel()
    val state: Observable<SiteListState>
}
