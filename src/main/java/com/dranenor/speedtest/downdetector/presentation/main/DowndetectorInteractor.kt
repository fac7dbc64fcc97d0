/*
 * Declares the reactive sources the downdetector main screen reads: navigation destinations plus
 * streams of site list, site detail, report indicator, dialog, favorites and refresh state from
 * the core business layer.
 */
package com.dranenor.speedtest.downdetector.presentation.main

import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.single.Single
import com.dranenor.downdetectorcore.business.favorites.DowndetectorDialogState
import com.dranenor.downdetectorcore.business.favorites.FavoriteSitesState
import com.dranenor.downdetectorcore.business.report.ReportIndicatorState
import com.dranenor.downdetectorcore.business.sitedetail.SiteDetailState
import com.dranenor.downdetectorcore.business.sitelist.RefreshSiteListState
import com.dranenor.downdetectorcore.business.sitelist.SiteListState
import com.dranenor.speedtest.downdetector.presentation.navigation.NavigationDestination

interface DowndetectorInteractor {

    fun screenUpdates(): Observable<NavigationDestination>

    fun siteListState(): Observable<SiteListState>

    fun siteDetailState(): Observable<SiteDetailState>

    fun reportIndicatorState(): Observable<ReportIndicatorState>

    /**
     * Unlike the other members, this yields one value through a Single rather than a stream of
     * updates.
     */
    fun isTablet(): Single<Boolean>

    fun dialogState(): Observable<DowndetectorDialogState>

    fun favoriteState(): Observable<FavoriteSitesState>

    fun refreshState(): Observable<RefreshSiteListState>
}
