/*
 * Declares the analytics events the downdetector screens can record; it holds no logic, so each
 * caller decides when an event fires and what values it passes. Most site events identify a site
 * by its name, slug and numeric id together. Error events take the exception as a String, not a
 * Throwable. MainPresenter calls logIndicatorSelected right after it asks the report API to report
 * an indicator.
 */
package com.dranenor.speedtest.downdetector.presentation.analytics

import com.dranenor.speedtest.downdetector.presentation.navigation.NavigationOrigin

interface DowndetectorAnalytics {
    fun logFavoritesCount(favoriteCount: Int)

    fun logErrorOccurred(exception: String)

    fun logFavoritesDialogShown()

    fun logSiteFavoriteToggled(
        siteName: String,
        slug: String,
        id: Int,
    )

    fun logSiteSelected(
        siteName: String,
        slug: String,
        id: Int,
    )

    /**
     * Both arguments are Strings, so a caller must turn the HTTP status code into text before
     * passing it.
     */
    fun logNetworkError(
        httpResponseStatusCode: String,
        exception: String,
    )

    fun logIndicatorError(
        siteName: String,
        slug: String,
        id: Int,
        indicatorName: String,
        exception: String,
    )

    /**
     * Besides the site's identity, this event records whether the site had possible or active
     * problems, and which NavigationOrigin led to the detail screen.
     */
    fun logSiteDetailNavigated(
        siteName: String,
        possibleProblems: Boolean,
        activeProblems: Boolean,
        slug: String,
        companyId: Int,
        origin: NavigationOrigin,
    )

    fun logSiteDetailError(
        siteName: String,
        slug: String,
        id: Int,
        exception: String,
    )

    fun logFavoriteLimitReached(maxFavoriteCount: Int)

    fun logCompanyCardOpened(companyId: Int, siteName: String, slug: String, isActiveProblems: Boolean)

    fun logIndicatorSelected(
        siteName: String,
        indicatorName: String,
        slug: String,
        id: Int,
        activeProblems: Boolean,
        possibleProblems: Boolean,
    )

    fun logTopOutagesViewed(topOutagesCount: Int, cardId: String)

    fun logMainScreenViewed()

    fun logAccountTierViewed(accountTier: String)

    fun logUpgradeTapped(accountTier: String)

    fun logCompanyTapped(siteId: Int, companyName: String)

    fun logCompanyCardViewed(companyName: String, companyId: Int, cardId: String)

    fun logReportFailed(
        badSiteId: String,
        companyName: String,
        exception: String,
    )
}
