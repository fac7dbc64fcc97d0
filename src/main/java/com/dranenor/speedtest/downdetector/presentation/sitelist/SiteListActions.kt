package com.dranenor.speedtest.downdetector.presentation.sitelist

/**
 * What the user does on the site list: screen shown/hidden, a row or its star tapped, a search
 * typed, the pro banner closed, a pull to refresh, the signed-out star, a tapped outage push.
 */
interface SiteListActions {
    fun onStart()
    fun onStop()
    fun onSiteClicked(siteItem: SiteItem)
    fun onQueryChanged(query: String)
    fun onFavoriteClicked(siteId: Int, siteName: String, slug: String, favoriteState: FavoriteState)
    fun onProBannerDismissed()
    fun onRefresh()
    fun showFavoritesDialog()
    fun togglePushNotification(siteId: Int, companyName: String)
}
