/*
 * Fetches site lists from the site API, maps them to domain sites and exposes each sort order as
 * an Observable that emits a growing list. fetchSites first asks for the page ids and then loads
 * each page in turn, mapping every DTO with one shared request time. The four public list methods
 * differ only in the SortOrder they pass. reportViewStatistics wraps the report call as a
 * Completable.
 */
package com.dranenor.downdetectorcore.data.datasources

import co.touchlab.stately.collections.ConcurrentMutableList
import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.coroutinesinterop.asObservable
import com.badoo.reaktive.coroutinesinterop.completableFromCoroutine
import com.badoo.reaktive.observable.Observable
import com.dranenor.downdetectorcore.data.api.site.SiteService
import com.dranenor.downdetectorcore.data.api.site.SiteService.SortOrder
import com.dranenor.downdetectorcore.data.mapper.SiteMapper
import com.dranenor.downdetectorcore.domain.Site
import com.dranenor.downdetectorcore.extras.DateTimeProvider
import kotlinx.coroutines.flow.flow

internal class SiteListRepository(
    private val siteListApi: SiteService,
    private val mapper: SiteMapper,
    private val dateTimeProvider: DateTimeProvider
) : SiteListDataSource {

    fun loadSites(countryId: String): Observable<List<Site>> = TODO("This method will be implemented in OO-2537")
    fun observeSites(countryId: String): Observable<List<Site>> = TODO("This method will be implemented in OO-2537")

    // Loads the sites page by page and emits the accumulated list after each page.
    private fun fetchSites(countryId: String, sortOrder: SortOrder): Observable<List<Site>> {
        // The flow is cold, so the API calls run only on subscription and run again for each new
        // subscriber.
        return flow {
            // If the page id list is empty, the Observable completes without emitting anything.
            val pageIdList = siteListApi.fetchCompanies(countryId, sortOrder).pageIds
            val collectedSites = ConcurrentMutableList<Site>()
            // Taken once before any page loads, so all sites from this load carry the same request
            // time even when pages arrive later.
            val requestDateLong = dateTimeProvider.now()
            // Pages are fetched one after another in list order. If a page call fails, the stream
            // errors after the lists already emitted.
            pageIdList.forEach { pageId: String ->
                val list = siteListApi.fetchSites(countryId, sortOrder, pageId)
                collectedSites.addAll(
                    list.map {
                        mapper.mapDtoToSiteDomain(it, requestDateLong)
                    }
                )
                // Emits a copy of the accumulated list, so pages of 20 and 15 sites produce lists
                // of 20 and then 35.
                emit(collectedSites.toList())
            }
        }.asObservable()
    }

    override fun siteListByNameAsc(countryId: String): Observable<List<Site>> =
        fetchSites(countryId, SortOrder.BY_NAME_ASC)

    override fun siteListByNameDesc(countryId: String): Observable<List<Site>> =
        fetchSites(countryId, SortOrder.BY_NAME_DESC)

    override fun siteListByStatusDesc(countryId: String): Observable<List<Site>> {
        return fetchSites(countryId, SortOrder.BY_STATUS_DESC)
    }

    override fun siteListByStatusAsc(countryId: String): Observable<List<Site>> {
        return fetchSites(countryId, SortOrder.BY_STATUS_ASC)
    }

    override fun reportViewStatistics(siteId: Int, latitude: Float?, longitude: Float?): Completable {
        // Completes when reportSite returns, and an exception from it becomes the Completable's
        // error. Latitude and longitude are passed through even when null.
        return completableFromCoroutine {
            siteListApi.reportSite(siteId, latitude, longitude)
        }
    }
}
