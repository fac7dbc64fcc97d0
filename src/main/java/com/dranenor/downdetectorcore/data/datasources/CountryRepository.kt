/*
 * Fetches the user's current country from the country API and converts the returned transfer
 * object into a domain Country, exposed as a Single.
 */
package com.dranenor.downdetectorcore.data.datasources

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.map
import com.dranenor.downdetectorcore.data.api.country.ConsumerCountryApi
import com.dranenor.downdetectorcore.data.mapper.CountryMapper
import com.dranenor.downdetectorcore.domain.Country

/**
 * Repository implementation for fetching the country info
 *
 *
 */
internal class CountryRepository(private val api: ConsumerCountryApi, private val mapper: CountryMapper) :
    CountryDataSource {

    override fun getUserCountry(): Single<Country> {
        // Mapping runs on the single successful value; an API error reaches the subscriber without
        // touching the mapper.
        return api.getUserCurrentCountry().map { dto -> mapper.mapToDomain(dto) }
    }
}
