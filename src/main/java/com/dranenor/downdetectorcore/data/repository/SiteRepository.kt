/*
 * Declares site data access in Reaktive types: site lists arrive as Observable streams that can
 * emit more than once, one site as a Single, actions such as storing a selection or sending a view
 * report as Completable, and the last selected site as a Maybe, which may complete empty.
 */
package com.dranenor.downdetectorcore.data.repository

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.single.Single
import com.dranenor.downdetectorcore.domain.Country
import com.dranenor.downdetectorcore.domain.Site
import com.dranenor.downdetectorcore.domain.SiteListSort

interface SiteRepository {

    fun retrieveSiteListAndFavorites(
        country: Country,
        sort: SiteListSort,
        favorites: List<Int>
    ): Observable<List<Site>>

    val currentSiteList: Observable<List<Site>>

    fun updateLastSelectedSite(site: Site): Completable

    val lastSelectedSite: Maybe<Site>

    fun getSite(siteId: Int): Single<Site>

    fun sendViewReportForSite(siteId: Int): Completable

    fun clear()
}
