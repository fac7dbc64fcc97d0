/*
 * Keeps site lists in memory per country and sort order and republishes the most recently stored
 * list to observers. A list is written with storeSiteListSorted and becomes readable through
 * getSiteListBy only after commit marks its entry complete. Calling commit before any store for
 * that key throws. Lookups by id scan every entry, complete or not.
 */
package com.dranenor.downdetectorcore.data.datasources

import co.touchlab.stately.collections.ConcurrentMutableMap

import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.subject.behavior.BehaviorSubject
import com.dranenor.downdetectorcore.domain.Country
import com.dranenor.downdetectorcore.domain.Site
import com.dranenor.downdetectorcore.domain.SiteListSort

import java.util.concurrent.atomic.AtomicReference

internal class SiteListDataSourceCacheImpl : SiteListDataSourceCache {

    /**
     * Starts with an empty list so new observers always receive a value, and each store or clear
     * replaces what they see.
     */
    private val currentSiteList = BehaviorSubject(listOf<Site>())

    private val inMemoryCache = ConcurrentMutableMap<String, CacheEntry>()

    override fun storeSiteListSorted(country: Country, sort: SiteListSort, list: List<Site>) {
        currentSiteList.onNext(list)
        val key = keyOf(country, sort)

        // An existing entry is reused, so it keeps its completion flag, and a list stored after
        // commit is readable at once.
        val entry = inMemoryCache[key] ?: CacheEntry()
        entry.update(list)

        inMemoryCache[key] = entry
    }

    override fun getSiteListBy(country: Country, sort: SiteListSort): List<Site>? {
        val entry = inMemoryCache[keyOf(country, sort)]

        return if (entry == null) {
            null
        } else if (entry.isComplete()) {
            entry.getSiteList().toList()
        } else {
            null
        }
    }

    override fun commit(country: Country, sort: SiteListSort) {
        val key = keyOf(country, sort)
        // Requires an earlier storeSiteListSorted for the same country and sort, with no clear in
        // between.
        val entry = inMemoryCache[key] ?: throw IllegalStateException("Trying to update un-existing cache")

        entry.completed()

        inMemoryCache[key] = entry
    }

    override fun getCurrentSiteList(): Observable<List<Site>> = currentSiteList

    override fun clear() {
        inMemoryCache.clear()
        currentSiteList.onNext(emptyList())
    }

    override fun findSiteById(id: Int): Site? {
        // Returns the first match in the map's iteration order, so a site held under several keys
        // may come from any of them.
        for (entry in inMemoryCache.entries) {
            val site = entry.value.findSite(id)
            if (site != null) {
                return site
            }
        }

        return null
    }

    /**
     * Holds a site list and whether it has been completely stored.
     */
    private class CacheEntry {

        private val _siteList = AtomicReference<List<Site>>(emptyList())
        fun getSiteList(): List<Site> {
            return _siteList.get()
        }

        private var _isComplete: AtomicReference<Boolean> =
            AtomicReference(false)

        fun isComplete(): Boolean {
            // atomic boolean snapshot
            return _isComplete.get()
        }

        fun completed() {
            _isComplete.set(true)
        }

        fun findSite(id: Int): Site? {
            for (site in getSiteList()) {
                if (site.id == id) {
                    return site
                }
            }
            return null
        }

        fun update(updateList: List<Site>) {
            _siteList.set(updateList)
        }
    }

    private fun keyOf(country: Country, sort: SiteListSort): String =
        sort.name + country.id
}
