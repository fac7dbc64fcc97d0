package com.dranenor.downdetectorcore.data.datasources

import com.badoo.reaktive.observable.Observable
import com.dranenor.downdetectorcore.domain.Site

/**
 * The sites with the most outage reports in a country, mapped to the domain.
 */
interface TopOutagesDataSource {
    fun fetchTopOutages(countryId: String): Observable<List<Site>>
}
