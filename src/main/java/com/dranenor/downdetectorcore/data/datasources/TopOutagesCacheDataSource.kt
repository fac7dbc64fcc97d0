package com.dranenor.downdetectorcore.data.datasources

import com.dranenor.downdetectorcore.domain.Country
import com.dranenor.downdetectorcore.domain.Site
import kotlin.time.Duration.Companion.minutes

/**
 * The top outages of a country as last fetched: read (null when none is fresh), stored per
 * emission, stamped when the fetch ends, cleared.
 */
interface TopOutagesCacheDataSource {
    fun getSiteList(country: Country): List<Site>?

    fun cacheSiteList(country: Country, siteList: List<Site>)

    fun recordFetchTime(country: Country)

    fun clear()

    companion object {
        /** A fetched list is fresh this long (the outage notifier's default refresh interval). */
        val CACHE_TTL = 10.minutes

        /** The top outages fetch asks for this many sites. */
        const val ITEM_COUNT = 100
    }
}
