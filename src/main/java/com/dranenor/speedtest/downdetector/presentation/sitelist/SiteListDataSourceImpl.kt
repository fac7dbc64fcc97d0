/*
 * Implements SiteListDataSource by forwarding each property to one injected core collaborator,
 * with no combining or mapping here. Every property has a custom getter, so each read calls
 * through to its collaborator again rather than reusing a stored value. The flag check is wrapped
 * so it runs lazily per subscriber.
 */
package com.dranenor.speedtest.downdetector.presentation.sitelist

import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.singleFromFunction
import com.dranenor.downdetectorcore.business.favorites.DowndetectorFavoritesManager
import com.dranenor.downdetectorcore.business.favorites.FavoriteSitesState
import com.dranenor.downdetectorcore.business.favorites.signin.SignInState
import com.dranenor.downdetectorcore.business.sitedetail.GetSiteDetailsUseCase
import com.dranenor.downdetectorcore.business.sitedetail.SiteDetailState
import com.dranenor.downdetectorcore.business.sitelist.RefreshState
import com.dranenor.downdetectorcore.business.sitelist.SearchInSiteListState
import com.dranenor.downdetectorcore.extras.DowndetectorFlags
import com.dranenor.downdetectorcore.extras.DowndetectorUserPreferences
import com.dranenor.downdetectorcore.extras.SubscriptionType
import com.dranenor.downdetectorcore.business.favorites.signin.SignInStateSource
import com.dranenor.downdetectorcore.business.sitelist.SiteListLoader
import com.dranenor.downdetectorcore.business.sitelist.SiteRefresher
import com.dranenor.downdetectorcore.business.sitelist.SiteSearch
import com.dranenor.downdetectorcore.extras.DowndetectorFeatureManager
import com.dranenor.downdetectorcore.extras.ExtrasKeyStore
import com.dranenor.downdetectorcore.extras.ExtrasSource
import com.dranenor.speedtest.downdetector.presentation.main.DisplayLayout

/**
 * The suppression covers the eleven constructor dependencies, exactly one per exposed property.
 */
@SuppressWarnings("LongParameterList")
class SiteListDataSourceImpl(
    private val siteListUseCase: SiteListLoader,
    private val refreshSiteListUseCase: SiteRefresher,
    private val searchInSiteListUseCase: SiteSearch,
    private val siteDetailUseCase: GetSiteDetailsUseCase,
    private val displayLayout: DisplayLayout,
    private val flags: DowndetectorFlags,
    private val signInManager: SignInStateSource,
    private val favoritesManager: DowndetectorFavoritesManager,
    private val userAccountInfo: ExtrasKeyStore,
    private val downdetectorFeatureManager: DowndetectorFeatureManager,
    private val downdetectorUserPreferencesManager: ExtrasSource
) : SiteListDataSource {
    /**
     * Each read calls observeTablet() anew; the presenter's onRefresh reads
     * displayLayout.isTablet() directly instead of this stream.
     */
    override val isTablet: Observable<Boolean>
        get() = displayLayout.observeTablet()

    /**
     * Passes the detail use case's state straight through without converting it to list types.
     */
    override val siteDetail: Observable<SiteDetailState>
        get() = siteDetailUseCase.state

    /**
     * singleFromFunction defers flags.ddPushEnabled until subscription and re-reads it for
     * each subscriber.
     */
    override val isFeatureEnabled: Single<Boolean>
        get() = singleFromFunction { flags.ddPushEnabled }

    /**
     * Comes from the same loader type that SiteListPresenter.onStart triggers with execute().
     */
    override val siteList: Observable<com.dranenor.downdetectorcore.business.sitelist.SiteListState>
        get() = siteListUseCase.state

    override val accountInfo: Observable<SubscriptionType>
        get() = userAccountInfo.observeSubscriptionType()

    override val features: Observable<Boolean>
        get() = downdetectorFeatureManager.observeFeatures()

    /**
     * On the same manager type, the presenter calls fetchFavorites() in onStart and cancel() in
     * onStop.
     */
    override val favorites: Observable<FavoriteSitesState>
        get() = favoritesManager.observeFavorites()

    /**
     * Search state for the queries the presenter sends to SiteSearch.execute after debouncing.
     */
    override val searchResults: Observable<SearchInSiteListState>
        get() = searchInSiteListUseCase.state

    override val signInState: Observable<SignInState>
        get() = signInManager.getState()

    /**
     * The presenter's banner dismissal goes through the same ExtrasSource type that supplies this
     * stream.
     */
    override val preferences: Observable<DowndetectorUserPreferences>
        get() = downdetectorUserPreferencesManager.observePreferences()

    /**
     * Refresh progress from the SiteRefresher type that the presenter's onRefresh runs with the
     * tablet flag.
     */
    override val refreshState: Observable<RefreshState>
        get() = refreshSiteListUseCase.state
}
