package com.dranenor.downdetectorcore.data.datasources

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.map
import com.dranenor.downdetectorcore.data.api.country.CountryProvider
import com.dranenor.downdetectorcore.data.mapper.CountryMapper
import com.dranenor.downdetectorcore.domain.Country

/**
 * Repository implementation for fetching the country info
 *
 *
 */
internal class CountryRepository(private val api: CountryProvider, private val mapper: CountryMapper) :
    CountryApiDataSource {

    override fun fetchCountries(): Single<Country> {
        // Emits one Country mapped from the provider's response; errors from getCountryInfo pass
        // through unmapped.
        return api.getCountryInfo().map { dto -> mapper.map(dto) }
    }
}
