package com.dranenor.downdetectorcore.data.repository

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.completableFromFunction
import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.maybe
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.combineLatest
import com.badoo.reaktive.observable.doOnAfterTerminate
import com.badoo.reaktive.observable.doOnBeforeNext
import com.badoo.reaktive.observable.observableFromFunction
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMapCompletable
import com.badoo.reaktive.single.single
import com.badoo.reaktive.single.singleFromFunction
import com.dranenor.downdetectorcore.data.datasources.FavoritesDataSource
import com.dranenor.downdetectorcore.data.datasources.LocationDataSource
import com.dranenor.downdetectorcore.data.datasources.SiteListCache
import com.dranenor.downdetectorcore.data.datasources.SiteListDataSource
import com.dranenor.downdetectorcore.data.datasources.SiteSelectionDataSource
import com.dranenor.downdetectorcore.data.datasources.TopOutagesCacheDataSource
import com.dranenor.downdetectorcore.data.datasources.TopOutagesDataSource
import com.dranenor.downdetectorcore.domain.Country
import com.dranenor.downdetectorcore.domain.O2Position
import com.dranenor.downdetectorcore.domain.Site
import com.dranenor.downdetectorcore.domain.SiteSort

class SiteRepositoryImpl(
    private val siteListDataSource: SiteListDataSource,
    private val favoritesDataSource: FavoritesDataSource,
    private val selectionDataSource: SiteSelectionDataSource,
    private val locationDataSource: LocationDataSource,
    private val siteListCache: SiteListCache,
    private val topOutagesDataSource: TopOutagesDataSource,
    private val topOutagesCache: TopOutagesCacheDataSource
) : SiteRepository {


    override fun observeSites(): Observable<List<Site>> = siteListCache.observe()

    /**
     * An absent selection completes empty instead of failing.
     */
    override fun getSelectedSite(): Maybe<Site> {
        return maybe { emitter ->
            val site = selectionDataSource.getSelection()
            if (site == null) {
                emitter.onComplete()
            } else {
                emitter.onSuccess(site)
            }
        }
    }

    /**
     * Position is read at subscription. When it is unknown, null lat and lng are sent.
     */
    override fun refreshSitesByLocation(siteId: Int): Completable {
        return singleFromFunction { getLocation() }
            .flatMapCompletable { position ->
                fetchSitesByLocation(siteId, position)
            }
    }

    private fun getLocation(): O2Position? {
        return locationDataSource.getPosition()
    }

    private fun fetchSitesByLocation(id: Int, position: O2Position?): Completable {
        return siteListDataSource.getSiteListByLocation(id, position?.lat, position?.lng)
    }

    /**
     * Selection and favorites are not cleared.
     */
    override fun clear() {
        siteListCache.clear()
        topOutagesCache.clear()
    }

    /**
     * Nothing is saved until the returned Completable is subscribed.
     */
    override fun selectSite(site: Site): Completable {
        return completableFromFunction { saveSiteSelection(site) }
    }

    private fun saveSiteSelection(site: Site) {
        selectionDataSource.setSelection(site)
    }

    override fun getSites(country: Country, sort: SiteSort, favoriteSiteIds: List<Int>): Observable<List<Site>> {

        // The cache is checked when getSites is called, not at subscription. A hit emits that one
        // list and completes.
        val cachedSites = siteListCache.get(country, sort)
        if (cachedSites != null) return observableFromFunction { passThroughSites(cachedSites) }

        // combineLatest waits for both sources to emit once, then emits a merged list on each
        // change. Each list is cached before delivery, and the entry is dropped once the stream
        // completes or fails.
        return combineLatest(
            favoritesDataSource.getSites(favoriteSiteIds),
            fetchSiteList(country, sort)
        ) { favorites, sites -> mergeSites(favorites, sites) }
            .doOnBeforeNext { cacheSiteList(country, sort, it) }
            .doOnAfterTerminate { invalidateSiteList(country, sort) }
    }

    /**
     * This only looks in the site list cache and never fetches. An unknown id fails with
     * IllegalArgumentException.
     */
    override fun getSiteById(id: Int): Single<Site> {
        return single { emitter ->
            val site = siteListCache.get(id)
            if (site != null) {
                emitter.onSuccess(site)
            } else {
                emitter.onError(IllegalArgumentException("Site not found for the provided id = $id"))
            }
        }
    }

    override fun getTopOutages(country: Country): Observable<List<Site>> {
        val cachedOutages: List<Site>? = topOutagesCache.get(country)
        if (cachedOutages == null) {
            // This follows the same pattern as getSites: each emission is cached, and the entry is
            // dropped when the stream terminates.
            return topOutagesDataSource.getTopOutages(country.id.toString())
                .doOnBeforeNext { cacheTopOutages(country, it) }
                .doOnAfterTerminate { invalidateTopOutages(country) }
        } else {
            return observableFromFunction { passThroughList(cachedOutages) }
        }
    }

    private fun fetchSiteList(country: Country, sort: SiteSort): Observable<List<Site>> {
        // The country id is sent as a decimal string.
        return when (sort) {
            SiteSort.NAME_ASC -> siteListDataSource.getSiteListByNameAsc(country.id.toString())
            SiteSort.NAME_DESC -> siteListDataSource.getSiteListByNameDesc(country.id.toString())
            SiteSort.STATUS_ASC -> siteListDataSource.getSiteListByStatusAsc(country.id.toString())
            SiteSort.STATUS_DESC -> siteListDataSource.getSiteListByStatusDesc(country.id.toString())
        }
    }

    // Keeps the listed sites first and appends only favorites whose id is not already present
    private fun mergeSites(favorites: List<Site>, sites: List<Site>): List<Site> {
        // Sites [1, 2] and favorites [2, 3] give [1, 2, 3], with id 2 taken from sites. Repeated
        // ids within sites are dropped too.
        val sitesSet = HashSet<Int>()
        val uniqueSites = ArrayList<Site>()
        val concatSites = sites.plus(favorites)
        for (site in concatSites) {
            val addedSuccessfully = sitesSet.add(site.id)
            if (addedSuccessfully) {
                uniqueSites.add(site)
            }
        }
        return uniqueSites
    }

    private fun cacheSiteList(country: Country, sort: SiteSort, siteList: List<Site>) {
        siteListCache.set(country, sort, siteList)
    }

    private fun invalidateSiteList(country: Country, sort: SiteSort) {
        siteListCache.invalidate(country, sort)
    }

    private fun cacheTopOutages(country: Country, siteList: List<Site>) {
        topOutagesCache.set(country, siteList)
    }

    private fun invalidateTopOutages(country: Country) {
        topOutagesCache.invalidate(country)
    }

    private fun passThroughSites(it: List<Site>): List<Site> {
        return it
    }

    private fun passThroughList(it: List<Site>): List<Site> {
        return it
    }

}
