/*
 * Turns screen actions into navigation, statistics and loading requests. Opening a site moves
 * navigation to the details destination, records a view for the site id and starts loading the
 * details through the same use case whose state stream the interactor exposes. Going back checks
 * the current destination once before returning to the list.
 */
package com.dranenor.speedtest.downdetector.presentation.sitedetail

import com.badoo.reaktive.disposable.CompositeDisposable
import com.badoo.reaktive.observable.take
import com.dranenor.downdetectorcore.business.favorites.DowndetectorDialogManager
import com.dranenor.downdetectorcore.business.sitedetail.GetSiteDetailsUseCase
import com.dranenor.downdetectorcore.business.statistics.SendSiteDetailsViewStatisticsUseCase
import com.dranenor.kmm.framework.devmetrics.DevMetricsInstance
import com.dranenor.kmm.framework.reaktive.alarmingObserverOf
import com.dranenor.speedtest.downdetector.presentation.navigation.DowndetectorNavigator
import com.dranenor.speedtest.downdetector.presentation.navigation.NavigationDestination
import com.dranenor.speedtest.downdetector.presentation.navigation.Tooltip

class SiteDetailUserIntentImpl(
    private val getSiteDetailUseCase: GetSiteDetailsUseCase,
    private val statisticsUseCase: SendSiteDetailsViewStatisticsUseCase,
    private val navigator: DowndetectorNavigator,
    private val dialogManager: DowndetectorDialogManager,
) : SiteDetailUserIntent {
    override fun onScreenOpen(siteId: Int, siteName: String, slug: String, fromPush: Boolean) {
        // The steps run in order: navigation first, then the view statistic, then the load that
        // drives the state stream the presenter maps.
        navigator.navigateTo(NavigationDestination.SiteDetails)
        statisticsUseCase.execute(siteId)
        getSiteDetailUseCase.execute(siteId, siteName, slug, fromPush)
    }

    override fun onBackButtonPressed() {
        // A new container for each press keeps presses independent; the callback disposes it once
        // the single destination has been handled.
        val disposable = CompositeDisposable()
        navigator
            .observeDestination()
            .take(1)
            .subscribe(
                alarmingObserverOf(disposable) { screen ->
                    when (screen) {
                        // Only a back press on SiteDetails returns to the site list; from any
                        // other destination nothing navigates, and an alarm is reported instead.
                        NavigationDestination.SiteDetails -> {
                            navigator.showSiteList()
                        }
                        else -> {
                            DevMetricsInstance.alarm(IllegalStateException("Attempting to perform navigation from $screen to site list"))
                        }
                    }
                    disposable.dispose()
                },
            )
    }

    override fun onTooltipPressed(tooltip: Tooltip) {
        navigator.showTooltip(tooltip)
    }

    override fun onFullScreenHeatmapPressed() {
        dialogManager.displayHeatMapDialogState()
    }
}
