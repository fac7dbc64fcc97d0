/*
 * Builds the site-list screen state by merging several interactor streams into one BehaviorSubject
 * of SiteListViewState, which the view reads on the main thread. onReady watches the search state
 * and switches between two pipelines: the normal site list plus refresh handling, and the search
 * results. Each pipeline keeps its subscriptions in its own CompositeDisposable, and that
 * container is cleared when the other pipeline starts. Both pipelines recompute from the
 * selected-site detail, tablet flag, push flag, sign-in state and favorites, and split the sites
 * into favorites and the rest. A separate subscription logs the favorite count whenever it
 * changes, and onUnReady clears all three disposables.
 */
package com.dranenor.speedtest.downdetector.presentation.sitelist

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.completableFromFunction
import com.badoo.reaktive.disposable.CompositeDisposable
import com.badoo.reaktive.observable.ObservableWrapper
import com.badoo.reaktive.observable.combineLatest
import com.badoo.reaktive.observable.distinctUntilChanged
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.observable.mapNotNull
import com.badoo.reaktive.observable.notNull
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.observable.subscribeOn
import com.badoo.reaktive.observable.wrap
import com.badoo.reaktive.scheduler.computationScheduler
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.single.asObservable
import com.badoo.reaktive.subject.behavior.BehaviorSubject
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
import com.dranenor.speedtest.downdetector.presentation.sitelist.presenter.SiteListPresenter

