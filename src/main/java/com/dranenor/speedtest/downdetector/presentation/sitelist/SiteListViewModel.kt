/*
 * Turns the site-list data source's streams into one stream of SiteListState for the view, held in
 * a BehaviorSubject that starts as Failed. onReady watches the search stream: while search is idle
 * it joins the site list with favorites, sign-in, subscription and preference data and patches in
 * refresh progress, and otherwise it builds the same kind of state from search results. Each
 * mode's subscriptions sit in their own CompositeDisposable, which is cleared before the other
 * mode subscribes. Favorites are split out and sorted by name, header and banner states are
 * derived on each emission, and analytics record errors, favorite counts and the first upgrade
 * banner.
 */
package com.dranenor.speedtest.downdetector.presentation.sitelist

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.completableFromFunction
import com.badoo.reaktive.disposable.CompositeDisposable
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.ObservableWrapper
import com.badoo.reaktive.observable.combineLatest
import com.badoo.reaktive.observable.distinctUntilChanged
import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.observable.mapNotNull
import com.badoo.reaktive.observable.notNull
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.observable.subscribeOn
import com.badoo.reaktive.observable.take
import com.badoo.reaktive.observable.wrap
import com.badoo.reaktive.completable.subscribe
import com.badoo.reaktive.scheduler.computationScheduler
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.single.asObservable
import com.badoo.reaktive.subject.behavior.BehaviorSubject
import com.dranenor.downdetectorcore.business.favorites.FavoriteSitesState
import com.dranenor.downdetectorcore.business.favorites.FavoriteSitesState.FavoritesAllowedState
import com.dranenor.downdetectorcore.business.favorites.FavoriteSitesState.FavoritesDisabledState
import com.dranenor.downdetectorcore.business.favorites.FavoriteSitesState.TooManyFavoritesState
import com.dranenor.downdetectorcore.business.favorites.signin.SignInState
import com.dranenor.downdetectorcore.business.sitedetail.SiteDetailState
import com.dranenor.downdetectorcore.business.sitelist.RefreshState
import com.dranenor.downdetectorcore.business.sitelist.SearchInSiteListState
import com.dranenor.downdetectorcore.domain.Site
import com.dranenor.downdetectorcore.extras.SubscriptionType
import com.dranenor.downdetectorcore.extras.DowndetectorUserPreferences
import com.dranenor.kmm.framework.reaktive.disposableObserver
import com.dranenor.speedtest.downdetector.presentation.analytics.DowndetectorAnalytics

/**
 * Nothing reaches the view state until onReady runs and the search stream first emits, so
 * observers see Failed until then.
 */
