/*
 * Keeps site lists in memory, keyed by sort and country, and pushes the latest stored list to
 * observers through a behavior subject. A list is put in with storeSiteListSorted and can be read
 * back through getSiteListBy only after commit marks its entry valid. Calling commit on a key that
 * was never stored throws. findSiteById searches every entry whether valid or not, and clear
 * empties the map and emits an empty list.
 */
package com.dranenor.downdetectorcore.data.datasources

import co.touchlab.stately.collections.ConcurrentMutableMap
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.subject.behavior.BehaviorSubject
import com.dranenor.downdetectorcore.domain.Country
import com.dranenor.downdetectorcore.domain.Site
import com.dranenor.downdetectorcore.domain.SiteListSort
import java.util.concurrent.atomic.AtomicReference

internal class InMemorySiteListCache : SiteListDataSourceCache {

    /**
     * Entries are never removed one by one; only clear drops them.
     */
    private val cache = ConcurrentMutableMap<String, CacheEntry>()
    /**
     * Starts with an empty list, so a new subscriber gets a value at once and then the most recent
     * list stored.
     */
    private val listsSubject = BehaviorSubject<List<Site>>(emptyList())

    /**
     * Sort name and country id are joined with no separator, so a sort named "X" and country id
     * "us" give "Xus".
     */
    private fun cacheKey(country: Country, sort: SiteListSort) = "${sort.name}${country.id}"

    override fun getCurrentSiteList(): Observable<List<Site>> = listsSubject

    override fun findSiteById(id: Int): Site? {
        // When the same id appears in several lists, the first entry met in map iteration order
        // wins.
        for ((_, entry: CacheEntry) in cache) {
            entry.findById(id)?.let {
                return it
            }
        }
        return null
    }

    override fun clear() {
        cache.clear()
        listsSubject.onNext(emptyList())
    }

    override fun getSiteListBy(country: Country, sort: SiteListSort): List<Site>? {
        val entry = cache[cacheKey(country, sort)] ?: return null
        // The copy gives callers a snapshot, and an entry that was stored but not yet committed
        // reads as missing.
        return if (entry.isValid()) entry.getLists().toList() else null
    }

    override fun commit(country: Country, sort: SiteListSort) {
        val key = cacheKey(country, sort)
        val entry = cache[key]
            ?: error("Trying to update un-existing cache")
        // Validity is never reset, so later stores on this key are readable without another
        // commit.
        entry.setValid()
        cache[key] = entry
    }

    override fun storeSiteListSorted(country: Country, sort: SiteListSort, list: List<Site>) {
        // Observers see every stored list, whatever its country or sort, before it enters the map.
        listsSubject.onNext(list)
        val key = cacheKey(country, sort)
        // Reuses an existing entry, which keeps its valid flag while the list is replaced.
        val entry = cache[key] ?: CacheEntry()
        entry.setLists(list)
        cache[key] = entry
    }

    private class CacheEntry {
        private val lists = AtomicReference<List<Site>>(emptyList())
        private var valid = AtomicReference<Boolean>(false)

        fun setValid() = valid.set(true)

        fun findById(id: Int): Site? = getLists().find { it.id == id }
        fun getLists(): List<Site> = lists.get()
        fun isValid(): Boolean = valid.get()
        fun setLists(updateList: List<Site>) = lists.set(updateList)
    }
}
