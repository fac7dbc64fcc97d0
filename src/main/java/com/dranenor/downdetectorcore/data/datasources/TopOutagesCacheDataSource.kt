package com.dranenor.downdetectorcore.data.datasources

import com.dranenor.downdetectorcore.domain.Country
import com.dranenor.downdetectorcore.domain.Site

/**
 * The top outages of a country as last fetched: read (null when none is fresh), stored per
 * emission, stamped when the fetch ends, cleared.
 */
interface TopOutagesCacheDataSource {
    fun getSiteList(country: Country): List<Site>?

    fun cacheSiteList(country: Country, siteList: List<Site>)

    fun recordFetchTime(country: Country)

    fun clear()
}
