package com.dranenor.downdetectorcore.data.api.favoriteSite

import com.dranenor.downdetectorcore.data.api.SiteDTO

/**
 * The sites a user has marked as favourites, fetched by id.
 */
interface FavoriteSiteListApi {
    suspend fun fetchFavoriteSites(siteIds: List<Int>): List<SiteDTO>
}
