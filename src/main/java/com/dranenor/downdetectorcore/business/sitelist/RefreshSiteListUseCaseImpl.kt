/*
 * Refreshes the site list by cancelling the loader, clearing the site, indicator and heatmap
 * repositories, and starting a fresh load. It then translates the loader's state into refresh
 * states. execute() runs only from None and moves to Refreshing. updateRefreshing() waits for the
 * first loaded or error state, publishes DoneRefreshing or ErrorRefreshing, and returns to None.
 * On success it can also reload details for the last selected site.
 */
package com.dranenor.downdetectorcore.business.sitelist

import com.badoo.reaktive.completable.completableFromFunction
import com.badoo.reaktive.completable.doOnBeforeComplete
import com.badoo.reaktive.completable.doOnBeforeSubscribe
import com.badoo.reaktive.disposable.CompositeDisposable
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.mapNotNull
import com.badoo.reaktive.subject.behavior.BehaviorSubject
import com.dranenor.downdetectorcore.business.sitedetail.GetSiteDetailsUseCase
import com.dranenor.downdetectorcore.data.repository.HeatmapRepository
import com.dranenor.downdetectorcore.data.repository.IndicatorRepository
import com.dranenor.downdetectorcore.data.repository.SiteRepository
import com.dranenor.downdetectorcore.extras.DisposableScope
import com.dranenor.kmm.framework.reaktive.alarmingCompletableObserverOf
import com.dranenor.kmm.framework.reaktive.alarmingMaybeObserverOf
import com.dranenor.kmm.framework.reaktive.alarmingObserverOf

internal class RefreshSiteListUseCaseImpl(
    private val getSiteListUseCase: GetSiteListUseCase,
    private val getSiteDetailsUseCase: GetSiteDetailsUseCase,
    private val siteRepository: SiteRepository,
    private val indicatorRepository: IndicatorRepository,
    private val heatmapRepository: HeatmapRepository,
    private val scope: DisposableScope
) : RefreshSiteListUseCase {
    private val _state: BehaviorSubject<RefreshSiteListState> = BehaviorSubject(RefreshSiteListState.None)
    override val state: Observable<RefreshSiteListState> = _state

    /**
     * Does nothing when there is no last selected site; otherwise it reloads that site's details
     * by id, name and slug.
     */
    private fun refreshSiteDetails() {
        siteRepository.lastSelectedSite.subscribe(
            alarmingMaybeObserverOf(
                compositeDisposable = scope.compositeDisposable,
                onSuccess = { selectedSite ->
                    getSiteDetailsUseCase.execute(
                        siteId = selectedSite.id,
                        siteName = selectedSite.name,
                        slug = selectedSite.slug,
                        false
                    )
                }
            )
        )
    }

    private fun updateRefreshing(refreshSiteDetails: Boolean) {
        // A separate composite lets this one-shot listener be disposed without disposing the
        // shared scope.
        val refreshDisposable = CompositeDisposable()
        // Loading maps to null and is dropped. LoadingMore already counts as done, so refreshing
        // ends at the first fetched list rather than at completion.
        getSiteListUseCase.state.mapNotNull { siteListState ->
            when (siteListState) {
                is SiteListState.DoneLoading,
                is SiteListState.LoadingMore,
                -> RefreshSiteListState.DoneRefreshing
                is SiteListState.Error -> RefreshSiteListState.ErrorRefreshing
                else -> null
            }
        }.subscribe(
            alarmingObserverOf(
                compositeDisposable = refreshDisposable,
                onNext = { refreshSiteListState ->
                    if (refreshSiteListState != null) {
                        _state.onNext(refreshSiteListState)
                        // Disposing after the first result stops later site-list states from
                        // producing more refresh states.
                        refreshDisposable.dispose()
                        // Resetting to None reopens the guard in execute(), so subscribers see
                        // Refreshing, then DoneRefreshing, then None.
                        _state.onNext(RefreshSiteListState.None)
                        if (refreshSiteDetails && refreshSiteListState is RefreshSiteListState.DoneRefreshing) {
                            // Stops any running detail load before starting the load for the last
                            // selected site.
                            getSiteDetailsUseCase.cancel()
                            refreshSiteDetails()
                        }
                    }
                }
            )
        )

    }

    override fun execute(refreshSiteDetails: Boolean, pushSiteId: Int?) {
        // Ignores calls from Refreshing until updateRefreshing() posts None again.
        if (_state.value != RefreshSiteListState.None) return
        completableFromFunction {
            // cancel() resets the loader to Loading and clears its in-flight flag, which lets the
            // later execute() pass canExecute() even after DoneLoading.
            getSiteListUseCase.cancel()
        }.doOnBeforeSubscribe {
            _state.onNext(RefreshSiteListState.Refreshing)
        }.doOnBeforeComplete {
            // Clear repositories before refreshing
            siteRepository.clear()
            indicatorRepository.clear()
            heatmapRepository.clear()
        }.subscribe(
            alarmingCompletableObserverOf(
                compositeDisposable = scope.compositeDisposable,
                fnOnComplete = {
                    getSiteListUseCase.execute(isPullToRefresh = true, pushSiteId = pushSiteId)
                    updateRefreshing(refreshSiteDetails)
                }
            )
        )
    }
}
