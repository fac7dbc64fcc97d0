package com.dranenor.speedtest.downdetector.presentation.sitelist

import com.badoo.reaktive.completable.e
import com.badoo.reaktive.disposable.a
import com.badoo.reaktive.observable.C
import com.badoo.reaktive.observable.D
import com.badoo.reaktive.observable.E
import com.badoo.reaktive.observable.K
import com.badoo.reaktive.observable.f
import com.badoo.reaktive.observable.j
import com.badoo.reaktive.observable.t
import com.badoo.reaktive.observable.u
import com.badoo.reaktive.scheduler.r
import com.badoo.reaktive.subject.behavior.b
import com.badoo.reaktive.subject.behavior.c
import com.dranenor.downdetectorcore.business.favorites.FavoriteSitesState
import com.dranenor.downdetectorcore.business.favorites.signin.DdSignInState
import com.dranenor.downdetectorcore.business.sitedetail.SiteDetailState
import com.dranenor.downdetectorcore.business.sitelist.RefreshSiteListState
import com.dranenor.downdetectorcore.business.sitelist.SearchInSiteListState
import com.dranenor.downdetectorcore.business.sitelist.SiteListState
import com.dranenor.downdetectorcore.domain.Site
import com.dranenor.kmm.framework.reaktive.alarmingObserverOf
import com.dranenor.kmm.framework.reaktive.subscribe
import com.dranenor.speedtest.downdetector.presentation.analytics.DowndetectorAnalytics

