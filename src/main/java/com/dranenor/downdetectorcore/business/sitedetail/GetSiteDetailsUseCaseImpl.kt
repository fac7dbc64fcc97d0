/*
 * Loads a site's detail state and publishes it on a BehaviorSubject that starts as Idle. Execution
 * first looks up the current country, then zips the site, both indicator lists and the heatmap
 * into one DoneLoading state. A per-site flag map skips an execute for a site whose fetch is
 * already running. Each execute and each cancel disposes the disposable held in currentDisposable
 * and stores scope.compositeDisposable in its place, and the observers register with the stored
 * one. A heatmap failure still lets the load finish, but any other failed source publishes Error.
 */
package com.dranenor.downdetectorcore.business.sitedetail

import co.touchlab.stately.collections.ConcurrentMutableMap
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.doOnBeforeError
import com.badoo.reaktive.single.doOnBeforeSubscribe
import com.badoo.reaktive.single.doOnBeforeSuccess
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.onErrorReturn
import com.badoo.reaktive.single.subscribeOn
import com.badoo.reaktive.single.zip
import com.badoo.reaktive.completable.subscribe
import com.badoo.reaktive.subject.behavior.BehaviorSubject
import com.dranenor.downdetectorcore.data.repository.CountryRepository
import com.dranenor.downdetectorcore.data.repository.HeatmapRepository
import com.dranenor.downdetectorcore.data.repository.IndicatorRepository
import com.dranenor.downdetectorcore.data.repository.SiteRepository
import com.dranenor.downdetectorcore.domain.Country
import com.dranenor.downdetectorcore.domain.DdHeatmapCluster
import com.dranenor.downdetectorcore.extras.DisposableScope
import com.dranenor.kmm.framework.reaktive.AlarmingSingleObserver
import com.dranenor.kmm.framework.reaktive.subscribe
import java.util.concurrent.atomic.AtomicReference

class GetSiteDetailsUseCaseImpl(
    private val indicatorRepository: IndicatorRepository,
    private val siteRepository: SiteRepository,
    private val countryRepository: CountryRepository,
    private val heatmapRepository: HeatmapRepository,
    private val scope: DisposableScope
) : SiteDetailUseCase {

    /**
     * New subscribers get the latest state at once, so a late observer still sees Loading,
     * DoneLoading or Error.
     */
    private val _state = BehaviorSubject<SiteDetailState>(SiteDetailState.Idle)
    override val state: Observable<SiteDetailState> = _state

    /**
     * Keyed by siteId; an entry is true from zip subscription until success or error, then stays
     * false rather than being removed.
     */
    private val inProgressExecutions = ConcurrentMutableMap<Int, Boolean>()
    private val currentDisposable = AtomicReference(scope.compositeDisposable)

    override fun execute(siteId: Int, siteName: String, slug: String, fromPush: Boolean) {

        // Only an explicit true returns early; a missing or false entry lets the load start.
        if (inProgressExecutions[siteId] == true) {
            return
        }

        // Runs before the country lookup subscribes, so that lookup registers with the newly
        // stored disposable.
        resetCurrentDisposable()

        countryRepository
            .getCurrentCountry()
            .subscribeOn(ioScheduler)
            .subscribe(
                object : AlarmingSingleObserver<Country>(currentDisposable.get()) {
                    override fun onSuccess(country: Country) {
                        // country.name is passed as the countryIso argument; it reaches the
                        // heatmap Success state unchanged.
                        fetchSiteDetails(
                            siteId,
                            fromPush,
                            siteName,
                            slug,
                            country.countryId.toInt(),
                            country.name
                        )
                    }

                    // A failed country lookup is published as Error; no in-progress flag is set yet.
                    override fun onError(error: Throwable) {
                        _state.onNext(SiteDetailState.Error(siteId, siteName, slug, exception = error))
                    }
                }
            )
    }

    private fun fetchSiteDetails(
        siteId: Int,
        fromPush: Boolean,
        siteName: String,
        slug: String,
        countryId: Int,
        countryIso: String,
    ) {
        // zip emits only after all four Singles succeed; an error from the site or either
        // indicator source fails the whole load.
        zip(
            siteRepository.getSite(siteId),
            indicatorRepository.retrieveIndicators(siteId),
            indicatorRepository.retrieveIndicatorsToReport(siteId),
            getHeatmapState(slug, countryId, countryIso)
        ) { site, indicators, indicatorsToReport, heatmapState ->
            SiteDetailState.DoneLoading(site, indicators, indicatorsToReport, fromPush, heatmapState)
        }
            .doOnBeforeSuccess {
                // The save is started but not awaited, and it runs before the observer publishes
                // DoneLoading.
                siteRepository.updateLastSelectedSite(it.site).subscribe()
            }
            .doOnBeforeSubscribe {
                // The flag is set only once the zip subscribes, so it covers the fetch and not the
                // earlier country lookup.
                setInProgressExecutionFor(siteId, true)
                // Skips a repeat Loading when the current state is already Loading, even if that
                // Loading was for another site.
                if (_state.value !is SiteDetailState.Loading) {
                    _state.onNext(SiteDetailState.Loading(siteId))
                }
            }
            .doOnBeforeError {
                // Clearing the flag before publishing Error lets a listener retry the same siteId
                // straight away.
                setInProgressExecutionFor(siteId, false)
                _state.onNext(
                    SiteDetailState.Error(
                        siteId,
                        siteName,
                        slug,
                        exception = it
                    )
                )
            }
            .subscribe(
                object : AlarmingSingleObserver<SiteDetailState>(currentDisposable.get()) {
                    override fun onSuccess(siteDetailState: SiteDetailState) {
                        // The flag is cleared before DoneLoading is emitted, for the same reason
                        // as on error.
                        setInProgressExecutionFor(siteId, false)
                        _state.onNext(siteDetailState)
                    }

                    // Left empty because doOnBeforeError has already published the Error state.
                    override fun onError(error: Throwable) {
                        // Errors handled before subscribing.
                    }
                }
            )
    }

    private fun getHeatmapState(
        slug: String,
        countryId: Int,
        countryIso: String
    ): Single<DdHeatmapState> {
        // onErrorReturn turns any heatmap error into DdHeatmapState.Error, so zip still succeeds;
        // a success pairs the clusters with countryIso.
        return heatmapRepository.retrieveHeatmapData(slug, countryId)
            .map<List<DdHeatmapCluster>, DdHeatmapState> { DdHeatmapState.Success(it, countryIso) }
            .onErrorReturn { DdHeatmapState.Error }
    }

    /**
     * Make sure we only ever have one execution going at a time
     */
    private fun resetCurrentDisposable() {
        currentDisposable.get().dispose()
        currentDisposable.set(scope.compositeDisposable)
    }

    /**
     * Try not block multiple identical executions going on in parallel.
     */
    private fun setInProgressExecutionFor(siteId: Int, inProgress: Boolean) {
        inProgressExecutions[siteId] = inProgress
    }

    override fun cancel() {
        // Clearing every flag after the dispose lets any site be executed again, and state goes
        // back to Idle.
        resetCurrentDisposable()
        inProgressExecutions.clear()
        _state.onNext(SiteDetailState.Idle)
    }
}
