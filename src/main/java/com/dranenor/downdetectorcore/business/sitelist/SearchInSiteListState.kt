package com.dranenor.downdetectorcore.business.sitelist

import com.dranenor.downdetectorcore.domain.Site

/**
 * The site-list search: idle, or the sites matching the current query.
 */
sealed class SearchInSiteListState {
    object Idle : SearchInSiteListState()
    data class Searching(val sites: List<Site>) : SearchInSiteListState()
}