internal class SiteListPresenterImpl(
    private val interactor: SiteListInteractor,
    private val analytics: DowndetectorAnalytics,
) : SiteListPresenter {

    private companion object {
        /**
         * Used when not on a tablet or when nothing is selected; a site whose id is -1 would be
         * marked selected.
         */
        @Deprecated("")
        const val UNSELECTED_SITE_ID = -1

        private data class SiteLists(
            val sites: List<SiteItem>,
            val favoriteSites: List<SiteItem>
        )
    }

    /**
     * Starts as Loading. The mappers read .value synchronously, so it always holds the last pushed
     * state.
     */
    private val viewState: b<SiteListViewState> = c.a(SiteListViewState.Loading)
    private val siteListDisposable = a()
    private val searchInSiteListDisposable = a()
    private val disposables = a()

    /**
     * A Loading from the interactor while a list is shown keeps that list instead of blanking it.
     */
    private fun mapToLoadingSiteList(state: SiteListViewState): SiteListViewState =
        if (state is SiteListViewState.SitesLoaded) {
            state
        } else {
            SiteListViewState.Loading
        }

    /**
     * Null when nothing is loaded, since refreshState exists only on SitesLoaded.
     */
    private fun mapToRefreshing(state: SiteListViewState): SiteListViewState? {
        return if (state is SiteListViewState.SitesLoaded) {
            state.copy(refreshState = RefreshState.Refreshing)
        } else {
            null
        }
    }

    private fun mapToDoneRefreshing(state: SiteListViewState): SiteListViewState? {
        return if (state is SiteListViewState.SitesLoaded) {
            state.copy(refreshState = RefreshState.Allowing)
        } else {
            null
        }
    }

    /**
     * Wraps the disposal in a completable that completes after the call, or passes a thrown error
     * to onError.
     */
    private fun unObserveSiteList(): com.badoo.reaktive.completable.b {
        return com.badoo.reaktive.plugin.a.a(
            object : com.badoo.reaktive.completable.b {
                override fun subscribe(observer: e) {
                    val emitter = com.badoo.reaktive.completable.c.a(observer)
                    try {
                        a.d(siteListDisposable, false, 1, null)
                        emitter.onComplete()
                    } catch (error: Throwable) {
                        com.badoo.reaktive.utils.e.f(error)
                        com.badoo.reaktive.utils.e.c(error, emitter::onError)
                    }
                }
            }
        )
    }

    private fun unObserveSearchInSiteList(): com.badoo.reaktive.completable.b {
        return com.badoo.reaktive.plugin.a.a(
            object : com.badoo.reaktive.completable.b {
                override fun subscribe(observer: e) {
                    val emitter = com.badoo.reaktive.completable.c.a(observer)
                    try {
                        a.d(searchInSiteListDisposable, false, 1, null)
                        emitter.onComplete()
                    } catch (error: Throwable) {
                        com.badoo.reaktive.utils.e.f(error)
                        com.badoo.reaktive.utils.e.c(error, emitter::onError)
                    }
                }
            }
        )
    }

    private fun observeSearchInSiteList() {
        K.a(
            f.e(
                interactor.siteDetailState(),
                interactor.searchInSiteListState(),
                com.badoo.reaktive.single.b.a(interactor.isTablet()),
                com.badoo.reaktive.single.b.a(interactor.ddPushEnabled),
                interactor.signInState(),
                interactor.favoriteSitesState()
            ) { detailState, searchInSiteListState, isTablet, pushEnabled, signInState, favoritesState ->
                val selectedId = if (isTablet) getSelectedId(detailState) else UNSELECTED_SITE_ID
                // Signed-out users get no favorites, so the favorites section is empty and
                // favoritesCount is 0.
                val currentFavorites = when (favoritesState) {
                    FavoriteSitesState.FavoritesSignedOut -> emptyList()
                    is FavoriteSitesState.FavoritesAllowedState -> favoritesState.currentFavorites
                    is FavoriteSitesState.TooManyFavoritesState -> favoritesState.currentFavorites
                }
                // TooManyFavoritesState still allows favoriting; only a signed-out user is
                // refused.
                val allowFavoritesState = favoritesState !is FavoriteSitesState.FavoritesSignedOut

                when (searchInSiteListState) {
                    is SearchInSiteListState.Idle -> null
                    is SearchInSiteListState.Searching -> {
                        val (filteredSites, favoriteSites) = filterSitesAndFavorites(
                            pushEnabled, searchInSiteListState.filteredList, selectedId, currentFavorites, allowFavoritesState,
                        )
                        // Search results report refresh as NotAllowing and never as loading more.
                        SiteListViewState.SitesLoaded(
                            sites = filteredSites,
                            isLoadingMore = false,
                            refreshState = RefreshState.NotAllowing,
                            showSignInCta = signInState == DdSignInState.SignedOut,
                            isFavoritesEmpty = (signInState is DdSignInState.SignedIn) && currentFavorites.isEmpty(),
                            favoritesCount = currentFavorites.size,
                            favorites = favoriteSites
                        )
                    }
                }
            },
            r.b()
        ).subscribe(
            alarmingObserverOf(searchInSiteListDisposable) {
                // Idle maps to null, so this subscription leaves viewState untouched until a
                // search is running.
                if (it != null) viewState.onNext(it)
            }
        )
    }

    private fun observeRefreshSiteList() {
        // Refresh changes apply only on top of a loaded list; viewState.onNext takes a non-null
        // value, so null results are never passed to it.
        u.a(interactor.refreshingSiteListState()) {
            when (it) {
                is RefreshSiteListState.None -> null
                is RefreshSiteListState.Refreshing -> mapToRefreshing(viewState.value)
                is RefreshSiteListState.DoneRefreshing -> mapToDoneRefreshing(viewState.value)
                is RefreshSiteListState.ErrorRefreshing -> null
            }
        }.subscribe(
            alarmingObserverOf(siteListDisposable) { newViewState ->
                viewState.onNext(newViewState)
            }
        )
    }

    private fun getSelectedId(siteDetailState: SiteDetailState): Int =
        siteDetailState.selectedSiteId ?: UNSELECTED_SITE_ID

    /**
     * Splits sites into favorites and the rest. The rest keep input order, and favorites are
     * sorted by name. With sites A(1), B(2), C(3) and favorites [3, 1], favorites are [A, C] and
     * sites are [B]. A favorite id missing from sites still counts toward the limit but produces
     * no item.
     */
    private fun filterSitesAndFavorites(
        ddPushEnabled: Boolean,
        sites: List<Site>,
        selectedSiteId: Int,
        currentFavorites: List<Int>,
        allowFavoritesState: Boolean
    ): SiteLists {
        val favorites = mutableListOf<SiteItem>()
        val sitesList = mutableListOf<SiteItem>()

        sites.forEach {
            if (currentFavorites.contains(it.id)) {
                favorites.add(
                    it.toSiteItem(
                        subscribedToDdPush = ddPushEnabled,
                        selected = it.id == selectedSiteId,
                        isFavorite = true,
                        allowFavoriting = allowFavoritesState,
                        onFavoritesLimitReached = currentFavorites.size >= interactor.maxFavoriteCount
                    )
                )
            } else {
                sitesList.add(
                    it.toSiteItem(
                        subscribedToDdPush = ddPushEnabled,
                        selected = it.id == selectedSiteId,
                        isFavorite = false,
                        allowFavoritesState,
                        onFavoritesLimitReached = currentFavorites.size >= interactor.maxFavoriteCount
                    )
                )
            }
        }

        return SiteLists(
            sites = sitesList,
            favoriteSites = favorites.sortedBy { it.name }
        )
    }

    private fun observeSiteList() {
        K.a(
            f.e(
                interactor.siteDetailState(),
                interactor.siteListState(),
                com.badoo.reaktive.single.b.a(interactor.isTablet()),
                com.badoo.reaktive.single.b.a(interactor.ddPushEnabled),
                interactor.signInState(),
                interactor.favoriteSitesState()
            ) { detailState, state, isTablet, pushEnabled, signInState, favoritesState ->
                val selectedId = if (isTablet) getSelectedId(detailState) else UNSELECTED_SITE_ID
                val currentFavorites = when (favoritesState) {
                    FavoriteSitesState.FavoritesSignedOut -> emptyList()
                    is FavoriteSitesState.FavoritesAllowedState -> favoritesState.currentFavorites
                    is FavoriteSitesState.TooManyFavoritesState -> favoritesState.currentFavorites
                }
                val allowFavoritesState = favoritesState !is FavoriteSitesState.FavoritesSignedOut

                return@e when (state) {
                    is SiteListState.Loading -> mapToLoadingSiteList(viewState.value)
                    is SiteListState.LoadingMore -> {
                        val (filteredSites, favoriteSites) = filterSitesAndFavorites(
                            pushEnabled, state.sites, selectedId, currentFavorites, allowFavoritesState
                        )
                        SiteListViewState.SitesLoaded(
                            sites = filteredSites,
                            isLoadingMore = true,
                            refreshState = RefreshState.Allowing,
                            showSignInCta = signInState == DdSignInState.SignedOut,
                            isFavoritesEmpty = (signInState is DdSignInState.SignedIn) && currentFavorites.isEmpty(),
                            favoritesCount = currentFavorites.size,
                            favorites = favoriteSites
                        )
                    }
                    is SiteListState.DoneLoading -> {
                        val (filteredSites, favoriteSites) = filterSitesAndFavorites(
                            pushEnabled, state.sites, selectedId, currentFavorites, allowFavoritesState
                        )
                        SiteListViewState.SitesLoaded(
                            sites = filteredSites,
                            isLoadingMore = false,
                            refreshState = RefreshState.Allowing,
                            showSignInCta = signInState == DdSignInState.SignedOut,
                            isFavoritesEmpty = (signInState is DdSignInState.SignedIn) && currentFavorites.isEmpty(),
                            favoritesCount = currentFavorites.size,
                            favorites = favoriteSites
                        )
                    }
                    is SiteListState.Error -> {
                        // The analytics call sits inside the combine lambda, so a failure is
                        // reported again each time any other source (detail, sign-in, favorites)
                        // changes while the list state is still Error.
                        analytics.sendFailedToLoadSiteList(exception = state.exception.toString())
                        // When a list is already showing, it stays the last loaded state and only
                        // Error is pushed after it.
                        if (viewState.value !is SiteListViewState.SitesLoaded && state.sites.isNotEmpty()) {
                            // if an error has been thrown but the sites are still available,
                            // the site list is shown before the error state
                            val (filteredSites, favoriteSites) = filterSitesAndFavorites(
                                pushEnabled, state.sites, selectedId, currentFavorites, allowFavoritesState
                            )
                            viewState.onNext(
                                SiteListViewState.SitesLoaded(
                                    sites = filteredSites,
                                    isLoadingMore = false,
                                    refreshState = RefreshState.Allowing,
                                    showSignInCta = signInState == DdSignInState.SignedOut,
                                    isFavoritesEmpty = (signInState is DdSignInState.SignedIn) && currentFavorites.isEmpty(),
                                    favoritesCount = currentFavorites.size,
                                    favorites = favoriteSites
                                )
                            )
                        }
                        SiteListViewState.Error
                    }
                }
            },
            r.b()
        ).subscribe(
            alarmingObserverOf(siteListDisposable) {
                // Values equal to the current one are dropped, so a repeated Loading, or an
                // unrelated upstream change that rebuilds an identical SitesLoaded, does not
                // re-emit.
                if (it != viewState.value) {
                    viewState.onNext(it)
                }
            }
        )
    }

    private fun observe() {
        j.e(
            t.a(interactor.searchInSiteListState()) { state: SearchInSiteListState ->
                when (state) {
                    SearchInSiteListState.Idle -> state
                    is SearchInSiteListState.Searching -> SearchInSiteListState.Searching(emptyList())
                }
            },
            null, 1, null
        ).subscribe(
            alarmingObserverOf(disposables) {
                when (it) {
                    SearchInSiteListState.Idle -> {
                        // The search subscription is released before the list subscriptions
                        // restart, so the two never both write viewState.
                        unObserveSearchInSiteList().subscribe()
                        observeSiteList()
                        observeRefreshSiteList()
                    }
                    is SearchInSiteListState.Searching -> {
                        // siteListDisposable also holds the refresh subscription, so this stops
                        // both list and refresh updates during a search.
                        unObserveSiteList().subscribe()
                        observeSearchInSiteList()
                    }
                }
            }
        )

        // Signed-out counts as 0 favorites for analytics.
        K.a(
            j.e(
                t.a(interactor.favoriteSitesState()) { state: FavoriteSitesState ->
                    when (state) {
                        is FavoriteSitesState.FavoritesAllowedState -> state.currentFavorites.size
                        is FavoriteSitesState.TooManyFavoritesState -> state.currentFavorites.size
                        is FavoriteSitesState.FavoritesSignedOut -> 0
                    }
                },
                null, 1, null
            ),
            r.a(),
        ).subscribe(
            alarmingObserverOf(disposables) { currentFavorites ->
                analytics.sendFavoriteCount(count = currentFavorites)
            }
        )
    }

    ///
    /// PUBLIC
    ///

    override fun observeViewState(): C {
        return D.a(
            E.a(
                viewState,
                r.c()
            )
        )
    }

    override fun onReady() {
        observe()
    }

    override fun onUnReady() {
        // The refresh subscription shares siteListDisposable, so these three calls cover every
        // subscription started by observe.
        a.d(siteListDisposable, false, 1, null)
        a.d(searchInSiteListDisposable, false, 1, null)
        a.d(disposables, false, 1, null)
    }
}
