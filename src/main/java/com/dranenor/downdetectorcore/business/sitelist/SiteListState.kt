/*
 * Site list load states, where LoadingMore and Error carry the sites already available and Error
 * defaults to none.
 */
package com.dranenor.downdetectorcore.business.sitelist

import com.dranenor.downdetectorcore.domain.Site

sealed class SiteListState {
    object Loading : SiteListState()
    data class DoneLoading(val sites: List<Site>) : SiteListState()
    data class LoadingMore(val sites: List<Site>) : SiteListState()
    data class Error(val sites: List<Site> = emptyList(), val exception: Throwable) : SiteListState()
}
