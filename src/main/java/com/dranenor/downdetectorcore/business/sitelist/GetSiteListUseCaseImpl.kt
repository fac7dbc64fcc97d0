/*
 * Loads the site list for the current country, adds favourite site IDs and an optional pushed site
 * to the request, and publishes progress through one state subject. execute() zips the country
 * with the favourites, moves to the main scheduler and flatMaps into the repository fetch. Each
 * fetched list becomes LoadingMore, and completion turns it into DoneLoading. Errors become states
 * in doOnBeforeError hooks. Both the in-flight flag and DoneLoading block new executions until
 * cancel() resets the state.
 */
package com.dranenor.downdetectorcore.business.sitelist

import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.doOnBeforeError
import com.badoo.reaktive.observable.doOnBeforeFinally
import com.badoo.reaktive.observable.doOnBeforeSubscribe
import com.badoo.reaktive.observable.firstOrDefault
import com.badoo.reaktive.observable.flatMap
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.observable.zip
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.single.asObservable
import com.badoo.reaktive.single.subscribe
import com.badoo.reaktive.subject.behavior.BehaviorSubject
import com.dranenor.downdetectorcore.business.favorites.DowndetectorFavoritesManager
import com.dranenor.downdetectorcore.business.favorites.FavoriteSitesState
import com.dranenor.downdetectorcore.data.repository.CountryRepository
import com.dranenor.downdetectorcore.data.repository.SiteRepository
import com.dranenor.downdetectorcore.domain.Country
import com.dranenor.downdetectorcore.domain.Site
import com.dranenor.downdetectorcore.domain.SiteListSort
import com.dranenor.downdetectorcore.extras.DisposableScope
import com.dranenor.kmm.framework.reaktive.AlarmingObserver
import java.util.concurrent.atomic.AtomicReference

class GetSiteListUseCaseImpl(
    private val siteRepository: SiteRepository,
    private val countryRepository: CountryRepository,
    private val favoritesManager: DowndetectorFavoritesManager,
    private val scope: DisposableScope,
) : GetSiteListUseCase {
    private val _state: BehaviorSubject<SiteListState> = BehaviorSubject(SiteListState.Loading)
    override val state: Observable<SiteListState> = _state

    /**
     * Set when either the outer chain or fetchSiteList() is subscribed; cleared when the fetch
     * terminates, an error is posted or cancel() runs.
     */
    private val requestInFlight = AtomicReference(false)
    /**
     * Each new observer receives the composite held here, and cancel() disposes that composite and
     * then stores scope.compositeDisposable again.
     */
    private val currentDisposable = AtomicReference(scope.compositeDisposable)

    /**
     * Refuses while a request is in flight or after a list has fully loaded; cancel() posting
     * Loading is what reopens it after DoneLoading.
     */
    private fun canExecute() =
        !requestInFlight.get() && (_state.value as? SiteListState.DoneLoading) == null

    /**
     * These hooks cover errors of the fetch itself. The outer doOnBeforeError sits upstream of
     * flatMap, so it only sees errors from the zip stage.
     */
    private fun fetchSiteList(country: Country, favoriteSites: List<Int>) =
        siteRepository.retrieveSiteListAndFavorites(
            country = country,
            sort = SiteListSort.STATUS_DESC,
            favorites = favoriteSites
        )
            .doOnBeforeSubscribe { requestInFlight.set(true) }
            .doOnBeforeSubscribe { postLoadingIfNotLoading() }
            .doOnBeforeError { postErrorState(it) }
            .doOnBeforeFinally { requestInFlight.set(false) }

    /**
     * Takes the repository's first cached list, or an empty list. With two cached sites,
     * subscribers see DoneLoading(two sites) and then Error(two sites, exception); with none, they
     * see only Error with an empty list.
     */
    private fun postErrorState(exception: Throwable) {
        requestInFlight.set(false)
        siteRepository.currentSiteList
            .firstOrDefault(emptyList())
            .subscribe(onSuccess = { sites ->
                // Emit the already loaded sites as DoneLoading before reporting the error
                if (sites.isNotEmpty()) {
                    _state.onNext(SiteListState.DoneLoading(sites = sites))
                }
                _state.onNext(SiteListState.Error(sites = sites, exception = exception))
            })
    }

    private fun postLoadingIfNotLoading() {
        if (_state.value != SiteListState.Loading) {
            _state.onNext(SiteListState.Loading)
        }
    }

    /**
     * Disposes before swapping the reference and posts Loading, so canExecute() passes for the
     * next execute().
     */
    override fun cancel() {
        currentDisposable.get().dispose()
        currentDisposable.set(scope.compositeDisposable)
        requestInFlight.set(false)
        _state.onNext(SiteListState.Loading)
    }

    override fun execute(isPullToRefresh: Boolean, pushSiteId: Int?) {
        if (!canExecute()) return
        // getCurrentCountry() is a single, so zip pairs it with only the first favourites emission
        // and starts one fetch.
        zip(
            countryRepository.getCurrentCountry().asObservable(),
            favoritesManager.observeFavorites(),
        ) { country, favorites ->
            country to favorites
        }
            .observeOn(mainScheduler)
            .doOnBeforeSubscribe { requestInFlight.set(true) }
            .doOnBeforeSubscribe { postLoadingIfNotLoading() }
            .doOnBeforeError { postErrorState(it) }
            .flatMap {
                // toMutableList() makes a copy, so the pushed ID can be appended; disabled
                // favourites become an empty list.
                val favorites = when (val f = it.second) {
                    is FavoriteSitesState.FavoritesAllowedState -> f.currentFavorites
                    is FavoriteSitesState.FavoritesDisabledState -> emptyList()
                    is FavoriteSitesState.TooManyFavoritesState -> f.currentFavorites
                }.toMutableList()
                // Favourites [3, 7] with pushSiteId 9 give [3, 7, 9], while pushSiteId 7 leaves
                // [3, 7] with no duplicate.
                pushSiteId?.let {
                    // Include the pushed site so it is fetched along with the favorites
                    if (!favorites.contains(it)) {
                        favorites.add(it)
                    }
                }
                fetchSiteList(
                    country = it.first,
                    favoriteSites = favorites,
                )

            }
            .subscribe(object : AlarmingObserver<List<Site>>(currentDisposable.get()) {
                // Any state other than LoadingMore here raises IllegalStateException, for example
                // Loading when the fetch completed without emitting.
                override fun onComplete() {
                    when (val loadingMoreState = _state.value) {
                        is SiteListState.LoadingMore -> {
                            _state.onNext(SiteListState.DoneLoading(sites = loadingMoreState.sites))
                        }
                        else -> {
                            throw IllegalStateException("Received onComplete with state $loadingMoreState")
                        }
                    }
                }

                override fun onNext(value: List<Site>) {
                    _state.onNext(SiteListState.LoadingMore(sites = value))
                }

                override fun onError(error: Throwable) {
                    // Errors are handled in doOnBeforeError()
                }

            }
            )
    }
}
