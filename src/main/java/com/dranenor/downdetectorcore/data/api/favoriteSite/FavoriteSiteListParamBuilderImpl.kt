/*
 * Builds the query parameters for fetching favorite sites. The parameters are the site ids joined
 * by commas, a name-ascending sort and a fixed list of fields. The public call passes through
 * basicParams to sortByNameAsc, and each call produces a new map.
 */
package com.dranenor.downdetectorcore.data.api.favoriteSite

internal class FavoriteSiteListParamBuilderImpl : FavoriteSiteListParamBuilder {

    override fun buildFavoriteSitesRequest(siteIds: List<Int>): Map<String, String> {
        return basicParams(siteIds)
    }

    private fun basicParams(favoriteSiteIds: List<Int>): Map<String, String> {
        // An empty list gives an empty ids value, and [3, 7, 12] gives "3,7,12".
        val siteIds = favoriteSiteIds.joinToString(",")
        return sortByNameAsc(siteIds)
    }

    private fun sortByNameAsc(siteIds: String): MutableMap<String, String> {
        return mutableMapOf(
            PARAM_ORDER_BY to NAME_SORT_ORDER,
            PARAM_ORDER_DIRECTION to ASC_SORT_DIRECTION,
            PARAM_FIELDS to DTO_FIELDS,
            PARAM_IDS to siteIds
        )
    }

    private companion object {
        const val PARAM_IDS = "ids"

        const val PARAM_ORDER_BY = "order_by"

        const val NAME_SORT_ORDER = "name"

        const val PARAM_ORDER_DIRECTION = "order_direction"

        const val ASC_SORT_DIRECTION = "asc"

        const val PARAM_FIELDS = "fields"

        const val DTO_FIELDS = "id,stats_24,name,status,baseline,indicators,slug,description,logos"
    }
}
