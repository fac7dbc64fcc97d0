/*
 * Declares the contract for loading the site list and exposing its loading state as an observable
 * stream.
 */
package com.dranenor.downdetectorcore.business.sitelist

import com.badoo.reaktive.observable.Observable

interface GetSiteListUseCase : SiteListLoader {
    override val state: Observable<SiteListState>

    override fun execute(isPullToRefresh: Boolean, pushSiteId: Int?)
    override fun cancel()
}
