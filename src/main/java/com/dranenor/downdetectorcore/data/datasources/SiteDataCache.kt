/*
 * Defines a per-site cache whose writes complete asynchronously and whose reads may come back
 * empty.
 */
package com.dranenor.downdetectorcore.data.datasources

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.maybe.Maybe

interface SiteDataCache<CachedData> {
    fun set(siteId: Int, data: CachedData): Completable
    fun get(siteId: Int): Maybe<CachedData>
    fun clear()
}
