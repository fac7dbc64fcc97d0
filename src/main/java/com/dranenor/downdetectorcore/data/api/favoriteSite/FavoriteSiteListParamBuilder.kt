package com.dranenor.downdetectorcore.data.api.favoriteSite

/**
 * Query parameters of a favourite-sites request.
 */
interface FavoriteSiteListParamBuilder {
    fun buildFavoriteSitesRequest(siteIds: List<Int>): Map<String, String>
}
