/*
 * Keeps heatmap data in a concurrent in-memory map, deferring reads and writes until the returned
 * Maybe or Completable is subscribed, while clear acts at once.
 */
package com.dranenor.downdetectorcore.data.datasources

import co.touchlab.stately.collections.ConcurrentMutableMap
import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.completableFromFunction
import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.maybe

/**
 * In memory cache for heatmap data, keyed by slug and country id.
 */
class HeatmapDataCacheImpl<CachedData> : HeatmapDataCache<CachedData> {

    private val localCache = ConcurrentMutableMap<String, CachedData>()

    override fun get(slugAndCountryId: String): Maybe<CachedData> {
        return maybe { modelEmitter ->
            val data = localCache[slugAndCountryId]
            // A stored null counts as a miss, since the emitter then completes empty.
            if (data != null ) {
                modelEmitter.onSuccess(data)
            } else {
                modelEmitter.onComplete()
            }
        }
    }

    override fun set(slugAndCountryId: String, data: CachedData): Completable {
        return completableFromFunction {
            // An existing entry for the same key is replaced.
            localCache[slugAndCountryId] = data
        }
    }

    override fun clear() {
        localCache.clear()
    }

}
