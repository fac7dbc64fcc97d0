/*
 * Coordinates a refresh of the site list, optionally clearing cached data first and reloading the
 * last selected site's details afterwards. execute moves the state from Idle to Refreshing,
 * cancels the loader and clears the stores for a pull-to-refresh, then starts the list loader. It
 * watches the loader's state until the first list, completed list or error. That result is
 * published as Done or Failed and immediately followed by Idle, the only state in which a new
 * refresh is accepted.
 */
package com.dranenor.downdetectorcore.business.sitelist

import com.badoo.reaktive.completable.completableFromFunction
import com.badoo.reaktive.completable.doOnBeforeComplete
import com.badoo.reaktive.completable.doOnBeforeSubscribe
import com.badoo.reaktive.disposable.CompositeDisposable
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.mapNotNull
import com.badoo.reaktive.subject.behavior.BehaviorSubject
import com.dranenor.downdetectorcore.business.sitedetail.SiteDetailUseCase
import com.dranenor.downdetectorcore.data.repository.HeatmapRepository
import com.dranenor.downdetectorcore.data.repository.IndicatorRepository
import com.dranenor.downdetectorcore.data.repository.SiteRepository
import com.dranenor.downdetectorcore.extras.DisposableScope
import com.dranenor.kmm.framework.reaktive.alarmingCompletableObserverOf
import com.dranenor.kmm.framework.reaktive.alarmingMaybeObserverOf
import com.dranenor.kmm.framework.reaktive.alarmingObserverOf

internal class SiteRefreshInteractor(
    private val getSiteListUseCase: SiteListLoader,
    private val getSiteDetailsUseCase: SiteDetailUseCase,
    private val siteRepository: SiteRepository,
    private val indicatorRepository: IndicatorRepository,
    private val heatmapRepository: HeatmapRepository,
    private val scope: DisposableScope,
) : SiteRefresher {
    /**
     * Done and Failed are transient: each is followed straight away by Idle.
     */
    private val refreshState = BehaviorSubject<RefreshState>(RefreshState.Idle)

    override val state: Observable<RefreshState> = refreshState

    private fun observeSiteSelection() {
        siteRepository.lastSelectedSite
            .subscribe(
                alarmingMaybeObserverOf(scope.createDisposable()) {
                    // The last selected site, if any, restarts the detail use case for its id,
                    // name and slug.
                    getSiteDetailsUseCase.execute(it.id, it.name, it.slug, false)
                }
            )
    }

    private fun awaitRefreshResult(refreshSiteDetails: Boolean) {
        // Own composite, not taken from the scope, so the watch can dispose itself after its first
        // result.
        val disposable = CompositeDisposable()
        // Loading and other states map to null and are dropped, so the first list, completed list
        // or error decides the outcome.
        getSiteListUseCase.state.mapNotNull {
            when (it) {
                is SiteListState.LoadingMore -> RefreshState.Done
                is SiteListState.DoneLoading -> RefreshState.Done
                is SiteListState.Error -> RefreshState.Failed
                else -> null
            }
        }.subscribe(
            alarmingObserverOf(disposable) { state ->
                if (null != state) {
                    refreshState.onNext(state)
                    // Disposing right after the result keeps later loader states from publishing
                    // again; Idle then reopens execute.
                    disposable.dispose()
                    refreshState.onNext(RefreshState.Idle)

                    // Details are reloaded only after a successful refresh: the running detail
                    // work is cancelled, then restarted for the last selected site.
                    if (refreshSiteDetails && state is RefreshState.Done) {
                        getSiteDetailsUseCase.cancel()
                        observeSiteSelection()
                    }
                }
            }
        )
    }

    override fun execute(
        refreshSiteDetails: Boolean,
        pushSiteId: Int?,
        shouldPullToRefresh: Boolean,
    ) {
        // Calls made while a refresh is in progress are dropped.
        if (refreshState.value != RefreshState.Idle) return
        // Runs at subscription time, after Refreshing is published; the loader is cancelled only
        // for a pull-to-refresh.
        val cancelCompletable = completableFromFunction {
            if (shouldPullToRefresh) {
                getSiteListUseCase.cancel()
            }
        }
        cancelCompletable
            .doOnBeforeSubscribe {
                refreshState.onNext(RefreshState.Refreshing)
            }
            .doOnBeforeComplete {
                // Stores are cleared after the cancel and before the new load starts, so that load
                // begins from empty stores.
                if (shouldPullToRefresh) {
                    // Clear the site, indicator and heatmap datastores
                    siteRepository.clear()
                    indicatorRepository.clear()
                    heatmapRepository.clear()
                }
            }
            .subscribe(
                alarmingCompletableObserverOf(scope.createDisposable()) {
                    // The watch starts after execute, so it sees the state the loader reaches from
                    // this call.
                    getSiteListUseCase.execute(shouldPullToRefresh, pushSiteId)
                    awaitRefreshResult(
                        refreshSiteDetails = refreshSiteDetails
                    )
                }
            )
    }
}
