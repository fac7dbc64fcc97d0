/*
 * Loads the site list for the current country together with the user's favorite site ids, and
 * publishes its progress through a replaying state stream. execute pairs the country with the
 * favorites state and builds the favorites list, then hands both to the site repository. Each
 * emitted list becomes LoadingMore, and completion turns the last one into DoneLoading. Errors
 * fall back to the repository's cached list. A loading flag and the current state block
 * overlapping loads, and cancel disposes the running observer's composite, swaps in a fresh one
 * and resets to Loading so a later execute can run again.
 */
package com.dranenor.downdetectorcore.business.sitelist

import com.badoo.reaktive.disposable.CompositeDisposable
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.doOnAfterComplete
import com.badoo.reaktive.observable.doOnBeforeError
import com.badoo.reaktive.observable.doOnBeforeSubscribe
import com.badoo.reaktive.observable.firstOrDefault
import com.badoo.reaktive.observable.flatMap
import com.badoo.reaktive.observable.subscribeOn
import com.badoo.reaktive.observable.zip
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.single.asObservable
import com.badoo.reaktive.single.subscribe
import com.badoo.reaktive.subject.behavior.BehaviorSubject
import com.dranenor.downdetectorcore.business.favorites.FavoritesController
import com.dranenor.downdetectorcore.business.favorites.FavoriteSitesState
import com.dranenor.downdetectorcore.data.repository.CountryRepository
import com.dranenor.downdetectorcore.data.repository.SiteRepository
import com.dranenor.downdetectorcore.domain.Country
import com.dranenor.downdetectorcore.domain.Site
import com.dranenor.downdetectorcore.domain.SiteListSort
import com.dranenor.downdetectorcore.extras.DisposableScope
import com.dranenor.kmm.framework.reaktive.AlarmingObserver
import java.util.concurrent.atomic.AtomicReference

internal class SiteListInteractor(
    private val siteRepository: SiteRepository,
    private val countryRepository: CountryRepository,
    private val favoritesManager: FavoritesController,
    private val scope: DisposableScope,
) : SiteListLoader {
    /**
     * Starts at Loading and replays the latest state to each new subscriber, so late observers see
     * the current list at once.
     */
    private val stateSubject = BehaviorSubject<SiteListState>(SiteListState.Loading)

    override val state: Observable<SiteListState> = stateSubject

    /**
     * True from subscription until completion, error or cancel; together with the state it blocks
     * overlapping loads.
     */
    private val isLoading = AtomicReference(false)
    /**
     * Composite handed to each new observer; cancel disposes it and installs a fresh one from the
     * scope.
     */
    private val pendingSubscription = AtomicReference<CompositeDisposable>(scope.createDisposable())

    /**
     * Skips the emission when the state is already Loading, so repeated subscriptions don't push
     * duplicate Loading states.
     */
    private fun resetState() {
        if (stateSubject.value != SiteListState.Loading) {
            stateSubject.onNext(SiteListState.Loading)
        }
    }

    /**
     * Once a load finishes in DoneLoading, further execute calls are ignored until cancel puts the
     * state back to Loading.
     */
    private fun canRefresh(): Boolean {
        return !isLoading.get() && stateSubject.value !is SiteListState.DoneLoading
    }

    override fun execute(isPullToRefresh: Boolean, pushSiteId: Int?) {
        // Ignore execute invocations if we're already loading list items
        if (!canRefresh()) return

        // The country side is a single turned into an observable, so zip yields one pair: the
        // country with the first favorites state.
        zip(
            countryRepository.getCurrentCountry().asObservable(),
            favoritesManager.observeFavorites(),
        ) { country, favoritesState -> Pair(country, favoritesState) }
            .subscribeOn(ioScheduler)
            .doOnBeforeSubscribe {
                // Both subscribe hooks run before upstream work: the first marks loading, the
                // second drops back to Loading if a previous list is showing.
                isLoading.set(true)
            }
            .doOnBeforeSubscribe {
                resetState()
            }
            .doOnBeforeError {
                // Sits before flatMap, so it only reports country or favorites failures; site
                // loading errors are reported inside loadSitesWithFavorites.
                emitErrorState(it)
            }.flatMap {
                // Depending on the FavoritesState, we will either ignore
                // or pass along the list
                val favoritesList = when (val state = it.second) {
                    is FavoriteSitesState.FavoritesDisabledState -> listOf()
                    is FavoriteSitesState.FavoritesAllowedState -> state.currentFavorites
                    is FavoriteSitesState.TooManyFavoritesState -> state.currentFavorites
                }.toMutableList()
                // The push site is added once. Favorites [3, 7] with push id 9 give [3, 7, 9], and
                // with push id 7 they stay [3, 7]. With favorites disabled, push id 9 gives [9].
                pushSiteId?.let { siteId ->
                    if (!favoritesList.contains(siteId)) {
                        favoritesList.add(siteId)
                    }
                }
                loadSitesWithFavorites(
                    it.first,
                    favoritesList
                )
            }.subscribe(
                SiteListStateObserver(pendingSubscription.get())
            )
    }

    private fun loadSitesWithFavorites(
        country: Country,
        favoriteSites: List<Int>,
    ): Observable<List<Site>> {
        // Sorted by status descending; every list this emits becomes a LoadingMore state in the
        // observer.
        return siteRepository.retrieveSiteListAndFavorites(country, SiteListSort.STATUS_DESC, favoriteSites)
            .doOnBeforeSubscribe {
                isLoading.set(true)
            }
            .doOnBeforeSubscribe {
                resetState()
            }
            .doOnBeforeError {
                emitErrorState(it)
            }
            .doOnAfterComplete {
                // Only a completed load clears the flag here; errors clear it in emitErrorState.
                isLoading.set(false)
            }
    }

    /**
     * Reports a failure while keeping whatever list the repository already holds, falling back to
     * an empty list when it emits nothing.
     */
    private fun emitErrorState(exception: Throwable) {
        isLoading.set(false)
        siteRepository.currentSiteList
            .firstOrDefault(listOf())
            .subscribe(onSuccess = { sites ->
                if (sites.isNotEmpty()) {
                    // A non-empty cached list is first published as DoneLoading, then Error
                    // carries the same sites; with no cached sites, only Error with an empty list
                    // is sent.
                    stateSubject.onNext(SiteListState.DoneLoading(sites))
                }
                stateSubject.onNext(SiteListState.Error(sites, exception))
            })
    }

    /**
     * Disposing first stops observers given the old composite before a fresh one is installed;
     * resetting to Loading also reopens canRefresh.
     */
    override fun cancel() {
        pendingSubscription.get().dispose()
        pendingSubscription.set(scope.createDisposable())
        isLoading.set(false)
        stateSubject.onNext(SiteListState.Loading)
    }

    /**
     * Turns each site list emission into a state change on stateSubject.
     */
    private inner class SiteListStateObserver(
        disposable: CompositeDisposable,
    ) : AlarmingObserver<List<Site>>(disposable) {

        override fun onNext(value: List<Site>) {
            stateSubject.onNext(SiteListState.LoadingMore(value))
        }

        override fun onComplete() {
            val state = stateSubject.value
            // Completion is only valid after at least one list arrived; if the repository
            // completes without emitting, the state is still Loading and this throws.
            if (state !is SiteListState.LoadingMore) {
                throw IllegalStateException("Received onComplete with state $state")
            }
            stateSubject.onNext(SiteListState.DoneLoading(state.sites))
        }

        /**
         * Error states are already published by the doOnBeforeError hooks before this point.
         */
        override fun onError(error: Throwable) {
        }
    }
}
