/*
 * Adds per-country fetch timestamps to a site-list cache so cached top-outage lists are served
 * only while younger than the shared TTL. Storing a list and recording its fetch time are separate
 * calls, and a list becomes readable only after recordFetchTime has stored a timestamp for that
 * country. Countries are keyed by their id as a string.
 */
package com.dranenor.downdetectorcore.data.datasources

import com.dranenor.downdetectorcore.domain.Country
import com.dranenor.downdetectorcore.domain.Site
import com.dranenor.downdetectorcore.extras.DateTimeProvider
import kotlinx.datetime.Instant

/**
 * Orchestrates SiteListCache with country-specific timestamp tracking.
 * Provides country-based API for top outages data.
 */
internal class CountrySiteListCache(
    val siteListDataSourceCache: SiteListCache,
    val dateTimeProvider: DateTimeProvider
) : TopOutagesCacheDataSource {

    // Track fetch time per country
    val timestampsByCountry = mutableMapOf<String, Instant>()

    private fun Country.key(): String = countryId.toString()

    override fun getSiteList(country: Country): List<Site>? {
        // With no recorded timestamp (never fetched, or cleared), the lookup misses even if the
        // inner cache still holds a list.
        val timestamp = timestampsByCountry[country.key()] ?: return null
        val currentTime = dateTimeProvider.now()
        // The boundary counts as expired: an entry exactly TTL old is no longer served.
        val isExpired = (currentTime - timestamp) >= TopOutagesCacheDataSource.CACHE_TTL

        return if (isExpired) null else siteListDataSourceCache.getSiteList(country, TopOutagesCacheDataSource.ITEM_COUNT)
    }

    override fun cacheSiteList(country: Country, siteList: List<Site>) {
        siteListDataSourceCache.putSiteList(country, TopOutagesCacheDataSource.ITEM_COUNT, siteList)
    }

    override fun recordFetchTime(country: Country) {
        siteListDataSourceCache.markFetched(country, TopOutagesCacheDataSource.ITEM_COUNT)
        timestampsByCountry[country.key()] = dateTimeProvider.now()
    }

    override fun clear() {
        // Both stores are cleared together so no timestamp outlives its list.
        siteListDataSourceCache.clear()
        timestampsByCountry.clear()
    }
}
