/*
 * Declares a cache of site lists keyed by country and sort order, plus a stream of the latest
 * stored list and a lookup of one site by id.
 */
package com.dranenor.downdetectorcore.data.datasources

import com.badoo.reaktive.observable.Observable
import com.dranenor.downdetectorcore.domain.Country
import com.dranenor.downdetectorcore.domain.Site
import com.dranenor.downdetectorcore.domain.SiteListSort

interface SiteListDataSourceCache {
    fun storeSiteListSorted(country: Country, sort: SiteListSort, list: List<Site>)
    fun getSiteListBy(country: Country, sort: SiteListSort): List<Site>?
    fun commit(country: Country, sort: SiteListSort)
    fun getCurrentSiteList(): Observable<List<Site>>
    fun clear()
    fun findSiteById(id: Int): Site?
}
