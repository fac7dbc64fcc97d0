/*
 * Connects the top-outages card framework to the outage use case in both directions. initialize()
 * starts a coroutine that runs or cancels the use case whenever the manager's request state
 * changes. It also starts an Rx subscription that logs error results to analytics, turns each
 * result into a SitesState and hands it back to the manager. Requests therefore flow from manager
 * to use case, and results flow from use case to manager. Each call to initialize() adds another
 * collector and another subscription.
 */
package com.dranenor.mobile4.screens.main.maininternet.cards

import com.dranenor.commoncardsframework.topOutage.CardsSite
import com.dranenor.commoncardsframework.topOutage.SitesState
import com.dranenor.commoncardsframework.topOutage.TopOutageRequestState
import com.dranenor.commoncardsframework.topOutage.TopOutageStatus
import com.dranenor.commoncardsframework.topOutage.TopOutagesManager
import com.dranenor.downdetectorcore.business.topoutages.AndroidGetTopOutagesUseCase
import com.dranenor.downdetectorcore.business.topoutages.TopOutagesResult
import com.dranenor.downdetectorcore.domain.Site
import com.dranenor.downdetectorcore.domain.SiteStatus
import com.dranenor.framework.rx.ObserverFactories
import com.dranenor.mobile4.app.data.DefaultDispatchers
import com.dranenor.mobile4.app.data.DispatcherProvider
import com.dranenor.rx.addTo
import com.dranenor.speedtest.downdetector.presentation.analytics.DowndetectorAnalytics
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TopOutagesPresenter(
    val topOutagesManager: TopOutagesManager,
    val androidGetTopOutagesUseCase: AndroidGetTopOutagesUseCase,
    val downdetectorAnalytics: DowndetectorAnalytics,
    val dispatcherProvider: DispatcherProvider = DefaultDispatchers()
) : TopOutagesBridge {

    /**
     * Uses the provider's default dispatcher, so a different DispatcherProvider changes where the
     * collector runs.
     */
    val scope =
        CoroutineScope(dispatcherProvider.default)
    /**
     * Holds the subscription made in initialize().
     */
    val disposables: CompositeDisposable = CompositeDisposable()

    override fun initialize() {
        scope.launch {
            // collect suspends for as long as the state flow emits and handles every state it
            // delivers.
            topOutagesManager.requestState.collect {
                when (it) {
                    // IDLE cancels the use case's work and REQUESTED starts it, so each state
                    // change maps to exactly one use-case call.
                    TopOutageRequestState.IDLE -> androidGetTopOutagesUseCase.cancel()
                    TopOutageRequestState.REQUESTED -> androidGetTopOutagesUseCase.execute()
                }
            }
        }

        // doOnNext runs before the observer for each result, so an error is logged before its
        // state reaches the manager.
        androidGetTopOutagesUseCase.observeTopOutages()
            .doOnNext(this::trackOutageSelected)
            .subscribeWith(ObserverFactories.nextOf(this::publishOutage))
            .addTo(disposables)
    }

    private fun trackOutageSelected(response: TopOutagesResult) {
        // Only Error results are logged, and a null message is sent as "".
        if (response is TopOutagesResult.Error) {
            downdetectorAnalytics.logNetworkError(
                response.message ?: "",
                response.error.toString()
            )
        }
    }

    /**
     * Every result, including None and Error, replaces the manager's sites state.
     */
    private fun publishOutage(topOutages: TopOutagesResult) {
        val currentState = this.toTopOutageState(topOutages)
        topOutagesManager.updateSitesState(currentState)
    }

    /**
     * Copies each field one to one; only status is converted.
     */
    private fun toTopOutage(site: Site): CardsSite {
        return CardsSite(
            id = site.id,
            name = site.name,
            chartStats = site.chartStats,
            status = site.status.toTopOutageStatus(),
            baseline = site.baseline,
            reportIndicators = site.reportIndicators,
            timestamp = site.timestamp,
            slug = site.slug,
            description = site.description,
            logos = site.logos
        )
    }

    /**
     * As an expression on an enum, this when must cover every SiteStatus value, so adding a value
     * means adding a branch here.
     */
    private fun SiteStatus.toTopOutageStatus(): TopOutageStatus {
        return when (this) {
            SiteStatus.NORMAL -> {
                TopOutageStatus.NORMAL
            }
            SiteStatus.WARNING -> {
                TopOutageStatus.WARNING
            }
            SiteStatus.DANGER -> {
                TopOutageStatus.DANGER
            }
        }
    }

    /**
     * None maps to None and Error keeps only its error. Success maps every site in order, so an
     * empty list stays empty.
     */
    private fun toTopOutageState(outageResult: TopOutagesResult): SitesState {
        return when (outageResult) {
            TopOutagesResult.None -> SitesState.None
            is TopOutagesResult.Success -> SitesState.Success(outageResult.sites.map {
                toTopOutage(
                    it
                )
            })
            is TopOutagesResult.Error -> SitesState.Error(outageResult.error)
        }
    }
}
