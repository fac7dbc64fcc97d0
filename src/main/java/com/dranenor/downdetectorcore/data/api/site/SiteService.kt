/*
 * Declares the site API: per-country paged site fetches and page-ID fetches in four name or status
 * sort orders, and site reports that may include coordinates.
 */
package com.dranenor.downdetectorcore.data.api.site

import com.dranenor.downdetectorcore.data.api.SiteDTO
import com.dranenor.downdetectorcore.data.api.SitePageIdsDTO

interface SiteService {
    enum class SortOrder {
        BY_NAME_ASC, BY_NAME_DESC, BY_STATUS_ASC, BY_STATUS_DESC
    }

    suspend fun fetchSites(countryId: String, sort: SortOrder, pageId: String): List<SiteDTO>

    suspend fun fetchCompanies(countryId: String, sort: SortOrder): SitePageIdsDTO

    suspend fun reportSite(siteId: Int, latitude: Float?, longitude: Float?)
}
