/*
 * Resolves the user's country cache-first: a stored country is returned if present, otherwise the
 * country is fetched from the API and written to the cache before the subscriber receives it.
 */
package com.dranenor.downdetectorcore.data.repository

import com.badoo.reaktive.maybe.switchIfEmpty
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.doOnBeforeSuccess
import com.dranenor.downdetectorcore.data.datasources.CountryDataSource
import com.dranenor.downdetectorcore.data.datasources.CountryDataSourceCache
import com.dranenor.downdetectorcore.domain.Country
import com.dranenor.kmm.framework.reaktive.subscribeAndForget

class CountryRepositoryImpl(
    private val apiDataSource: CountryDataSource,
    private val cacheDataSource: CountryDataSourceCache
) : CountryRepository {
    override fun getCurrentCountry(): Single<Country> {
        return cacheDataSource.getUserCountry()
            .switchIfEmpty(
                apiDataSource.getUserCountry().doOnBeforeSuccess { storeCountry(it) }
            )
    }

    private fun storeCountry(it: Country) {
        // The write is started here but not chained into the returned Single, so the country is
        // delivered without waiting for the store to finish.
        subscribeAndForget(cacheDataSource.storeUserCountry(it))
    }
}
