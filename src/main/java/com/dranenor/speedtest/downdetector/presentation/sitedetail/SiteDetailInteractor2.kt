/*
 * Carries out the site detail actions by delegating to a navigator, two use cases and a favorites
 * dialog manager. Opening a site navigates to the site details destination before it sends view
 * statistics and requests the details. Observing navigation handles a single destination from the
 * navigator and then disposes its own disposable. Tooltip and favorites requests are passed
 * straight through.
 */
package com.dranenor.speedtest.downdetector.presentation.sitedetail

import com.badoo.reaktive.disposable.CompositeDisposable
import com.badoo.reaktive.observable.take
import com.dranenor.downdetectorcore.business.favorites.FavoritesDialogManager
import com.dranenor.downdetectorcore.business.sitedetail.GetSiteDetailsUseCase
import com.dranenor.downdetectorcore.business.statistics.SendSiteDetailsViewStatisticsUseCase
import com.dranenor.kmm.framework.devmetrics.DevMetricsInstance
import com.dranenor.kmm.framework.reaktive.alarmingObserverOf
import com.dranenor.speedtest.downdetector.presentation.navigation.DowndetectorNavigator
import com.dranenor.speedtest.downdetector.presentation.navigation.NavigationDestination
import com.dranenor.speedtest.downdetector.presentation.navigation.NavigationOrigin
import com.dranenor.speedtest.downdetector.presentation.navigation.Tooltip

class SiteDetailInteractor2(
    private val getSiteDetailUseCase: GetSiteDetailsUseCase,
    private val statisticsUseCase: SendSiteDetailsViewStatisticsUseCase,
    private val navigator: DowndetectorNavigator,
    private val dialogManager: FavoritesDialogManager
) : SiteDetailActions {
    override fun observeNavigation() {
        // The handler disposes the subscription once it has run
        val disposable = CompositeDisposable()
        // take(1) limits handling to the first destination emitted after subscribing; each call
        // creates its own subscription and its own disposable.
        navigator.observeDestination().take(1)
            .subscribe(
                alarmingObserverOf(disposable) {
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
        navigator.navigateTo(
            NavigationDestination.SiteDetails
        )
        statisticsUseCase.execute(
            siteId = siteId
        )
        getSiteDetailUseCase.execute(
            siteId = siteId,
            slug = slug,
            siteName = siteName,
            fromPush = origin == NavigationOrigin.PUSH
        )
    }

    override fun showTooltip(tooltip: Tooltip) {
        navigator.showTooltip(tooltip)
    }

    override fun showFavoritesDialog() {
        dialogManager.onIntroRequested()
    }

    private fun handleNavigation(disposable: CompositeDisposable, screen: NavigationDestination) {
        // SiteDetails is the only destination from which the site list is shown; any other
        // destination raises an alarm and does not navigate.
        when (screen) {
            NavigationDestination.SiteDetails -> {
                navigator.showSiteList()
            }

            else -> {
                DevMetricsInstance.alarm(
                    IllegalStateException(
                        "Attempting to perform navigation from $screen to site list"
                    )
                )
            }
        }
        // Runs after either branch, so the disposable is released whether the site list was shown
        // or an alarm was raised.
        disposable.dispose()
    }
}
