package com.dranenor.commoncardsframework.compareResults.api

/**
 * Argument order matters: PerformanceDirectoryAPIImpl appends the four values as URL path segments
 * in this sequence.
 */
interface PerformanceDirectoryAPI {

    /**
     * Fetches the data required to generate a compare results cards from the Performance Directory API.
     * Retrieves data based on the type of connection, country ID, region ID, and city ID.
     */
    suspend fun fetchData(
        connectionType: String,
        countryId: String,
        regionId: String,
        cityId: String
    ): CompareResultsData
}
