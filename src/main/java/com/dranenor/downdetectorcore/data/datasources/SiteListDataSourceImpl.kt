/*
 * Builds a country's site list by first asking the API for the page ids under a chosen sort order,
 * then fetching those pages one after another. Each page's DTOs are mapped to domain sites stamped
 * with one shared timestamp. The four public list methods differ only in the sort strategy they
 * pass. Reporting view statistics wraps a single API call as a Completable.
 */
package com.dranenor.downdetectorcore.data.datasources

import co.touchlab.stately.collections.ConcurrentMutableList
import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.coroutinesinterop.asObservable
import com.badoo.reaktive.coroutinesinterop.completableFromCoroutine
import com.badoo.reaktive.observable.Observable
import com.dranenor.downdetectorcore.data.api.site.SiteListApi
import com.dranenor.downdetectorcore.data.mapper.SiteMapper
import com.dranenor.downdetectorcore.domain.Site
import com.dranenor.downdetectorcore.extras.DateTimeProvider
import kotlinx.coroutines.flow.flow

internal class SiteListDataSourceImpl(
    private val siteListApi: SiteListApi,
    private val mapper: SiteMapper,
    private val dateTimeProvider: DateTimeProvider,
) : SiteListDataSource {

    private fun siteListBy(
        countryId: String,
        sortStrategy: SiteListApi.SortStrategy,
    ): Observable<List<Site>> {
        // The flow is cold, so nothing is fetched until subscription, and each subscriber runs its
        // own full load.
        return flow {
            val pageIdsDTO = siteListApi.getPageIds(countryId = countryId, sorted = sortStrategy)
            val ids: List<String> = pageIdsDTO.pageIds
            // Taken once before any page is fetched, so every site in one load carries the same
            // time even if its pages arrive later.
            val instant = dateTimeProvider.now()

            // Emits the sites gathered so far after each page is fetched
            val sitePages = ConcurrentMutableList<Site>()
            ids.forEach { id ->
                val list: List<Site> =
                    siteListApi.fetchSitePage(countryId = countryId, sorted = sortStrategy, page = id)
                        .map { dto ->
                            mapper.mapDtoToSiteDomain(dto, instant)
                        }
                sitePages.addAll(list)
                // The copy sends a fixed snapshot: three page ids yield three lists of growing
                // size, and an empty id list emits nothing.
                emit(sitePages.toList())
            }

        }.asObservable()
    }

    override fun reportViewStatistics(siteId: Int, latitude: Float?, longitude: Float?): Completable {
        return completableFromCoroutine { siteListApi.reportViewStatistics(siteId, latitude, longitude) }
    }

    override fun siteListByNameAsc(countryId: String): Observable<List<Site>> {
        return siteListBy(countryId, sortStrategy = SiteListApi.SortStrategy.BY_NAME_ASC)
    }

    override fun siteListByNameDesc(countryId: String): Observable<List<Site>> {
        return siteListBy(countryId, sortStrategy = SiteListApi.SortStrategy.BY_NAME_DESC)
    }

    override fun siteListByStatusAsc(countryId: String): Observable<List<Site>> =
        siteListBy(
            countryId,
            sortStrategy = SiteListApi.SortStrategy.BY_STATUS_ASC,
        )

    override fun siteListByStatusDesc(countryId: String): Observable<List<Site>> =
        siteListBy(
            countryId,
            sortStrategy = SiteListApi.SortStrategy.BY_STATUS_DESC,
        )
}
