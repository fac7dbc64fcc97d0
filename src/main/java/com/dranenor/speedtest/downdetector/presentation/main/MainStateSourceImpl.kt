/*
 * Implements MainStateSource by handing each stream straight through from an injected
 * collaborator, with no mapping, merging or thread switching of its own. The layout flag comes
 * from DisplayLayout.observeTablet, navigation comes from the navigator's destination stream, and
 * dialogs come from the favorites dialog manager. The site list, site details and report results
 * come from the state properties of their use cases. Nothing is cached here, so each subscriber
 * gets whatever replay or filtering the source stream applies.
 */
package com.dranenor.speedtest.downdetector.presentation.main

import com.badoo.reaktive.observable.Observable
import com.dranenor.downdetectorcore.business.favorites.FavoritesDialogState
import com.dranenor.downdetectorcore.business.report.IndicatorReportResult
import com.dranenor.downdetectorcore.business.sitedetail.SiteDetailState
import com.dranenor.downdetectorcore.business.sitelist.SiteListState
import com.dranenor.downdetectorcore.business.favorites.FavoritesDialogManager
import com.dranenor.downdetectorcore.business.report.IndicatorReportApi
import com.dranenor.downdetectorcore.business.sitedetail.SiteDetailUseCase
import com.dranenor.downdetectorcore.business.sitelist.SiteListLoader
import com.dranenor.speedtest.downdetector.presentation.navigation.DowndetectorNavigator
import com.dranenor.speedtest.downdetector.presentation.navigation.NavigationDestination

class MainStateSourceImpl(
    private val siteListUseCase: SiteListLoader,
    private val siteDetailUseCase: SiteDetailUseCase,
    private val reportIndicatorForSiteUseCase: IndicatorReportApi,
    private val displayLayout: DisplayLayout,
    private val navigator: DowndetectorNavigator,
    private val dialogManager: FavoritesDialogManager,
) : MainStateSource {

    override fun observeLayout(): Observable<kotlin.Boolean> = displayLayout.observeTablet()

    override fun observeSiteDetails(): Observable<SiteDetailState> = siteDetailUseCase.state

    override fun observeSiteList(): Observable<SiteListState> = siteListUseCase.state

    /**
     * With DowndetectorNavigatorImpl this is a behavior subject, so a new subscriber first
     * receives the current destination.
     */
    override fun observeNavigation(): Observable<NavigationDestination> = navigator.observeDestination()

    override fun observeDialogs(): Observable<FavoritesDialogState> = dialogManager.observeDialogState()

    override fun observeReport(): Observable<IndicatorReportResult> = reportIndicatorForSiteUseCase.state

}
