package com.dranenor.downdetectorcore.data.datasources

import com.badoo.reaktive.coroutinesinterop.asObservable
import com.badoo.reaktive.observable.Observable
import com.dranenor.downdetectorcore.data.api.topOutages.TopOutagesSource
import com.dranenor.downdetectorcore.data.mapper.SiteMapper
import com.dranenor.downdetectorcore.domain.Site
import com.dranenor.downdetectorcore.extras.DateTimeProvider
import kotlinx.coroutines.flow.flow

/**
 * Fetches the top outages of a country from the API and maps them to sites.
 */
internal class TopOutagesRepository(private val topOutagesApi: TopOutagesSource, private val mapper: SiteMapper,
    private val dateTimeProvider: DateTimeProvider
) :
    TopOutagesDataSource {

    /**
     * Perform the fetch operation.
     *
     * @return observable emitting the collection of sites
     */
    override fun fetchTopOutages(countryId: String): Observable<List<Site>> {

        // The flow is cold: nothing is requested until subscription, and each subscription makes a
        // new API call.
        return flow {
            // One timestamp, taken before the request, is shared by every mapped site, so all
            // sites from one fetch carry the same time.
            val timestamp = dateTimeProvider.now()
            emit(topOutagesApi.fetchTopOutages(countryId).map { dto ->
                mapper.mapDtoToSiteDomain(dto, timestamp) })
        }.asObservable()
    }

}
