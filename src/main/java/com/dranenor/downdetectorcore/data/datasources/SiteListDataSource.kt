/*
 * Declares observable site lists for a country in four fixed orders, by name or by status, each
 * ascending or descending, plus a call that records a site view.
 */
package com.dranenor.downdetectorcore.data.datasources

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.observable.Observable
import com.dranenor.downdetectorcore.domain.Site

interface SiteListDataSource {
    fun siteListByNameAsc(countryId: String): Observable<List<Site>>

    fun siteListByNameDesc(countryId: String): Observable<List<Site>>

    fun siteListByStatusAsc(countryId: String): Observable<List<Site>>

    fun siteListByStatusDesc(countryId: String): Observable<List<Site>>

    fun reportViewStatistics(siteId: Int, latitude: Float?, longitude: Float?): Completable
}
