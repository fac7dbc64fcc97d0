/*
 * Builds a cold observable that fetches favorite sites by id and maps each result to a domain
 * Site. Nothing runs until subscription, and each subscriber triggers its own fetch.
 */
package com.dranenor.downdetectorcore.data.datasources

import co.touchlab.stately.collections.ConcurrentMutableList
import com.badoo.reaktive.coroutinesinterop.asObservable
import com.badoo.reaktive.observable.Observable
import com.dranenor.downdetectorcore.data.api.favoriteSite.FavoriteSiteListApi
import com.dranenor.downdetectorcore.data.mapper.SiteMapper
import com.dranenor.downdetectorcore.domain.Site
import com.dranenor.downdetectorcore.extras.DateTimeProvider
import kotlinx.coroutines.flow.flow

class FavoritesDataSourceImpl(
    val favoriteSiteListApi: FavoriteSiteListApi,
    val mapper: SiteMapper,
    val dateTimeProvider : DateTimeProvider
) : FavoritesDataSource {

    override fun favoritesListByNameAsc(siteIds: List<Int>): Observable<List<Site>> {
        return flow {
            // An empty id list emits an empty list without calling the API.
            if (siteIds.isEmpty()){
                emit(emptyList<Site>())
            } else {
                val favorites = ConcurrentMutableList<Site>()
                // One timestamp is read before the fetch, so every site in the batch gets the same
                // time.
                val time = dateTimeProvider.now()
                val result = favoriteSiteListApi.fetchFavoriteSites(siteIds).map { item ->
                    mapper.mapDtoToSiteDomain(item, time)
                }

                favorites.addAll(result)
                emit(favorites.toList())

            }
        }.asObservable()
    }

}
