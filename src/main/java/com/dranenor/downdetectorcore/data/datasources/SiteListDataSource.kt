package com.dranenor.downdetectorcore.data.datasources

import com.badoo.reaktive.completable.b
import com.badoo.reaktive.observable.w
import com.dranenor.downdetectorcore.domain.Site

interface SiteListDataSource {
    fun siteListByNameAsc(countryId: String): w<List<Site>>

    fun siteListByNameDesc(countryId: String): w<List<Site>>

    fun siteListByStatusAsc(countryId: String): w<List<Site>>

    fun siteListByStatusDesc(countryId: String): w<List<Site>>

    /**
     * Location is optional: latitude and longitude may be null. The site is identified by its Int
     * id.
     */
    fun reportViewStatistics(siteId: Int, latitude: Float?, longitude: Float?): b
}
