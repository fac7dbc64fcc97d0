/*
 * Declares the streams the main screen reads: the tablet flag, site details, the site list, the
 * navigation destination, favorites dialogs and report results. Each method takes no input and
 * returns an Observable.
 */
package com.dranenor.speedtest.downdetector.presentation.main

import com.badoo.reaktive.observable.Observable
import com.dranenor.downdetectorcore.business.favorites.FavoritesDialogState
import com.dranenor.downdetectorcore.business.report.IndicatorReportResult
import com.dranenor.downdetectorcore.business.sitedetail.SiteDetailState
import com.dranenor.downdetectorcore.business.sitelist.SiteListState
import com.dranenor.speedtest.downdetector.presentation.navigation.NavigationDestination

interface MainStateSource {

    fun observeLayout(): Observable<kotlin.Boolean>

    fun observeSiteDetails(): Observable<SiteDetailState>

    fun observeSiteList(): Observable<SiteListState>

    fun observeNavigation(): Observable<NavigationDestination>

    fun observeDialogs(): Observable<FavoritesDialogState>

    fun observeReport(): Observable<IndicatorReportResult>

}
