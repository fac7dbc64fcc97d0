/*
 * Models the site-list screen as loading, failed, or a loaded snapshot. The snapshot holds rows,
 * favorite counts and limits, banner and header states, and pro tier.
 */
package com.dranenor.speedtest.downdetector.presentation.sitelist

sealed class SiteListState {
    object Loading : SiteListState()

    data class SitesLoaded(
        val sites: List<SiteItem>,
        val moreItemsLoadingVisible: Boolean,
        val refreshState: FavoritesAllowance = FavoritesAllowance.NotAllowing,
        val favoriteHeaderState: FavoriteHeaderState,
        val proBannerState: ProBannerState,
        val favoriteCount: Int,
        val favoriteSites: List<SiteItem>,
        val favoritesMax: Int,
        val proTier: ProTier
    ) : SiteListState()

    object Failed : SiteListState()
}
