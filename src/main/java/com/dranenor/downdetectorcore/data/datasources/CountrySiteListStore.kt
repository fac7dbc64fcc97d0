package com.dranenor.downdetectorcore.data.datasources

import co.touchlab.stately.collections.ConcurrentMutableMap
import com.dranenor.downdetectorcore.domain.Country
import com.dranenor.downdetectorcore.domain.Site

/**
 * The in-memory SiteListCache: one list per country and item count, readable (as a copy) only
 * after it is marked fetched; storing again keeps the fetched mark, marking needs a stored list.
 */
internal class CountrySiteListStore : SiteListCache {

    private class Entry(var list: List<Site>, var fetched: Boolean = false)

    private val entries = ConcurrentMutableMap<String, Entry>()

    private fun keyOf(country: Country, count: Int): String = "${country.countryId}:$count"

    override fun getSiteList(country: Country, count: Int): List<Site>? =
        entries[keyOf(country, count)]?.takeIf { it.fetched }?.list?.toList()

    override fun putSiteList(country: Country, count: Int, list: List<Site>) {
        val key = keyOf(country, count)
        val entry = entries[key]
        if (entry == null) {
            entries[key] = Entry(list.toList())
        } else {
            entry.list = list.toList()
        }
    }

    override fun markFetched(country: Country, count: Int) {
        val entry = entries[keyOf(country, count)]
            ?: throw IllegalStateException("Trying to mark an un-existing cache entry as fetched")
        entry.fetched = true
    }

    override fun clear() {
        entries.clear()
    }
}
