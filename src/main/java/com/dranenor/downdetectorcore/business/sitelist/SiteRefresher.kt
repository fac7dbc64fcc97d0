/*
 * Contract for starting a site refresh and watching its progress; pull-to-refresh defaults on.
 */
package com.dranenor.downdetectorcore.business.sitelist

import com.badoo.reaktive.observable.Observable

interface SiteRefresher {
    val state: Observable<RefreshState>
    fun execute(
        refreshSiteDetails: Boolean,
        pushSiteId: Int? = null,
        shouldPullToRefresh: Boolean = true
    )
}
