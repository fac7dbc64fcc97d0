/*
 * Gives callers their site data: site lists per country and sort, top outages per country,
 * single-site lookup, the last selected site and view reports. List and outage lookups check an
 * in-memory cache when called, and on a hit they return an Observable that emits that list once.
 * On a miss they stream from the data source and store every emitted list. After the stream ends
 * they tell the cache to commit or record the fetch time. getSite answers only from the site list
 * cache, so it finds only sites already loaded there.
 */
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
import com.dranenor.downdetectorcore.data.datasources.DdUserLocationDataSource
import com.dranenor.downdetectorcore.data.datasources.SiteListDataSourceCache
import com.dranenor.downdetectorcore.data.datasources.SiteListDataSource
import com.dranenor.downdetectorcore.data.datasources.SiteSelectionDataSource
import com.dranenor.downdetectorcore.data.datasources.TopOutagesCacheDataSource
import com.dranenor.downdetectorcore.data.datasources.TopOutagesDataSource
import com.dranenor.downdetectorcore.domain.Country
import com.dranenor.downdetectorcore.domain.DdO2Position
import com.dranenor.downdetectorcore.domain.Site
import com.dranenor.downdetectorcore.domain.SiteListSort

class SiteRepositoryImpl(
    private val siteListDataSource: SiteListDataSource,
    private val favoritesDataSource: FavoritesDataSource,
    private val selectionDataSource: SiteSelectionDataSource,
    private val locationDataSource: DdUserLocationDataSource,
    private val siteListCache: SiteListDataSourceCache,
    private val topOutagesDataSource: TopOutagesDataSource,
    private val topOutagesCache: TopOutagesCacheDataSource
) : SiteRepository {


    /**
     * Declared as a getter, so the cache is asked for a new Observable on every access.
     */
    override val currentSiteList: Observable<List<Site>> get() = siteListCache.getCurrentSiteList()

    override val lastSelectedSite: Maybe<Site> get() {
        // The selection is read when the Maybe is subscribed, not when the property is read. When
        // no selection is stored, the Maybe completes empty instead of failing with an error.
        return maybe { emitter ->
            val site = selectionDataSource.getSelection()
            if (site == null) {
                emitter.onComplete()
            } else {
                emitter.onSuccess(site)
            }
        }
    }

    override fun sendViewReportForSite(siteId: Int): Completable {
        // The location is read on subscription and may be null, in which case the view report is
        // sent with null coordinates.
        return singleFromFunction { getLocation() }
            .flatMapCompletable { position ->
                fetchSitesByLocation(siteId, position)
            }
    }

    private fun getLocation(): DdO2Position? {
        return locationDataSource.currentLocation
    }

    private fun fetchSitesByLocation(id: Int, position: DdO2Position?): Completable {
        return siteListDataSource.reportViewStatistics(id, position?.lat, position?.lng)
    }

    override fun clear() {
        siteListCache.clear()
        topOutagesCache.clear()
    }

    override fun updateLastSelectedSite(site: Site): Completable {
        return completableFromFunction { saveSiteSelection(site) }
    }

    private fun saveSiteSelection(site: Site) {
        selectionDataSource.setSelection(site)
    }

    override fun retrieveSiteListAndFavorites(country: Country, sort: SiteListSort, favoriteSiteIds: List<Int>): Observable<List<Site>> {

        // The cache is checked when this method is called, not on subscription, so an Observable
        // already returned does not see a list that is cached later.
        val cachedSites = siteListCache.getSiteListBy(country, sort)
        if (cachedSites != null) return observableFromFunction { passThroughSites(cachedSites) }

        // combineLatest emits only after both sources have emitted, then again on each new
        // emission from either, merging the latest favorites and sites each time. Every merged
        // list is stored before it is passed on, and commit runs once the stream completes or
        // fails.
        return combineLatest(
            favoritesDataSource.favoritesListByNameAsc(favoriteSiteIds),
            fetchSiteList(country, sort)
        ) { favorites, sites -> mergeSites(favorites, sites) }
            .doOnBeforeNext { cacheSiteList(country, sort, it) }
            .doOnAfterTerminate { invalidateSiteList(country, sort) }
    }

    override fun getSite(id: Int): Single<Site> {
        // The lookup happens at subscription. An id absent from the cached lists fails with
        // IllegalArgumentException rather than being fetched from the network.
        return single { emitter ->
            val site = siteListCache.findSiteById(id)
            if (site != null) {
                emitter.onSuccess(site)
            } else {
                emitter.onError(IllegalArgumentException("Site not found for the provided id = $id"))
            }
        }
    }

    /**
     * Follows the same cache-first pattern as retrieveSiteListAndFavorites, keyed by country only.
     * The outages source is given the country id as a string.
     */
    fun getTopOutages(country: Country): Observable<List<Site>> {
        val cachedOutages: List<Site>? = topOutagesCache.getSiteList(country)
        if (cachedOutages == null) {
            return topOutagesDataSource.fetchTopOutages(country.id.toString())
                .doOnBeforeNext { cacheTopOutages(country, it) }
                .doOnAfterTerminate { invalidateTopOutages(country) }
        } else {
            return observableFromFunction { passThroughList(cachedOutages) }
        }
    }

    private fun fetchSiteList(country: Country, sort: SiteListSort): Observable<List<Site>> {
        return when (sort) {
            SiteListSort.NAME_ASC -> siteListDataSource.siteListByNameAsc(country.id.toString())
            SiteListSort.NAME_DESC -> siteListDataSource.siteListByNameDesc(country.id.toString())
            SiteListSort.STATUS_ASC -> siteListDataSource.siteListByStatusAsc(country.id.toString())
            SiteListSort.STATUS_DESC -> siteListDataSource.siteListByStatusDesc(country.id.toString())
        }
    }

    // Keeps the listed sites first and appends only favorites whose id is not already present
    private fun mergeSites(favorites: List<Site>, sites: List<Site>): List<Site> {
        // Example: sites with ids [1, 2, 1] and favorites with ids [2, 3] give ids [1, 2, 3]. The
        // first occurrence of each id wins, so duplicates inside the site list are dropped too and
        // a favorite never replaces a listed site.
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

    private fun cacheSiteList(country: Country, sort: SiteListSort, siteList: List<Site>) {
        siteListCache.storeSiteListSorted(country, sort, siteList)
    }

    private fun invalidateSiteList(country: Country, sort: SiteListSort) {
        siteListCache.commit(country, sort)
    }

    private fun cacheTopOutages(country: Country, siteList: List<Site>) {
        topOutagesCache.cacheSiteList(country, siteList)
    }

    private fun invalidateTopOutages(country: Country) {
        topOutagesCache.recordFetchTime(country)
    }

    private fun passThroughSites(it: List<Site>): List<Site> {
        return it
    }

    private fun passThroughList(it: List<Site>): List<Site> {
        return it
    }

}
