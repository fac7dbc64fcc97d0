package com.dranenor.downdetectorcore.business.sitelist

import com.badoo.reaktive.observable.Observable

/**
 * Search in the loaded site list: a query sets the filter, state carries the matches.
 */
internal interface SiteSearch {
    val state: Observable<SitesFilterState>

    fun setQuery(query: String)
}
