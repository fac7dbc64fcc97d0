package com.dranenor.commoncardsframework.topOutage

import kotlinx.coroutines.flow.StateFlow

/**
 * The sites the top-outages card shows, as the outage side last published them.
 */
interface TopOutageStore {
    /**
     * None until the first list (or error) is published; collectors get the latest value first.
     */
    val sitesState: StateFlow<SitesState>

    fun updateSitesState(sitesState: SitesState)
}
