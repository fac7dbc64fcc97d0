/*
 * Either no filter is active, or a search holds its filtered list.
 */
package com.dranenor.downdetectorcore.business.sitelist

import com.dranenor.downdetectorcore.domain.Site

internal sealed class SitesFilterState {
    object Cleared : SitesFilterState()
    data class Searching(val filteredList: List<Site>) : SitesFilterState()
}
