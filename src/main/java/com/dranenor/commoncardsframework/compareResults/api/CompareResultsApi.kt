package com.dranenor.commoncardsframework.compareResults.api

/**
 * Provider rankings and offers for a place (country, region, city) and connection type. The same
 * call as the graph's PerformanceDirectoryAPI, which reads only the data.
 */
interface CompareResultsApi : PerformanceDirectoryAPI {
    suspend fun fetch(
        connectionType: String,
        countryId: String,
        regionId: String,
        cityId: String,
    ): PerformanceDirectoryResponse

    override suspend fun fetchData(
        connectionType: String,
        countryId: String,
        regionId: String,
        cityId: String,
    ): CompareResultsData = fetch(connectionType, countryId, regionId, cityId).data
}
