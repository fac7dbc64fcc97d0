package com.dranenor.downdetectorcore.business.favorites

import java.util.concurrent.atomic.AtomicReference

/**
 * The ids of the user's favourite sites as last published or saved.
 */
interface DowndetectorFavoritesSiteIdsCache {
    val favoriteSiteIds: List<Int>

    fun save(siteIds: List<Int>)
}

/**
 * DowndetectorFavoritesSiteIdsCache in memory; it starts empty.
 */
class InMemoryFavoritesSiteIdsCache : DowndetectorFavoritesSiteIdsCache {
    private val ids = AtomicReference<List<Int>>(emptyList())

    override val favoriteSiteIds: List<Int> get() = ids.get()

    override fun save(siteIds: List<Int>) {
        ids.set(siteIds.toList())
    }
}
