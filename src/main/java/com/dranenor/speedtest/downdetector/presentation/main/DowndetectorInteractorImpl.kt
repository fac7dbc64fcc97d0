/*
 * Gathers the state streams of the Downdetector screens behind one interactor. Each method hands
 * back the state or stream of a single collaborator unchanged: the site list, site details,
 * indicator report and refresh use cases, the favorites and dialog managers, and the navigator.
 * Nothing is cached or combined here, so observers see exactly what those collaborators publish.
 * Only isTablet does work of its own, wrapping the display layout check in a Single.
 */
package com.dranenor.speedtest.downdetector.presentation.main

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.singleFromFunction
import com.dranenor.downdetectorcore.business.favorites.DowndetectorDialogManager
import com.dranenor.downdetectorcore.business.favorites.DowndetectorFavoritesManager
import com.dranenor.downdetectorcore.business.report.ReportIndicatorForSiteUseCase
import com.dranenor.downdetectorcore.business.sitedetail.GetSiteDetailsUseCase
import com.dranenor.downdetectorcore.business.sitelist.GetSiteListUseCase
import com.dranenor.downdetectorcore.business.sitelist.RefreshSiteListUseCase
import com.dranenor.speedtest.downdetector.presentation.navigation.DowndetectorNavigator

internal class DowndetectorInteractorImpl(
    private val siteListUseCase: GetSiteListUseCase,
    private val siteDetailUseCase: GetSiteDetailsUseCase,
    private val reportIndicatorForSiteUseCase: ReportIndicatorForSiteUseCase,
    private val displayLayout: DowndetectorDisplayLayout,
    private val navigator: DowndetectorNavigator,
    private val favoritesManager: DowndetectorFavoritesManager,
    private val refreshSiteListUseCase: RefreshSiteListUseCase,
    private val dialogManager: DowndetectorDialogManager,
) : DowndetectorInteractor {
    /**
     * Exposes only the state; loading is started elsewhere, for example by a GetSiteListUseCase
     * execute call in DowndetectorUserIntentImpl.initialLoadingDialogDismissed.
     */
    override fun siteListState() = siteListUseCase.state

    override fun siteDetailState() = siteDetailUseCase.state

    override fun reportIndicatorState() = reportIndicatorForSiteUseCase.state

    override fun refreshState() = refreshSiteListUseCase.state

    override fun favoriteState() = favoritesManager.observeFavorites()

    override fun dialogState() = dialogManager.observeDialogState()

    override fun screenUpdates() = navigator.observeDestination()

    /**
     * singleFromFunction calls displayLayout.isTablet on each subscription, not when isTablet() is
     * called, so every subscriber reads the layout afresh.
     */
    override fun isTablet(): Single<Boolean> = singleFromFunction(displayLayout::isTablet)
}
