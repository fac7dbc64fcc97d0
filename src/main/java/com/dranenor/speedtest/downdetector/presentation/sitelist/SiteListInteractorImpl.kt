package com.dranenor.speedtest.downdetector.presentation.sitelist

import com.badoo.reaktive.observable.w
import com.badoo.reaktive.single.l
import com.badoo.reaktive.single.s
import com.dranenor.downdetectorcore.business.favorites.DowndetectorFavoritesManager
import com.dranenor.downdetectorcore.business.favorites.signin.DowndetectorSignInManager
import com.dranenor.downdetectorcore.business.sitedetail.GetSiteDetailsUseCase
import com.dranenor.downdetectorcore.business.sitelist.GetSiteListUseCase
import com.dranenor.downdetectorcore.business.sitelist.RefreshSiteListUseCase
import com.dranenor.downdetectorcore.business.sitelist.SearchInSiteListUseCase
import com.dranenor.downdetectorcore.extras.DowndetectorConstants
import com.dranenor.downdetectorcore.extras.DowndetectorFlags
import com.dranenor.speedtest.downdetector.presentation.main.DowndetectorDisplayLayout

/**
 * Holds no state of its own: every member delegates to an injected collaborator, with no mapping,
 * filtering or caching here.
 */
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
     * A getter, not a stored property, so every read builds a new value around the lambda instead
     * of reusing one made at construction.
     */
    override val ddPushEnabled: l
        get() = s.b { flags.ddPushEnabled }
    /**
     * Read from constants on every access, never copied into this object.
     */
    override val maxFavoriteCount: Int
        get() = constants.maxFavorites

    override fun isTablet(): l {
        return s.b { displayLayout.isTablet }
    }

    override fun refreshingSiteListState(): w {
        return refreshSiteListUseCase.getState()
    }

    override fun searchInSiteListState(): w {
        return searchInSiteListUseCase.getState()
    }

    override fun signInState(): w {
        return signInManager.observeSignInState()
    }

    override fun favoriteSitesState(): w {
        return favoritesManager.observeFavorites()
    }

    override fun siteListState(): w {
        return siteListUseCase.getState()
    }

    override fun siteDetailState(): w {
        return siteDetailUseCase.getState()
    }
}
