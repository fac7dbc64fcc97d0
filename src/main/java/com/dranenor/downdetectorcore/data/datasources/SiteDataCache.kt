package com.dranenor.downdetectorcore.data.datasources

import com.badoo.reaktive.completable.b
import com.badoo.reaktive.maybe.c

/**
 * Cache keyed by site id. get may finish without a value when nothing is stored for the site.
 */
interface SiteDataCache<CachedData> {
    fun set(siteId: Int, data: CachedData): b
    fun get(siteId: Int): c<CachedData>
    fun clear()
}
