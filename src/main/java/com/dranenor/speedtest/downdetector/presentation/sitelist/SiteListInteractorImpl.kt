/*
 * Implements SiteListInteractor by handing each member to an injected collaborator without
 * transforming the result. The flag and layout checks are wrapped in Singles that evaluate on each
 * subscription. The favorites limit is read from constants on every access. Every state stream is
 * the use case's or manager's own Observable, returned unchanged, so subscribers see exactly what
 * those sources emit.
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
import com.badoo.reaktive.single.singleFromFunction
import com.dranenor.downdetectorcore.business.favorites.DowndetectorFavoritesManager
import com.dranenor.downdetectorcore.business.favorites.signin.DowndetectorSignInManager
import com.dranenor.downdetectorcore.business.sitedetail.GetSiteDetailsUseCase
import com.dranenor.downdetectorcore.business.sitelist.GetSiteListUseCase
import com.dranenor.downdetectorcore.business.sitelist.RefreshSiteListUseCase
import com.dranenor.downdetectorcore.business.sitelist.SearchInSiteListUseCase
import com.dranenor.downdetectorcore.extras.DowndetectorConstants
import com.dranenor.downdetectorcore.extras.DowndetectorFlags
import com.dranenor.speedtest.downdetector.presentation.main.DowndetectorDisplayLayout

class SiteListInteractorImpl(
    private val siteListUseCase: GetSiteListUseCase,
    private val refreshSiteListUseCase: RefreshSiteListUseCase,
    private val searchInSiteListUseCase: SearchInSiteListUseCase,
    private val siteDetailUseCase: GetSiteDetailsUseCase,
    private val displayLayout: DowndetectorDisplayLayout,
    private val flags: DowndetectorFlags,
    private val signInManager: DowndetectorSignInManager,
    private val favoritesManager: DowndetectorFavoritesManager,
    private val constants: DowndetectorConstants,
) : SiteListInteractor {

    /**
     * The getter builds a new Single on each access, and singleFromFunction reads
     * flags.ddPushEnabled only when subscribed, so the value is taken at subscription time rather
     * than fixed at construction.
     */
    override val ddPushEnabled: Single<Boolean>
        get() = singleFromFunction { flags.ddPushEnabled }
    /**
     * No caching: each read calls constants.getMaxFavorites() again.
     */
    override val maxFavoriteCount: Int
        get() = constants.getMaxFavorites()

    /**
     * Deferred like ddPushEnabled: displayLayout.isTablet() runs once per subscription, and an
     * exception it throws becomes the Single's error instead of escaping here.
     */
    override fun isTablet(): Single<Boolean> {
        return singleFromFunction { displayLayout.isTablet() }
    }

    /**
     * Only exposes the state; calling this starts no refresh.
     */
    override fun refreshingSiteListState(): Observable<RefreshSiteListState> {
        return refreshSiteListUseCase.state
    }

    override fun searchInSiteListState(): Observable<SearchInSiteListState> {
        return searchInSiteListUseCase.state
    }

    override fun signInState(): Observable<DdSignInState> {
        return signInManager.observeSignInState()
    }

    override fun favoriteSitesState(): Observable<FavoriteSitesState> {
        return favoritesManager.observeFavorites()
    }

    override fun siteListState(): Observable<SiteListState> {
        return siteListUseCase.state
    }

    /**
     * As with the other streams, whether a late subscriber gets a last value depends on the use
     * case's Observable, not on this class.
     */
    override fun siteDetailState(): Observable<SiteDetailState> {
        return siteDetailUseCase.state
    }
}
