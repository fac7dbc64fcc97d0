/*
 * Builds the query parameter maps for site list requests. Page id requests and page requests share
 * basicParams, which resolves the page size and chooses one of four sort builders by strategy.
 * Each builder returns a new mutable map, so a caller can add entries before the map is copied to
 * a read-only one, as buildSitePageRequest does with the page id. Report statistics parameters are
 * built on a separate path.
 */
package com.dranenor.downdetectorcore.data.api.site

internal class SiteListParamBuilderImpl : SiteListParamBuilder {

    /**
     * Coordinates are added only when both are non-null. Latitude 52.5 with a null longitude gives
     * only the ref entry, while 52.5 and 13.4 also add lat=52.5 and lng=13.4.
     */
    override fun buildForReportStatistics(latitude: Float?, longitude: Float?) =
        if (latitude != null && longitude != null) mapOf(
            "ref" to "stapp",
            PARAM_LATITUDE to latitude.toString(),
            PARAM_LONGITUDE to longitude.toString()
        )
        else mapOf(
            "ref" to "stapp"
        )

    override fun buildPageIdsRequest(
        sortStrategy: SiteListApi.SortStrategy,
        pageSize: Int?
    ): Map<String, String> {
        val params = basicParams(sortStrategy, pageSize)
        return params.toMap()
    }

    override fun buildSitePageRequest(
        pageId: String,
        sortStrategy: SiteListApi.SortStrategy,
        pageSize: Int?
    ): Map<String, String> {
        val params = basicParams(sortStrategy, pageSize)

        // basicParams builds a new map on each call, so adding the page entry changes only this
        // request's parameters.
        params[PAGE_PARAM] = pageId

        return params.toMap()
    }

    private fun basicParams(
        sortBy: SiteListApi.SortStrategy,
        pageSize: Int?
    ): MutableMap<String, String> {
        // A null page size falls back to the default: null gives "50", and 20 gives "20".
        val size = (pageSize ?: DEFAULT_PAGE_SIZE).toString()

        // This when is an expression with no else branch, so a new SortStrategy value will not
        // compile until it gets a builder here.
        return when (sortBy) {
            SiteListApi.SortStrategy.BY_NAME_ASC -> sortByNameAsc(size)
            SiteListApi.SortStrategy.BY_NAME_DESC -> sortByNameDesc(size)
            SiteListApi.SortStrategy.BY_STATUS_ASC -> sortByStatusAsc(size)
            SiteListApi.SortStrategy.BY_STATUS_DESC -> sortByStatusDesc(size)
        }
    }

    private fun sortByNameAsc(pageSize: String): MutableMap<String, String> {
        return mutableMapOf(
            PARAM_ORDER_BY to NAME_SORT_ORDER,
            PARAM_ORDER_DIRECTION to ASC_SORT_DIRECTION,
            PARAM_PAGE_SIZE to pageSize,
            PARAM_FIELDS to DTO_FIELDS
        )
    }

    private fun sortByNameDesc(pageSize: String): MutableMap<String, String> {
        return mutableMapOf(
            PARAM_ORDER_BY to NAME_SORT_ORDER,
            PARAM_ORDER_DIRECTION to DESC_SORT_DIRECTION,
            PARAM_PAGE_SIZE to pageSize,
            PARAM_FIELDS to DTO_FIELDS
        )
    }

    private fun sortByStatusAsc(pageSize: String): MutableMap<String, String> {
        return mutableMapOf(
            PARAM_ORDER_BY to STATUS_SORT_ORDER,
            PARAM_ORDER_DIRECTION to ASC_SORT_DIRECTION,
            PARAM_PAGE_SIZE to pageSize,
            PARAM_FIELDS to DTO_FIELDS
        )
    }

    private fun sortByStatusDesc(pageSize: String): MutableMap<String, String> {
        return mutableMapOf(
            PARAM_ORDER_BY to STATUS_SORT_ORDER,
            PARAM_ORDER_DIRECTION to DESC_SORT_DIRECTION,
            PARAM_PAGE_SIZE to pageSize,
            PARAM_FIELDS to DTO_FIELDS
        )
    }

    private companion object {
        const val PARAM_LATITUDE = "lat"

        const val PARAM_LONGITUDE = "lng"

        const val PARAM_ORDER_BY = "order_by"

        const val NAME_SORT_ORDER = "name"

        const val STATUS_SORT_ORDER = "status"

        const val PARAM_ORDER_DIRECTION = "order_direction"

        const val ASC_SORT_DIRECTION = "asc"

        const val DESC_SORT_DIRECTION = "desc"

        const val PARAM_PAGE_SIZE = "page_size"

        const val PARAM_FIELDS = "fields"

        /**
         * This comma-separated field list is sent with every page id request and every page
         * request.
         */
        const val DTO_FIELDS = "id,stats_24,name,status,baseline,indicators,slug,description,logos"

        const val PAGE_PARAM = "page"

        const val DEFAULT_PAGE_SIZE = "50"
    }
}
