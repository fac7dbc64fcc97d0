package com.dranenor.downdetectorcore.data.repository

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.completableDefer
import com.badoo.reaktive.completable.completableFromFunction
import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.maybe
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.combineLatest
import com.badoo.reaktive.observable.doOnBeforeComplete
import com.badoo.reaktive.observable.doOnBeforeNext
import com.badoo.reaktive.observable.observableOf
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.single
import com.dranenor.downdetectorcore.data.datasources.DdUserLocationDataSource
import com.dranenor.downdetectorcore.data.datasources.FavoritesDataSource
import com.dranenor.downdetectorcore.data.datasources.SiteListDataSource
import com.dranenor.downdetectorcore.data.datasources.SiteListDataSourceCache
import com.dranenor.downdetectorcore.data.datasources.SiteSelectionDataSource
import com.dranenor.downdetectorcore.domain.Country
import com.dranenor.downdetectorcore.domain.Site
import com.dranenor.downdetectorcore.domain.SiteListSort

/**
 * The site repository the outage use cases run on: a country's site list from the service page by
 * page, with the user's favourite sites appended, cached per country and order once the last page
 * is in; the last opened site; view statistics sent with the user's position.
 */
internal class CachedSiteRepository(
    private val siteListDataSource: SiteListDataSource,
    private val favoritesDataSource: FavoritesDataSource,
    private val cache: SiteListDataSourceCache,
    private val selectionDataSource: SiteSelectionDataSource,
    private val locationDataSource: DdUserLocationDataSource,
) : SiteRepository {

    /**
     * A complete cached list is served at once; otherwise each page emits the list so far with the
     * favourites that are not on it appended, and the list is committed to the cache when the last
     * page is in.
     */
    override fun retrieveSiteListAndFavorites(
        country: Country,
        sort: SiteListSort,
        favorites: List<Int>,
    ): Observable<List<Site>> {
        cache.getSiteListBy(country, sort)?.let { return observableOf(it) }

        return combineLatest(
            favoritesDataSource.favoritesListByNameAsc(favorites),
            siteList(country.id.toString(), sort),
        ) { favoriteSites, sites -> merge(sites, favoriteSites) }
            .doOnBeforeNext { cache.storeSiteListSorted(country, sort, it) }
            .doOnBeforeComplete { cache.commit(country, sort) }
    }

    override val currentSiteList: Observable<List<Site>>
        get() = cache.getCurrentSiteList()

    override fun updateLastSelectedSite(site: Site): Completable =
        completableFromFunction { selectionDataSource.setSelection(site) }

    override val lastSelectedSite: Maybe<Site> = maybe { emitter ->
        val site = selectionDataSource.getSelection()
        if (site == null) emitter.onComplete() else emitter.onSuccess(site)
    }

    /**
     * Looks the site up in the loaded lists; a site not loaded fails with IllegalArgumentException.
     */
    override fun getSite(siteId: Int): Single<Site> = single { emitter ->
        val site = cache.findSiteById(siteId)
        if (site == null) {
            emitter.onError(IllegalArgumentException("Site not found for the provided id = $siteId"))
        } else {
            emitter.onSuccess(site)
        }
    }

    /**
     * The position is read at subscription; unknown, it is sent as null.
     */
    override fun sendViewReportForSite(siteId: Int): Completable = completableDefer {
        val position = locationDataSource.currentLocation
        siteListDataSource.reportViewStatistics(siteId, position?.lat, position?.lng)
    }

    /**
     * Drops the cached lists; the last selected site stays.
     */
    override fun clear() {
        cache.clear()
    }

    private fun siteList(countryId: String, sort: SiteListSort): Observable<List<Site>> = when (sort) {
        SiteListSort.NAME_ASC -> siteListDataSource.siteListByNameAsc(countryId)
        SiteListSort.NAME_DESC -> siteListDataSource.siteListByNameDesc(countryId)
        SiteListSort.STATUS_ASC -> siteListDataSource.siteListByStatusAsc(countryId)
        SiteListSort.STATUS_DESC -> siteListDataSource.siteListByStatusDesc(countryId)
    }

    private fun merge(sites: List<Site>, favoriteSites: List<Site>): List<Site> {
        val ids = sites.mapTo(HashSet()) { it.id }
        return sites + favoriteSites.filter { ids.add(it.id) }
    }
}
