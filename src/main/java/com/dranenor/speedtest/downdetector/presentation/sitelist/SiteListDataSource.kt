/*
 * Declares the reactive inputs a site-list screen reads, mostly as Observables of core state
 * types. Only isFeatureEnabled is a Single, giving one value per subscription.
 */
package com.dranenor.speedtest.downdetector.presentation.sitelist

import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.single.Single
import com.dranenor.downdetectorcore.business.favorites.FavoriteSitesState
import com.dranenor.downdetectorcore.business.favorites.signin.SignInState
import com.dranenor.downdetectorcore.business.sitedetail.SiteDetailState
import com.dranenor.downdetectorcore.business.sitelist.RefreshState
import com.dranenor.downdetectorcore.business.sitelist.SearchInSiteListState
import com.dranenor.downdetectorcore.extras.DowndetectorUserPreferences
import com.dranenor.downdetectorcore.extras.SubscriptionType

interface SiteListDataSource {
    val isTablet: Observable<Boolean>
    val siteDetail: Observable<SiteDetailState>
    val isFeatureEnabled: Single<Boolean>
    /**
     * Spelled out in full because this package defines its own SiteListState, which the short name
     * would resolve to.
     */
    val siteList: Observable<com.dranenor.downdetectorcore.business.sitelist.SiteListState>
    val accountInfo: Observable<SubscriptionType>
    val features: Observable<Boolean>
    val favorites: Observable<FavoriteSitesState>
    val searchResults: Observable<SearchInSiteListState>
    val signInState: Observable<SignInState>
    val preferences: Observable<DowndetectorUserPreferences>
    val refreshState: Observable<RefreshState>
}
