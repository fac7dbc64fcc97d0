/*
 * Holds the user's country, where a read may find nothing and a store yields a completion signal.
 */
package com.dranenor.downdetectorcore.data.datasources

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.maybe.Maybe
import com.dranenor.downdetectorcore.domain.Country

interface CountryDataSourceCache {

    fun getUserCountry(): Maybe<Country>

    fun storeUserCountry(country: Country): Completable

}
