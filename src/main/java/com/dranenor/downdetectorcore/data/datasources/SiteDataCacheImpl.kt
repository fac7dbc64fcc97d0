package com.dranenor.downdetectorcore.data.datasources

import co.touchlab.stately.collections.e

import com.badoo.reaktive.completable.b
import com.badoo.reaktive.completable.k
import com.badoo.reaktive.maybe.c
import com.badoo.reaktive.maybe.d
import com.badoo.reaktive.maybe.f
import com.badoo.reaktive.plugin.a

internal class SiteDataCacheImpl<CachedData> : SiteDataCache<CachedData> {

    private val localCache = e<Int, CachedData>()

    override fun set(siteId: Int, data: CachedData): b =
        k.c { localCache.put(siteId, data) }

    // Emits the cached data, or completes empty when nothing is cached for the site
    override fun get(siteId: Int): c<CachedData> =
        a.b(
            object : c<CachedData> {
                override fun subscribe(observer: f<CachedData>) {
                    val emitter = d.a(observer)
                    // An exception from the lookup or the emitter calls is caught here and sent
                    // towards the emitter's onError rather than thrown from subscribe.
                    try {
                        val data = localCache[siteId]
                        // A null lookup is treated as no entry, so a stored null value would also
                        // complete empty instead of emitting.
                        if (data != null) {
                            emitter.onSuccess(data)
                        } else {
                            emitter.onComplete()
                        }
                    } catch (error: Throwable) {
                        com.badoo.reaktive.utils.e.f(error)
                        com.badoo.reaktive.utils.e.c(error, emitter::onError)
                    }
                }
            }
        )

    override fun clear() {
        // Drops the entries for every site. There is no per-site removal.
        localCache.clear()
    }
}
