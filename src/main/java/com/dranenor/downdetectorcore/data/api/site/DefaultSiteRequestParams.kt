/*
 * Builds the string query-parameter maps used by the site HTTP calls. Report requests get a fixed
 * "ref" entry plus coordinates when both are known. Page and page-ID requests share one
 * sort-and-size map that sortParamsFor picks by SortOrder. buildSitePageRequest then adds the page
 * key to that map. Callers get read-only copies.
 */
package com.dranenor.downdetectorcore.data.api.site

internal class DefaultSiteRequestParams : SiteRequestParams {
    override fun buildLocationParams(latitude: Float?, longitude: Float?): Map<String, String> {
        // Both coordinates must be non-null, otherwise neither is sent. Interpolation prints the
        // Float as is, so 52.5f becomes "52.5".
        return if (latitude != null && longitude != null) {
            mapOf(
                "ref" to "stapp",
                LAT_PARAM to "$latitude",
                LNG_PARAM to "$longitude",
            )
        } else {
            mapOf("ref" to "stapp")
        }
    }

    override fun buildSitePageRequest(
        pageId: String,
        sortStrategy: SiteService.SortOrder,
        pageSize: Int?,
    ): Map<String, String> {
        val params = mutableMapOf<String, String>()

        // The sort map is built first and the page is added after it. These maps keep insertion
        // order, so "page" comes last when the caller appends parameters.
        params.putAll(sortParamsFor(sortStrategy, pageSize))
        params[PAGE_PARAM] = pageId

        // toMap returns a read-only copy, so the caller cannot change this working map.
        return params.toMap()
    }

    override fun buildPageIdsRequest(
        sortStrategy: SiteService.SortOrder,
        pageSize: Int?,
    ): Map<String, String> {
        return sortParamsFor(sortStrategy, pageSize).toMap()
    }

    private fun sortParamsFor(
        sortStrategy: SiteService.SortOrder,
        pageSize: Int?,
    ): MutableMap<String, String> {
        // A null page size falls back to "50", and 20 becomes "20". No range check is done, so 0
        // or negative values are sent unchanged.
        val finalPageSize = pageSize?.toString() ?: DEFAULT_PAGE_SIZE
        // The when is exhaustive over SortOrder, so adding a new enum value will not compile until
        // it gets a branch here.
        return when (sortStrategy) {
            SiteService.SortOrder.BY_NAME_ASC -> ascByNameParams(finalPageSize)
            SiteService.SortOrder.BY_NAME_DESC -> descByNameParams(finalPageSize)
            SiteService.SortOrder.BY_STATUS_ASC -> ascByStatusParams(finalPageSize)
            SiteService.SortOrder.BY_STATUS_DESC -> descByStatusParams(finalPageSize)
        }
    }

    /**
     * The four builders differ only in the sort field and direction. Each returns a new mutable
     * map so that a page key can be added to it.
     */
    private fun ascByNameParams(pageSize: String) = mutableMapOf(
        ORDER_BY_PARAM to SORT_BY_NAME,
        ORDER_DIRECTION_PARAM to ORDER_ASC,
        PAGE_SIZE_PARAM to pageSize,
        FIELDS_PARAM to FIELDS_VALUE,
    )

    private fun descByNameParams(pageSize: String) = mutableMapOf(
        ORDER_BY_PARAM to SORT_BY_NAME,
        ORDER_DIRECTION_PARAM to ORDER_DESC,
        PAGE_SIZE_PARAM to pageSize,
        FIELDS_PARAM to FIELDS_VALUE,
    )

    private fun ascByStatusParams(pageSize: String) = mutableMapOf(
        ORDER_BY_PARAM to SORT_BY_STATUS,
        ORDER_DIRECTION_PARAM to ORDER_ASC,
        PAGE_SIZE_PARAM to pageSize,
        FIELDS_PARAM to FIELDS_VALUE,
    )

    private fun descByStatusParams(pageSize: String) = mutableMapOf(
        ORDER_BY_PARAM to SORT_BY_STATUS,
        ORDER_DIRECTION_PARAM to ORDER_DESC,
        PAGE_SIZE_PARAM to pageSize,
        FIELDS_PARAM to FIELDS_VALUE,
    )

    private companion object {
        const val PAGE_PARAM = "page"
        const val ORDER_BY_PARAM = "order_by"
        const val ORDER_DIRECTION_PARAM = "order_direction"
        const val PAGE_SIZE_PARAM = "page_size"
        const val FIELDS_PARAM = "fields"
        const val SORT_BY_STATUS = "status"
        const val SORT_BY_NAME = "name"
        const val ORDER_ASC = "asc"
        const val ORDER_DESC = "desc"
        const val DEFAULT_PAGE_SIZE = "50"
        // All the requested fields are sent as one comma-separated value.
        const val FIELDS_VALUE = "id,stats_24,name,status,baseline,indicators,slug," +
            "description,logos"
        const val LAT_PARAM = "lat"
        const val LNG_PARAM = "lng"
    }
}
