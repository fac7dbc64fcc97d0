package com.dranenor.speedtest.downdetector.presentation.sitedetail

import com.badoo.reaktive.disposable.a
import com.badoo.reaktive.observable.M
import com.dranenor.downdetectorcore.business.favorites.FavoritesDialogManager
import com.dranenor.downdetectorcore.business.sitedetail.SiteDetailUseCase
import com.dranenor.downdetectorcore.business.statistics.StatisticsUseCase
import com.dranenor.kmm.framework.devmetrics.DevMetricsDispatcher
import com.dranenor.kmm.framework.reaktive.ReaktiveUtils
import com.dranenor.speedtest.downdetector.presentation.navigation.DowndetectorNavigator
import com.dranenor.speedtest.downdetector.presentation.navigation.NavigationDestination
import com.dranenor.speedtest.downdetector.presentation.navigation.NavigationOrigin
import com.dranenor.speedtest.downdetector.presentation.navigation.Tooltip

class SiteDetailInteractor2(
    private val getSiteDetailUseCase: SiteDetailUseCase,
    private val statisticsUseCase: StatisticsUseCase,
    private val navigator: DowndetectorNavigator,
    private val dialogManager: FavoritesDialogManager
) : SiteDetailActions {
    /**
     * Each call starts a new subscription, which handles a single destination.
     */
    override fun observeNavigation() {
        // The handler disposes the subscription once it has run
        val disposable = a()
        M.a(navigator.observeDestination(), 1)
            .a(
                ReaktiveUtils.observer(disposable) {
                    handleNavigation(disposable, it)
                }
            )
    }

    override fun openSiteDetail(
        siteId: Int,
        siteName: String,
        slug: String,
        origin: NavigationOrigin
    ) {
        // Every call navigates, records a view and loads, in that order, with no check for repeat
        // opens.
        navigator.navigateTo(
            NavigationDestination.SiteDetails
        )
        statisticsUseCase.recordSiteView(
            siteId = siteId
        )
        getSiteDetailUseCase.loadSiteDetail(
            siteId = siteId,
            siteSlug = slug,
            siteName = siteName,
            origin = origin.toNavigationOrigin()
        )
    }

    override fun showTooltip(tooltip: Tooltip) {
        navigator.showTooltip(tooltip)
    }

    override fun showFavoritesDialog() {
        dialogManager.show()
    }

    /**
     * Only SiteDetails leads to the site list. Any other destination is reported as an error and
     * not navigated.
     */
    private fun handleNavigation(disposable: a, screen: NavigationDestination) {
        when (screen) {
            NavigationDestination.SiteDetails -> {
                navigator.showSiteList()
            }

            else -> {
                DevMetricsDispatcher.reportThrowable(
                    IllegalStateException(
                        "Attempting to perform navigation from $screen to site list"
                    )
                )
            }
        }
        // This runs on both branches, so the subscription ends after its first destination either
        // way.
        disposable.dispose()
    }
}
