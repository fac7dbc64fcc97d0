package com.dranenor.commoncardsframework.compareResults.api

/**
 * Provider rankings and offers for a place (country, region, city) and connection type.
 */
interface CompareResultsApi {
    suspend fun fetch(
        connectionType: String,
        countryId: String,
        regionId: String,
        cityId: String,
    ): PerformanceDirectoryResponse
}
