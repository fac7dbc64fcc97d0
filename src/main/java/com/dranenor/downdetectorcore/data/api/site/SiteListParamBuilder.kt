/*
 * Contract for building the query parameter maps for the site list: report statistics, page id
 * lookups and single pages, with an optional page size.
 */
package com.dranenor.downdetectorcore.data.api.site

interface SiteListParamBuilder {

    fun buildForReportStatistics(latitude: Float?, longitude: Float?): Map<String, String>

    fun buildPageIdsRequest(
        sortStrategy: SiteListApi.SortStrategy,
        pageSize: Int? = null
    ): Map<String, String>

    fun buildSitePageRequest(
        pageId: String,
        sortStrategy: SiteListApi.SortStrategy,
        pageSize: Int? = null
    ): Map<String, String>
}
