package com.dranenor.commoncardsframework.compareResults.cache

import com.dranenor.commoncardsframework.compareResults.PerformanceDirectoryConnType
import com.dranenor.commoncardsframework.compareResults.api.CompareResultsData
import java.util.concurrent.ConcurrentHashMap

/**
 * Cache for storing and retrieving compare results data based on city ID and connection type.
 * The cache is kept in memory only; entries never expire and are not persisted across app restarts.
 */
class CompareResultsCacheImpl: CompareResultsCache {
    /**
     * Keyed by the city ID and connection type together, so one city holds a separate entry per
     * connection type.
     */
    private val cache: MutableMap<Pair<String, PerformanceDirectoryConnType>, CompareResultsData> = ConcurrentHashMap()

    override fun get(cityId: String, connType: PerformanceDirectoryConnType): CompareResultsData? {
        return cache[Pair(cityId, connType)]
    }

    override fun set(
        cityId: String,
        connType: PerformanceDirectoryConnType,
        data: CompareResultsData
    ) {
        // Setting an existing key replaces the earlier data.
        cache[Pair(cityId, connType)] = data
    }
}
