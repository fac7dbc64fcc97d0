package com.dranenor.downdetectorcore.data.datasources

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.completableFromFunction
import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.maybe
import java.util.concurrent.ConcurrentHashMap

/**
 * A per-site cache of lists fetched from the API: get completes empty when nothing is stored.
 */
interface ListCacheDataSource<T : Any> {
    fun get(siteId: Int): Maybe<T>

    fun set(siteId: Int, value: T): Completable

    fun clear()
}

/**
 * ListCacheDataSource in memory, for the life of the process.
 */
class InMemoryListCacheDataSource<T : Any> : ListCacheDataSource<T> {
    private val values = ConcurrentHashMap<Int, T>()

    override fun get(siteId: Int): Maybe<T> = maybe { emitter ->
        val value = values[siteId]
        if (value != null) emitter.onSuccess(value) else emitter.onComplete()
    }

    override fun set(siteId: Int, value: T): Completable = completableFromFunction { values[siteId] = value }

    override fun clear() {
        values.clear()
    }
}
