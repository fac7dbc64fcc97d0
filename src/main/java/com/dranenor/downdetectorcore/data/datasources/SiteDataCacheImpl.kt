package com.dranenor.downdetectorcore.data.datasources

import co.touchlab.stately.collections.ConcurrentMutableMap

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.completableFromFunction
import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.maybe

internal class SiteDataCacheImpl<CachedData> : SiteDataCache<CachedData> {

    private val localCache = ConcurrentMutableMap<Int, CachedData>()

    override fun set(siteId: Int, data: CachedData): Completable =
        completableFromFunction { localCache.put(siteId, data) }

    // Emits the cached data, or completes empty when nothing is cached for the site
    override fun get(siteId: Int): Maybe<CachedData> =
        maybe { emitter ->
            // An exception from the lookup is sent to the emitter's onError by the builder.
            val data = localCache[siteId]
            // A null lookup is treated as no entry, so a stored null value would also
            // complete empty instead of emitting.
            if (data != null) {
                emitter.onSuccess(data)
            } else {
                emitter.onComplete()
            }
        }

    override fun clear() {
        // Drops the entries for every site. There is no per-site removal.
        localCache.clear()
    }
}
