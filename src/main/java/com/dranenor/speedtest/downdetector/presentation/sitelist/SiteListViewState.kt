package com.dranenor.speedtest.downdetector.presentation.sitelist

/**
 * Represents the different states of the site list screen's user interface
 * Used to handle loading, error, and success states
 */
sealed class SiteListViewState {
    /**
     * Shown when no site list data is available and loading is in progress
     */
    object Loading : SiteListViewState()

    /**
     * Shown when there was an error fetching the site list
     */
    object Error : SiteListViewState()

    /**
     * Shown when site list data is successfully loaded
     * @param sites The list of site items to display
     * @param moreItemsLoadingVisible Whether to show the bottom progress indicator for loading more items
     * @param refreshState Current state of the pull-to-refresh functionality
     */
    data class SitesLoaded(
        val sites: List<SiteItem>,
        val moreItemsLoadingVisible: Boolean,
        val refreshState: FavoritesAllowance = FavoritesAllowance.NotAllowing,
        val signedOutCtaVisible: Boolean,
        val signedInHeaderVisible: Boolean,
        val favoriteCount: Int,
        val favoriteSites: List<SiteItem>,
        ) : SiteListViewState()
}
