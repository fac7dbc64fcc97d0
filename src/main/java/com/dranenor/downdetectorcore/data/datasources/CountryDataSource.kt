/*
 * Supplies the user's current country as a single-value result.
 */
package com.dranenor.downdetectorcore.data.datasources

import com.badoo.reaktive.single.Single
import com.dranenor.downdetectorcore.domain.Country

interface CountryDataSource {
    fun getUserCountry(): Single<Country>
}
