package com.dranenor.downdetectorcore.data.repository

import com.badoo.reaktive.maybe.switchIfEmpty
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.doOnBeforeSuccess
import com.dranenor.downdetectorcore.data.datasources.CountryDataSource
import com.dranenor.downdetectorcore.data.datasources.CountryDataSourceCache
import com.dranenor.downdetectorcore.domain.Country
import com.dranenor.kmm.framework.reaktive.subscribeAndForget

/**
 * The user's country: the stored one when there is one, else the service's answer, stored before
 * the subscriber gets it.
 */
internal class CachedCountryRepository(
    private val apiDataSource: CountryDataSource,
    private val cacheDataSource: CountryDataSourceCache,
) : CountryRepository {
    override fun getCurrentCountry(): Single<Country> =
        cacheDataSource.getUserCountry()
            .switchIfEmpty(
                apiDataSource.getUserCountry().doOnBeforeSuccess { subscribeAndForget(cacheDataSource.storeUserCountry(it)) }
            )
}
