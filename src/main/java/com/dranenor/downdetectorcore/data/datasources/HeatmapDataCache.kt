/*
 * Stores data of any type under a combined slug and country key, and can remove all entries at
 * once.
 */
package com.dranenor.downdetectorcore.data.datasources

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.maybe.Maybe

interface HeatmapDataCache<CachedData> {

    fun get(slugAndCountryId: String): Maybe<CachedData>

    fun set(slugAndCountryId: String, data: CachedData): Completable

    fun clear()

}
