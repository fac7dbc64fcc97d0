package com.dranenor.downdetectorcore.business.sitelist

/**
 * Progress of a pull-to-refresh of the site list.
 */
sealed class RefreshSiteListState {
    object None : RefreshSiteListState()
    object Refreshing : RefreshSiteListState()
    object DoneRefreshing : RefreshSiteListState()
    object ErrorRefreshing : RefreshSiteListState()
}
