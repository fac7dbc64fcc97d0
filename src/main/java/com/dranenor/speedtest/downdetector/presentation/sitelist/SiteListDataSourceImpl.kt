package com.dranenor.speedtest.downdetector.presentation.sitelist

import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.singleFromFunction
import com.dranenor.downdetectorcore.business.favorites.FavoritesController
import com.dranenor.downdetectorcore.business.favorites.signin.SignInStateSource
import com.dranenor.downdetectorcore.business.sitedetail.SiteDetailUseCase
import com.dranenor.downdetectorcore.business.sitelist.SiteListLoader
import com.dranenor.downdetectorcore.business.sitelist.SiteRefresher
import com.dranenor.downdetectorcore.business.sitelist.SiteSearch
import com.dranenor.downdetectorcore.extras.AppFlags
import com.dranenor.downdetectorcore.extras.DowndetectorFeatureManager
import com.dranenor.downdetectorcore.extras.ExtrasKeyStore
import com.dranenor.downdetectorcore.extras.ExtrasSource
import com.dranenor.speedtest.downdetector.presentation.main.DisplayLayout

/**
 * Pass-through adapter. Every member forwards to one collaborator and holds no state of its own.
 */
@SuppressWarnings("LongParameterList")
class SiteListDataSourceImpl(
    private val siteListUseCase: SiteListLoader,
    private val refreshSiteListUseCase: SiteRefresher,
    private val searchInSiteListUseCase: SiteSearch,
    private val siteDetailUseCase: SiteDetailUseCase,
    private val displayLayout: DisplayLayout,
    private val flags: AppFlags,
    private val signInManager: SignInStateSource,
    private val favoritesManager: FavoritesController,
    private val userAccountInfo: ExtrasKeyStore,
    private val downdetectorFeatureManager: DowndetectorFeatureManager,
    private val downdetectorUserPreferencesManager: ExtrasSource
) : SiteListDataSource {
    /**
     * Getters call through on every access, so two reads may return different Observable
     * instances.
     */
    override val isTablet: Observable<*>
        get() = displayLayout.observeTablet()

    override val siteDetail: Observable<*>
        get() = siteDetailUseCase.getState()

    /**
     * singleFromFunction defers flags.isFeatureEnabled() until subscription and re-reads it for
     * each subscriber.
     */
    override val isFeatureEnabled: Single<Boolean>
        get() = singleFromFunction { flags.isFeatureEnabled() }

    override val siteList: Observable<*>
        get() = siteListUseCase.getState()

    override val accountInfo: Observable<*>
        get() = userAccountInfo.observeAccountInfo()

    override val features: Observable<*>
        get() = downdetectorFeatureManager.observeFeatures()

    override val favorites: Observable<*>
        get() = favoritesManager.observeFavorites()

    /**
     * Search results come from a different use case than siteList, so filtered and full lists are
     * separate streams.
     */
    override val searchResults: Observable<*>
        get() = searchInSiteListUseCase.getState()

    override val signInState: Observable<*>
        get() = signInManager.observeSignInState()

    override val preferences: Observable<*>
        get() = downdetectorUserPreferencesManager.observePreferences()

    /**
     * This is the refresher's stream, separate from the refreshState field of SitesLoaded.
     */
    override val refreshState: Observable<*>
        get() = refreshSiteListUseCase.getState()
}
