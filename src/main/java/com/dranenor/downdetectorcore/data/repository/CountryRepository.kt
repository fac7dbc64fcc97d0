package com.dranenor.downdetectorcore.data.repository

import com.badoo.reaktive.single.Single
import com.dranenor.downdetectorcore.domain.Country

/**
 * Repository with one function to get the current country.
 */
interface CountryRepository {

    /**
     * Retrieve the current country. First attempts to retrieve from cache then from the API if not cached.
     *
     * @return [l] with current country
     */
    fun getCurrentCountry(): Single<Country>
}
