/*
 * Defines what the site list screen reads: one-shot Singles for the push flag and tablet layout, a
 * plain favorites limit, and Observable streams for refresh, search, sign-in, favorites, list and
 * detail state.
 */
package com.dranenor.speedtest.downdetector.presentation.sitelist

import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.single.Single
import com.dranenor.downdetectorcore.business.favorites.FavoriteSitesState
import com.dranenor.downdetectorcore.business.favorites.signin.DdSignInState
import com.dranenor.downdetectorcore.business.sitedetail.SiteDetailState
import com.dranenor.downdetectorcore.business.sitelist.RefreshSiteListState
import com.dranenor.downdetectorcore.business.sitelist.SearchInSiteListState
import com.dranenor.downdetectorcore.business.sitelist.SiteListState

interface SiteListInteractor {
    val ddPushEnabled: Single<Boolean>
    /**
     * Synchronous, unlike the other members, so it can be read without subscribing.
     */
    val maxFavoriteCount: Int
    fun isTablet(): Single<Boolean>
    fun refreshingSiteListState(): Observable<RefreshSiteListState>
    fun searchInSiteListState(): Observable<SearchInSiteListState>
    fun signInState(): Observable<DdSignInState>
    fun favoriteSitesState(): Observable<FavoriteSitesState>
    fun siteListState(): Observable<SiteListState>
    fun siteDetailState(): Observable<SiteDetailState>
}
