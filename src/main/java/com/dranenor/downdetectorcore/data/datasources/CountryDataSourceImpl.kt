/*
 * Gets the user's country from the remote API and converts the response into the domain Country
 * through the mapper.
 */
package com.dranenor.downdetectorcore.data.datasources

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.map
import com.dranenor.downdetectorcore.data.api.country.ConsumerCountryApi
import com.dranenor.downdetectorcore.data.mapper.CountryMapper
import com.dranenor.downdetectorcore.domain.Country

class CountryDataSourceImpl(
    private val api: ConsumerCountryApi,
    private val mapper: CountryMapper
) : CountryDataSource {

    override fun getUserCountry(): Single<Country> {
        // Mapping runs only after the API emits, and an API error passes through unmapped.
        return api.getUserCurrentCountry().map {
            mapper.mapToDomain(it)
        }
    }

}
