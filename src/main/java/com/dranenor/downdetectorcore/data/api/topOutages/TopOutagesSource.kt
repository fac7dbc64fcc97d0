package com.dranenor.downdetectorcore.data.api.topOutages

import com.dranenor.downdetectorcore.data.api.SiteDTO

/**
 * The sites with the most outage reports in a country (the first page of its status-sorted list).
 */
interface TopOutagesSource {
    suspend fun fetchTopOutages(countryId: String): List<SiteDTO>
}
