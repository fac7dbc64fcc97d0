package com.dranenor.downdetectorcore.data.repository

import com.badoo.reaktive.completable.b
import com.badoo.reaktive.maybe.c
import com.badoo.reaktive.observable.w
import com.badoo.reaktive.single.l
import com.dranenor.downdetectorcore.domain.Country
import com.dranenor.downdetectorcore.domain.Site
import com.dranenor.downdetectorcore.domain.SiteListSort

interface SiteRepository {

    /**
     * Favorite site ids are supplied by the caller on each call, next to the country and the sort
     * order.
     */
    fun retrieveSiteListAndFavorites(
        country: Country,
        sort: SiteListSort,
        favoriteSiteIds: List<Int>
    ): w

    fun getCurrentSiteList(): w

    fun updateLastSelectedSite(site: Site): b

    fun getLastSelectedSite(): c

    fun getSite(siteId: Int): l

    fun sendViewReportForSite(siteId: Int): b

    fun clear()
}
