package com.dranenor.downdetectorcore.data.datasources

import com.dranenor.downdetectorcore.domain.Country
import com.dranenor.downdetectorcore.domain.Site

/**
 * A country's site lists kept by item count (CountrySiteListCache keeps the top outages in it):
 * a stored list is read only once it is marked fetched, as SiteListDataSourceCache does per sort.
 */
interface SiteListCache {
    fun getSiteList(country: Country, count: Int): List<Site>?

    fun putSiteList(country: Country, count: Int, list: List<Site>)

    fun markFetched(country: Country, count: Int)

    fun clear()
}
