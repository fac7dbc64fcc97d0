package com.dranenor.downdetectorcore.data.api.site

import com.dranenor.downdetectorcore.data.api.SitePageIdsDTO
import com.dranenor.downdetectorcore.data.api.SiteDTO

/**
 * The paged site (company) list of a country, and the view statistics of a site.
 */
interface SiteListApi {
    enum class SortStrategy {
        BY_NAME_ASC, BY_NAME_DESC, BY_STATUS_ASC, BY_STATUS_DESC
    }

    suspend fun fetchSitePage(countryId: String, sorted: SortStrategy, page: String): List<SiteDTO>

    suspend fun getPageIds(countryId: String, sorted: SortStrategy): SitePageIdsDTO

    suspend fun reportViewStatistics(siteId: Int, latitude: Float?, longitude: Float?)
}
