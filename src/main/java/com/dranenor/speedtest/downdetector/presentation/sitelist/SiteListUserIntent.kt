package com.dranenor.speedtest.downdetector.presentation.sitelist

/**
 * What the user does on the outage site list: pick or star a site, search, pull to refresh, open
 * a push notification's site, open and close the screen.
 */
interface SiteListUserIntent {
    fun onSiteSelected(siteItem: SiteItem)

    fun onRefreshSiteListSelected()

    fun onSearch(query: String)

    fun onFavoriteSelected(siteId: Int, siteName: String, slug: String, added: Boolean)

    fun onFavoriteSignedOutClicked()

    fun onPushNotificationTapped(siteId: Int, companyName: String)

    fun onScreenOpen()

    fun onScreenClose()
}
