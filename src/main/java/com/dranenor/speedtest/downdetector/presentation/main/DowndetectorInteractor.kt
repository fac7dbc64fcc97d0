package com.dranenor.speedtest.downdetector.presentation.main

import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.single.Single

/**
 * Each stream feeds one part of the screen. isTablet is a single value rather than a stream.
 */
interface DowndetectorInteractor {

    fun screenUpdates(): Observable<DdViewState>

    fun siteListState(): Observable<SiteListState>

    fun siteDetailState(): Observable<SiteDetailState>

    fun reportIndicatorState(): Observable<IndicatorSelection>

    fun isTablet(): Single<Boolean>

    fun dialogState(): Observable<DialogState>

    fun favoriteState(): Observable<FavoriteState>

    fun refreshState(): Observable<RefreshState>
}
