/*
 * Contract for storing and looking up compare results, keyed by the pair of city ID and connection
 * type.
 */
package com.dranenor.commoncardsframework.compareResults.cache

import com.dranenor.commoncardsframework.compareResults.PerformanceDirectoryConnType
import com.dranenor.commoncardsframework.compareResults.api.CompareResultsData

interface CompareResultsCache {
    /**
     * A null return means nothing is stored yet for that pair.
     */
    fun get(cityId: String, connType: PerformanceDirectoryConnType): CompareResultsData?

    fun set(cityId: String, connType: PerformanceDirectoryConnType, data: CompareResultsData)
}