class SiteListViewModel(
    private val interactor: SiteListDataSource,
    private val analytics: DowndetectorAnalytics
) : SiteListContract {
    /**
     * Single source of view state; its current value is also read back by the refresh, Loading and
     * Error branches to decide what to emit next.
     */
    private val viewStateSubject: BehaviorSubject<SiteListState> = BehaviorSubject(SiteListState.Failed)

    private val siteListDisposables = CompositeDisposable()
    /**
     * Holds the search-results subscription made by subscribeToSearch, despite its name, and is
     * cleared when search returns to Idle.
     */
    private val favoritesDisposables = CompositeDisposable()
    /**
     * Holds all three subscriptions made in bindStreams, including the search-mode switch that
     * drives the other two disposable groups.
     */
    private val proBannerDisposables = CompositeDisposable()


    /**
     * NO_SITE_ID is the selected id used when no site is selected, so no SiteItem is marked
     * selected as long as no site has id -1.
     */
    private companion object {
        const val NO_SITE_ID = -1

        /**
         * Non-favorite site items and the sorted favorite site items built from one site list.
         */
        data class SiteLists(
            val sites: List<SiteItem>,
            val favoriteSites: List<SiteItem>
        )
    }

    override fun observeViewState(): ObservableWrapper<SiteListState> {
        // Because the subject replays its latest value, a new observer at once gets the current
        // state, delivered on the main scheduler even though states are pushed from io threads.
        return viewStateSubject.observeOn(mainScheduler).wrap()
    }

    override fun clearSubscriptions() {
        // Clearing all three groups stops every stream this class started; onReady subscribes
        // again from scratch afterwards.
        siteListDisposables.clear()
        favoritesDisposables.clear()
        proBannerDisposables.clear()
    }

    override fun onReady() {
        bindStreams()
    }

    private fun normalizeSearchState(state: SearchInSiteListState): SearchInSiteListState {
        // Every non-Idle state becomes a Searching with no sites, so the value passed on only
        // tells idle from searching; subscribeToSearch reads the actual results again from
        // interactor.searchResults.
        return if (state == SearchInSiteListState.Idle) {
            state
        } else {
            SearchInSiteListState.Searching(emptyList())
        }
    }

    private fun onSearchStateChanged(state: SearchInSiteListState) {
        if (state == SearchInSiteListState.Idle) {
            // The Completable from completableFromFunction runs its body on subscribe, so the old
            // group is cleared before the new subscriptions below are added.
            disposeFavorites().subscribe()
            subscribeToSiteList()
            subscribeToSiteListRefresh()
        } else {
            // Clearing siteListDisposables stops both the site-list and the refresh subscriptions,
            // so refresh progress is not patched onto search results.
            disposeSiteList().subscribe()
            subscribeToSearch()
        }
    }

    /**
     * FavoritesDisabledState counts as zero favorites; the count feeds only analytics.
     */
    private fun favoriteSitesCount(state: FavoriteSitesState): Int =
        when(state) {
            is FavoritesAllowedState -> state.currentFavorites.size
            is TooManyFavoritesState -> state.currentFavorites.size
            is FavoritesDisabledState -> 0
        }

    private fun onProBannerShown(it: SiteListExtraInfo) {
        analytics.logFavoritesDialogShown()
    }

    private fun trackFavoritesCount(count: Int) {
        analytics.logFavoritesCount(count)
    }

    /**
     * Returns null for anything but SitesLoaded so that mapNotNull in subscribeToSiteListRefresh
     * drops the refresh event instead of replacing a Loading or Failed state.
     */
    private fun withRefreshing(state: SiteListState?): SiteListState? {
       if (state is SiteListState.SitesLoaded) {
            return state.copy(
                refreshState = FavoritesAllowance.Refreshing
            )
        }
        // SitesLoaded not found.
        return null
    }

    private fun withAllowing(state: SiteListState?): SiteListState? {
        if (state is SiteListState.SitesLoaded) {
            return state.copy(
                refreshState = FavoritesAllowance.Allowing
            )
        }
        // SitesLoaded not found.
        return null
    }

    /**
     * combineLatest emits only once all eight sources have emitted at least once, then again on
     * any change. Each call builds a new combined stream, so every caller subscribes to the
     * sources separately. The lambda passes isTablet as isSiteSelected, accountInfo as
     * subscriptionType and features as isProEnabled.
     */
    private fun createCombinedState(): Observable<SiteListExtraInfo> {
        return combineLatest(
            interactor.siteDetail,
            interactor.isTablet,
            interactor.isFeatureEnabled.asObservable(),
            interactor.signInState,
            interactor.favorites,
            interactor.accountInfo,
            interactor.features,
            interactor.preferences,
        ) { siteDetailState, isSiteSelected, isDDPushEnabled,
            signInState, favoriteSitesState, subscriptionType, isProEnabled, userPreferences ->

            combineState(siteDetailState, isSiteSelected, isDDPushEnabled, signInState, favoriteSitesState, subscriptionType, isProEnabled, userPreferences)
        }
    }

    private fun combineState(
        siteDetailState: SiteDetailState,
        isSiteSelected: Boolean,
        isDDPushEnabled: Boolean,
        signInState: SignInState,
        favoritesState: FavoriteSitesState,
        subscriptionType: SubscriptionType,
        isProEnabled: Boolean,
        userPreferences: DowndetectorUserPreferences,
    ): SiteListExtraInfo {
        // Example: flag true but the detail state has a null selectedSiteId gives -1, the same as
        // flag false.
        val selectedSiteId = if (isSiteSelected) {
            siteIdOrDefault(siteDetailState)
        } else {
            NO_SITE_ID
        }

        // Disabled favorites give a limit of 0 and an empty id list; combined with an empty list,
        // the header then resolves to NO_FAVORITES unless signed out.
        val favoritesMax = when(favoritesState) {
            FavoritesDisabledState -> 0
            is FavoritesAllowedState -> favoritesState.maxFavorites
            is TooManyFavoritesState -> favoritesState.maxFavorites
        }
        val favoriteSiteIds = when(favoritesState) {
            FavoritesDisabledState -> emptyList()
            is FavoritesAllowedState -> favoritesState.currentFavorites
            is TooManyFavoritesState -> favoritesState.currentFavorites
        }
        // True for both FavoritesAllowedState and TooManyFavoritesState, so being over the limit
        // still counts as signed in for favorites.
        val isFavoriteSignedIn = favoritesState !is FavoritesDisabledState
        val favoriteHeaderState = resolveFavoriteHeaderState(signInState, favoriteSiteIds, favoritesMax, subscriptionType, isProEnabled)
        val proBannerState = resolveProBannerState(isProEnabled, subscriptionType, userPreferences.shouldShowProBanner)
        // PRO tier needs both a PRO subscription and the pro feature flag; a PRO subscription with
        // the flag off is shown as FREE.
        val proTier = if (subscriptionType == SubscriptionType.PRO && isProEnabled) ProTier.PRO else ProTier.FREE

        return SiteListExtraInfo(
            selectedSiteId = selectedSiteId,
            favoriteSiteIds = favoriteSiteIds,
            isFavoriteSignedIn = isFavoriteSignedIn,
            isDDPushEnabled = isDDPushEnabled,
            favoritesMax = favoritesMax,
            favoriteHeaderState = favoriteHeaderState,
            proBannerState = proBannerState,
            proTier = proTier
        )
    }

    private fun subscribeToSiteListRefresh() {
        // Refresh events only patch the refresh field of the current SitesLoaded, read from the
        // subject at event time; Idle and Failed refresh states emit nothing. The subscription
        // lives in siteListDisposables, so it stops during search.
        interactor.refreshState
            .mapNotNull { refreshSiteListState ->
                when (refreshSiteListState) {
                    is RefreshState.Idle, is RefreshState.Failed -> null
                    is RefreshState.Refreshing -> withRefreshing(viewStateSubject.value)
                    is RefreshState.Done -> withAllowing(viewStateSubject.value)
                }
            }
            .subscribe(disposableObserver(siteListDisposables) { newViewState ->
                emitViewState(newViewState)
            })
    }

    private fun emitViewState(newViewState: SiteListState) {
        // Unlike emitIfChanged, this pushes even a state equal to the current one.
        viewStateSubject.onNext(newViewState)
    }

    private fun subscribeToSearch() {
        // A new combined info or a new search state rebuilds the whole list; Idle maps to null and
        // is dropped by notNull, leaving the last search state in place until onSearchStateChanged
        // switches modes.
        combineLatest(
            createCombinedState(),
            interactor.searchResults
        ) { extraInfo, searchState ->
            when (searchState) {
                is SearchInSiteListState.Idle -> null
                is SearchInSiteListState.Searching -> {
                    val (sites, favoriteSites) =
                        buildSiteLists(
                            extraInfo.isDDPushEnabled,
                            searchState.sites,
                            extraInfo.selectedSiteId,
                            extraInfo.favoriteSiteIds,
                            isFavoriteSignedIn = extraInfo.isFavoriteSignedIn,
                            maxFavorites = extraInfo.favoritesMax
                        )
                    // Search results always carry false and FavoritesAllowance.NotAllowing, unlike
                    // the site-list branches, which use Allowing.
                    SiteListState.SitesLoaded(
                        sites,
                        false,
                        FavoritesAllowance.NotAllowing,
                        extraInfo.favoriteHeaderState,
                        extraInfo.proBannerState,
                        extraInfo.favoriteSiteIds.size,
                        favoriteSites,
                        extraInfo.favoritesMax,
                        extraInfo.proTier
                    )
                }
            }
        }
            .notNull()
            .subscribeOn(ioScheduler)
            .subscribe(disposableObserver(favoritesDisposables) { newViewState: SiteListState.SitesLoaded ->
                viewStateSubject.onNext(newViewState)
            })
    }

    private fun subscribeToSiteList() {
        combineLatest(
            createCombinedState(),
            interactor.siteList,
        ) { extraInfo, siteListState ->
            when (siteListState) {
                is com.dranenor.downdetectorcore.business.sitelist.SiteListState.Loading -> withLoadedOrEmpty(
                    viewStateSubject.value
                )

                is com.dranenor.downdetectorcore.business.sitelist.SiteListState.LoadingMore -> {
                    val (sites, favoriteSites) =
                        buildSiteLists(
                            extraInfo.isDDPushEnabled,
                            siteListState.sites,
                            extraInfo.selectedSiteId,
                            extraInfo.favoriteSiteIds,
                            isFavoriteSignedIn = extraInfo.isFavoriteSignedIn,
                            maxFavorites = extraInfo.favoritesMax
                        )
                    // LoadingMore is the only branch that passes true here; DoneLoading and Error
                    // pass false with otherwise the same values.
                    SiteListState.SitesLoaded(
                        sites,
                        true,
                        FavoritesAllowance.Allowing,
                        extraInfo.favoriteHeaderState,
                        extraInfo.proBannerState,
                        extraInfo.favoriteSiteIds.size,
                        favoriteSites,
                        extraInfo.favoritesMax,
                        extraInfo.proTier
                    )
                }

                is com.dranenor.downdetectorcore.business.sitelist.SiteListState.DoneLoading -> {
                    val (sites, favoriteSites) =
                        buildSiteLists(
                            extraInfo.isDDPushEnabled,
                            siteListState.sites,
                            extraInfo.selectedSiteId,
                            extraInfo.favoriteSiteIds,
                            isFavoriteSignedIn = extraInfo.isFavoriteSignedIn,
                            maxFavorites = extraInfo.favoritesMax
                        )
                    SiteListState.SitesLoaded(
                        sites,
                        false,
                        FavoritesAllowance.Allowing,
                        extraInfo.favoriteHeaderState,
                        extraInfo.proBannerState,
                        extraInfo.favoriteSiteIds.size,
                        favoriteSites,
                        extraInfo.favoritesMax,
                        extraInfo.proTier
                    )
                }

                is com.dranenor.downdetectorcore.business.sitelist.SiteListState.Error -> {
                    // The exception is logged on every Error emission, including ones that are
                    // re-combined because another input changed.
                    analytics.logErrorOccurred(siteListState.exception.toString())
                    // Builds a list from the sites that came with the error only when nothing is
                    // loaded yet and it has sites. Otherwise an existing list is kept, or the
                    // state becomes Failed.
                    if (viewStateSubject.value !is SiteListState.SitesLoaded &&
                        siteListState.sites.isNotEmpty()
                    ) {
                        val (sites, favoriteSites) = buildSiteLists(
                            extraInfo.isDDPushEnabled,
                            siteListState.sites,
                            extraInfo.selectedSiteId,
                            extraInfo.favoriteSiteIds,
                            isFavoriteSignedIn = extraInfo.isFavoriteSignedIn,
                            maxFavorites = extraInfo.favoritesMax
                        )
                        SiteListState.SitesLoaded(
                            sites,
                            false,
                            FavoritesAllowance.Allowing,
                            extraInfo.favoriteHeaderState,
                            extraInfo.proBannerState,
                            extraInfo.favoriteSiteIds.size,
                            favoriteSites,
                            extraInfo.favoritesMax,
                            extraInfo.proTier
                        )
                    } else {
                        // Example: an Error with no sites while a list is shown keeps that list;
                        // the same Error before any list was loaded gives Failed.
                        viewStateSubject.value.takeIf { it is SiteListState.SitesLoaded }
                            ?: SiteListState.Failed
                    }
                }
            }
        }
            .subscribeOn(ioScheduler)
            .subscribe(disposableObserver(siteListDisposables) { newViewState: SiteListState ->
                emitIfChanged(newViewState)
            })
    }

    private fun emitIfChanged(newViewState: SiteListState) {
        // Relies on SiteListState equality, so identical states, such as those re-derived when an
        // unrelated combined input re-emits, are not pushed again.
        if (newViewState != viewStateSubject.value) {
            viewStateSubject.onNext(newViewState)
        }
    }

    private fun disposeFavorites(): Completable = completableFromFunction {
        favoritesDisposables.clear()
    }

    private fun disposeSiteList(): Completable = completableFromFunction {
        siteListDisposables.clear()
    }

    /**
     * Splits the sites into non-favorite items and favorite items, the latter sorted.
     */
    private fun buildSiteLists(
        ddPushEnabled: Boolean,
        sites: List<Site>,
        selectedSiteId: Int,
        favoriteSiteIds: List<Int>,
        isFavoriteSignedIn: Boolean,
        maxFavorites: Int
    ): SiteLists {
        // One pass over the sites keeps non-favorites in input order; favorite membership uses
        // List.contains, so the cost grows with sites times favorites.
        val tempSites: MutableList<SiteItem> = ArrayList()
        val tempFavoriteSites: MutableList<SiteItem> = ArrayList()
        for (site in sites) {
            val isFavorite = favoriteSiteIds.contains(site.id)
            if (isFavorite) {
                val selected = site.id == selectedSiteId

                tempFavoriteSites.add(
                    site.toSiteItem(
                        ddPushEnabled,
                        selected,
                            isFavorited = true,
                        isFavoriteSignedIn = isFavoriteSignedIn,
                        isFavoritesFull = favoriteSiteIds.size >= maxFavorites
                    )
                )
            } else {
                tempSites.add(
                    site.toSiteItem(
                        ddPushEnabled,
                        site.id == selectedSiteId,
                        isFavorited = false,
                        isFavoriteSignedIn = isFavoriteSignedIn,
                        isFavoritesFull = favoriteSiteIds.size >= maxFavorites
                    )
                )
            }
        }
        val favoriteSites: List<SiteItem> =
            tempFavoriteSites.sortedWith(compareBy { it.name })
        return SiteLists(tempSites, favoriteSites)
    }

    private fun resolveFavoriteHeaderState(
        signInState: SignInState,
        favoriteSiteIds: List<Int>,
        maxFavoritesLimit: Int,
        subscriptionType: SubscriptionType,
        isProEnabled: Boolean
    ): FavoriteHeaderState {
        // Checks run in order: signed out wins over everything, then an empty list, then being
        // over the limit. Reaching the limit exactly is not over it and gives HIDDEN.
        return when {
            signInState is SignInState.SignedOut -> FavoriteHeaderState.SIGNED_OUT
            favoriteSiteIds.isEmpty() -> FavoriteHeaderState.NO_FAVORITES
            favoriteSiteIds.size > maxFavoritesLimit -> {
                // Example: 5 favorites with a limit of 3 gives REMOVE_FAVORITES_UPGRADE for a
                // non-PRO subscription with pro enabled, and REMOVE_FAVORITES_MAX for a PRO
                // subscription or when pro is disabled.
                if (subscriptionType != SubscriptionType.PRO) {
                    if (isProEnabled) {
                        FavoriteHeaderState.REMOVE_FAVORITES_UPGRADE
                    } else {
                        FavoriteHeaderState.REMOVE_FAVORITES_MAX
                    }
                } else {
                    FavoriteHeaderState.REMOVE_FAVORITES_MAX
                }
            }
            else -> FavoriteHeaderState.HIDDEN
        }
    }

    private fun resolveProBannerState(
        isProEnabled: Boolean,
        subscriptionType: SubscriptionType,
        shouldShowProBanner: Boolean,
    ): ProBannerState {
        return when {
            // The feature flag and the user preference are checked first, so either being off
            // hides the banner whatever the subscription.
            !isProEnabled || !shouldShowProBanner -> ProBannerState.HIDDEN
            subscriptionType == SubscriptionType.LEGACY -> ProBannerState.UPGRADE
            subscriptionType == SubscriptionType.PRO -> ProBannerState.HIDDEN
            subscriptionType == SubscriptionType.FREE -> ProBannerState.UPGRADE
            else -> ProBannerState.SIGNED_OUT
        }
    }

    private fun siteIdOrDefault(siteDetailState: SiteDetailState): Int {
        return siteDetailState.selectedSiteId ?: NO_SITE_ID
    }

    /**
     * Keeps the current list on Idle. Any other state falls back to Loading.
     */
    private fun withLoadedOrEmpty(state: SiteListState): SiteListState {
        // Keeps the state when it is SitesLoaded, whatever that list came from; any other state,
        // including Failed, becomes Loading.
        if (state is SiteListState.SitesLoaded) {
            return state
        }

        return SiteListState.Loading
    }

    private fun bindStreams() {
        // take(1) ends the stream after the first state that offers the upgrade banner, so the
        // shown event is logged at most once per bindStreams call.
        createCombinedState()
            .filter { it.proBannerState == ProBannerState.UPGRADE }
            .take(1)
            .subscribe(disposableObserver(proBannerDisposables) { extraInfo: SiteListExtraInfo -> onProBannerShown(extraInfo) })

        // This stream decides which of siteListDisposables or favoritesDisposables is active;
        // distinctUntilChanged drops repeated values of the normalized state.
        interactor.searchResults
            .map { normalizeSearchState(it) }
            .distinctUntilChanged()
            .subscribe(disposableObserver(proBannerDisposables) { state: SearchInSiteListState -> onSearchStateChanged(state) })

        // distinctUntilChanged logs the favorite count only when it changes; the counting is
        // subscribed on the computation scheduler.
        interactor.favorites
            .map { favoriteSitesCount(it) }
            .distinctUntilChanged()
            .subscribeOn(computationScheduler)
            .subscribe(disposableObserver(proBannerDisposables) { count: Int -> trackFavoritesCount(count) })
    }

    /**
     * Snapshot built by combineState on each combined emission and shared by the site-list and
     * search branches, so both read the same selection, favorites, limit, header, banner and tier
     * values.
     */
    private data class SiteListExtraInfo(
        val selectedSiteId: Int,
        val favoriteSiteIds: List<Int>,
        val isFavoriteSignedIn: Boolean,
        val isDDPushEnabled: Boolean,
        val favoritesMax: Int,
        val favoriteHeaderState: FavoriteHeaderState,
        val proBannerState: ProBannerState,
        val proTier: ProTier,
    )
}
