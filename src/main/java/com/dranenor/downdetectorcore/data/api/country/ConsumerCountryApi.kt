/*
 * Declares a Reaktive Single that yields the user's current country.
 */
package com.dranenor.downdetectorcore.data.api.country

import com.badoo.reaktive.single.Single

interface ConsumerCountryApi {
    fun getUserCurrentCountry(): Single<CountryResponse>
}