internal class SiteListPresenterImpl(
    private val interactor: SiteListInteractor,
    private val analytics: DowndetectorAnalytics,
) : SiteListPresenter {

    private companion object {
        /**
         * Sentinel id used when no site is selected or the device is not a tablet, so that no row
         * is marked selected.
         */
        @Deprecated("")
        const val UNSELECTED_SITE_ID = -1

        /**
         * Pairs the non-favorite items, kept in input order, with the favorite items, sorted by
         * name.
         */
        private data class SiteLists(
            val sites: List<SiteItem>,
            val favoriteSites: List<SiteItem>
        )
    }

    /**
     * Starts as Loading so a subscriber gets a state at once; the mapping helpers read its current
     * value to decide the next state.
     */
    private val viewState: BehaviorSubject<SiteListViewState> = BehaviorSubject(SiteListViewState.Loading)
    /**
     * Holds both the site-list and the refresh subscriptions, so clearing it when search starts
     * stops both.
     */
    private val siteListDisposable = CompositeDisposable()
    private val searchInSiteListDisposable = CompositeDisposable()
    /**
     * Holds the mode-switch and analytics subscriptions; only onUnReady clears it.
     */
    private val disposables = CompositeDisposable()

    /**
     * Keeps an already loaded list on screen while a reload runs, instead of falling back to the
     * Loading screen.
     */
    private fun mapToLoadingSiteList(state: SiteListViewState): SiteListViewState =
        if (state is SiteListViewState.SitesLoaded) {
            state
        } else {
            SiteListViewState.Loading
        }

    /**
     * A refresh indicator only makes sense on a loaded list; the null result is dropped by
     * mapNotNull, so nothing is emitted before the first load.
     */
    private fun mapToRefreshing(state: SiteListViewState): SiteListViewState? {
        return if (state is SiteListViewState.SitesLoaded) {
            state.copy(refreshState = FavoritesAllowance.Refreshing)
        } else {
            null
        }
    }

    /**
     * Used for both a finished and a failed refresh, so an error also returns the list to the
     * Allowing state.
     */
    private fun mapToDoneRefreshing(state: SiteListViewState): SiteListViewState? {
        return if (state is SiteListViewState.SitesLoaded) {
            state.copy(refreshState = FavoritesAllowance.Allowing)
        } else {
            null
        }
    }

    /**
     * The clearing is deferred until the Completable is subscribed, which is why the callers add
     * .subscribe(); clear disposes the current subscriptions but leaves the container reusable for
     * the next observeSiteList.
     */
    private fun unObserveSiteList(): Completable {
        return completableFromFunction {
            siteListDisposable.clear()
        }
    }

    private fun unObserveSearchInSiteList(): Completable {
        return completableFromFunction {
            searchInSiteListDisposable.clear()
        }
    }

    /**
     * Search pipeline: combineLatest waits until every source has emitted once, then rebuilds the
     * view state whenever any of them changes.
     */
    private fun observeSearchInSiteList() {
        combineLatest(
                interactor.siteDetailState(),
                interactor.searchInSiteListState(),
                interactor.isTablet().asObservable(),
                interactor.ddPushEnabled.asObservable(),
                interactor.signInState(),
                interactor.favoriteSitesState()
            ) { detailState, searchInSiteListState, isTablet, pushEnabled, signInState, favoritesState ->
                val selectedId = if (isTablet) getSelectedId(detailState) else UNSELECTED_SITE_ID
                // Favorites are ids; when favorites are disabled the list is empty, so every site
                // lands in the main list and favoriteCount is 0.
                val currentFavorites = when (favoritesState) {
                    FavoriteSitesState.FavoritesDisabledState -> emptyList()
                    is FavoriteSitesState.FavoritesAllowedState -> favoritesState.currentFavorites
                    is FavoriteSitesState.TooManyFavoritesState -> favoritesState.currentFavorites
                }
                val allowFavoritesState = favoritesState !is FavoriteSitesState.FavoritesDisabledState

                // Idle yields null, which notNull removes, so an idle search emits nothing and
                // leaves the current view state alone.
                when (searchInSiteListState) {
                    is SearchInSiteListState.Idle -> null
                    is SearchInSiteListState.Searching -> {
                        val (filteredSites, favoriteSites) = filterSitesAndFavorites(
                            pushEnabled, searchInSiteListState.sites, selectedId, currentFavorites, allowFavoritesState,
                        )
                        // Search results never allow pull-to-refresh and never show the load-more
                        // footer.
                        SiteListViewState.SitesLoaded(
                            sites = filteredSites,
                            moreItemsLoadingVisible = false,
                            refreshState = FavoritesAllowance.NotAllowing,
                            signedOutCtaVisible = signInState == DdSignInState.SignedOut,
                            signedInHeaderVisible = (signInState is DdSignInState.SignedIn) && currentFavorites.isEmpty(),
                            favoriteCount = currentFavorites.size,
                            favoriteSites = favoriteSites
                        )
                    }
                }
            }
            .subscribeOn(ioScheduler)
            .notNull()
            .subscribe(
            alarmingObserverOf(searchInSiteListDisposable) {
                if (it != null) viewState.onNext(it)
            }
        )
    }

    /**
     * Patches the current view state rather than building a new one; RefreshSiteListState.None
     * produces nothing.
     */
    private fun observeRefreshSiteList() {
        interactor.refreshingSiteListState().mapNotNull {
            when (it) {
                is RefreshSiteListState.None -> null
                is RefreshSiteListState.Refreshing -> mapToRefreshing(viewState.value)
                is RefreshSiteListState.DoneRefreshing -> mapToDoneRefreshing(viewState.value)
                is RefreshSiteListState.ErrorRefreshing -> mapToDoneRefreshing(viewState.value)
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
     * Partitions the sites by favorite id. For example, with favorites [3, 7] and sites with ids
     * 1, 3, 5 and 7, ids 3 and 7 become favorite items sorted by name, and 1 and 5 stay in the
     * sites list in their original order. If interactor.maxFavoriteCount is 10 and there are 10
     * favorites, isFavoritesFull is true on every item, favorited or not.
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
                        ddPushEnabled = ddPushEnabled,
                        isSelected = it.id == selectedSiteId,
                        isFavorited = true,
                        isFavoriteSignedIn = allowFavoritesState,
                        isFavoritesFull = currentFavorites.size >= interactor.maxFavoriteCount
                    )
                )
            } else {
                sitesList.add(
                    it.toSiteItem(
                        ddPushEnabled = ddPushEnabled,
                        isSelected = it.id == selectedSiteId,
                        isFavorited = false,
                        allowFavoritesState,
                        isFavoritesFull = currentFavorites.size >= interactor.maxFavoriteCount
                    )
                )
            }
        }

        // Only the favorites are re-sorted; the main list keeps the order of the input.
        return SiteLists(
            sites = sitesList,
            favoriteSites = favorites.sortedBy { it.name }
        )
    }

    /**
     * Main list pipeline: it recomputes from the latest value of every source, so a change in
     * sign-in or favorites rebuilds the list without reloading the sites.
     */
    private fun observeSiteList() {
        combineLatest(
                interactor.siteDetailState(),
                interactor.siteListState(),
                interactor.isTablet().asObservable(),
                interactor.ddPushEnabled.asObservable(),
                interactor.signInState(),
                interactor.favoriteSitesState()
            ) { detailState, state, isTablet, pushEnabled, signInState, favoritesState ->
                val selectedId = if (isTablet) getSelectedId(detailState) else UNSELECTED_SITE_ID
                val currentFavorites = when (favoritesState) {
                    FavoriteSitesState.FavoritesDisabledState -> emptyList()
                    is FavoriteSitesState.FavoritesAllowedState -> favoritesState.currentFavorites
                    is FavoriteSitesState.TooManyFavoritesState -> favoritesState.currentFavorites
                }
                val allowFavoritesState = favoritesState !is FavoriteSitesState.FavoritesDisabledState

                // Loading keeps a loaded list visible; LoadingMore and DoneLoading differ only in
                // the load-more footer.
                return@combineLatest when (state) {
                    is SiteListState.Loading -> mapToLoadingSiteList(viewState.value)
                    is SiteListState.LoadingMore -> {
                        val (filteredSites, favoriteSites) = filterSitesAndFavorites(
                            pushEnabled, state.sites, selectedId, currentFavorites, allowFavoritesState
                        )
                        SiteListViewState.SitesLoaded(
                            sites = filteredSites,
                            moreItemsLoadingVisible = true,
                            refreshState = FavoritesAllowance.Allowing,
                            signedOutCtaVisible = signInState == DdSignInState.SignedOut,
                            signedInHeaderVisible = (signInState is DdSignInState.SignedIn) && currentFavorites.isEmpty(),
                            favoriteCount = currentFavorites.size,
                            favoriteSites = favoriteSites
                        )
                    }
                    is SiteListState.DoneLoading -> {
                        val (filteredSites, favoriteSites) = filterSitesAndFavorites(
                            pushEnabled, state.sites, selectedId, currentFavorites, allowFavoritesState
                        )
                        SiteListViewState.SitesLoaded(
                            sites = filteredSites,
                            moreItemsLoadingVisible = false,
                            refreshState = FavoritesAllowance.Allowing,
                            signedOutCtaVisible = signInState == DdSignInState.SignedOut,
                            signedInHeaderVisible = (signInState is DdSignInState.SignedIn) && currentFavorites.isEmpty(),
                            favoriteCount = currentFavorites.size,
                            favoriteSites = favoriteSites
                        )
                    }
                    is SiteListState.Error -> {
                        // This runs on every recomputation while the state is Error, so a change
                        // in any other source logs the error again.
                        analytics.logErrorOccurred(exception = state.exception.toString())
                        if (viewState.value !is SiteListViewState.SitesLoaded && state.sites.isNotEmpty()) {
                            // if an error has been thrown but the sites are still available,
                            // the site list is shown before the error state
                            val (filteredSites, favoriteSites) = filterSitesAndFavorites(
                                pushEnabled, state.sites, selectedId, currentFavorites, allowFavoritesState
                            )
                            // Emitted directly as a side effect, so the observer below then sees
                            // Error as a new value and the view ends on Error after a brief list.
                            viewState.onNext(
                                SiteListViewState.SitesLoaded(
                                    sites = filteredSites,
                                    moreItemsLoadingVisible = false,
                                    refreshState = FavoritesAllowance.Allowing,
                                    signedOutCtaVisible = signInState == DdSignInState.SignedOut,
                                    signedInHeaderVisible = (signInState is DdSignInState.SignedIn) && currentFavorites.isEmpty(),
                                    favoriteCount = currentFavorites.size,
                                    favoriteSites = favoriteSites
                                )
                            )
                        }
                        // Returned in every error case; when the list was already loaded, no list
                        // state is emitted first.
                        SiteListViewState.Error
                    }
                }
            }
            .subscribeOn(ioScheduler)
            .subscribe(
            alarmingObserverOf(siteListDisposable) {
                // Equal states are skipped, so recomputations caused by unrelated source changes
                // do not re-render the view.
                if (it != viewState.value) {
                    viewState.onNext(it)
                }
            }
        )
    }

    private fun observe() {
        // Replacing the results with an empty list makes every Searching value carry the same
        // content, so that distinctUntilChanged can hold back repeats and only a change of mode
        // restarts the pipelines.
        interactor.searchInSiteListState().map { state: SearchInSiteListState ->
                when (state) {
                    SearchInSiteListState.Idle -> state
                    is SearchInSiteListState.Searching -> SearchInSiteListState.Searching(emptyList())
                }
            }.distinctUntilChanged().subscribe(
            alarmingObserverOf(disposables) {
                when (it) {
                    // The search subscription is cleared before the list and refresh pipelines are
                    // started; on the first Idle there is nothing to clear.
                    SearchInSiteListState.Idle -> {
                        unObserveSearchInSiteList().subscribe()
                        observeSiteList()
                        observeRefreshSiteList()
                    }
                    is SearchInSiteListState.Searching -> {
                        // This also stops the refresh subscription, because it shares
                        // siteListDisposable with the list pipeline.
                        unObserveSiteList().subscribe()
                        observeSearchInSiteList()
                    }
                }
            }
        )

        // Disabled favorites count as 0, and distinctUntilChanged limits logging to real changes
        // in the count.
        interactor.favoriteSitesState().map { state: FavoriteSitesState ->
                    when (state) {
                        is FavoriteSitesState.FavoritesAllowedState -> state.currentFavorites.size
                        is FavoriteSitesState.TooManyFavoritesState -> state.currentFavorites.size
                        is FavoriteSitesState.FavoritesDisabledState -> 0
                    }
                }.distinctUntilChanged().subscribeOn(computationScheduler).subscribe(
            alarmingObserverOf(disposables) { currentFavorites ->
                analytics.logFavoritesCount(favoriteCount = currentFavorites)
            }
        )
    }

    ///
    /// PUBLIC
    ///

    override fun observeViewState(): ObservableWrapper<SiteListViewState> {
        // The subject replays its latest state to each new subscriber, and observeOn delivers
        // updates on the main thread for the view.
        return viewState.observeOn(mainScheduler).wrap()
    }

    /**
     * Each call adds fresh subscriptions, so it is expected to be paired with onUnReady before it
     * is called again.
     */
    override fun onReady() {
        observe()
    }

    /**
     * The containers stay reusable after clear, so a later onReady can restart everything;
     * viewState keeps its last value for the next subscriber.
     */
    override fun onUnReady() {
        siteListDisposable.clear()
        searchInSiteListDisposable.clear()
        disposables.clear()
    }
}
