/*
 * Triggers a site-list refresh for one site id, then watches the refresh and list states until
 * that site's outcome is known, and emits the outcome on the stream getState returns. check picks
 * the refresh call by origin and subscribes to the combined states. onSiteCheckResult turns each
 * settled pair into Success, Failed, or nothing yet. One CompositeDisposable is shared by both
 * methods, so a new check cancels a pending lookup, and any emitted result ends its own
 * subscription.
 */
package com.dranenor.downdetectorcore.business.pushNotification

import com.badoo.reaktive.disposable.CompositeDisposable
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.combineLatest
import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.subject.publish.PublishSubject
import com.dranenor.downdetectorcore.business.SiteOrigin
import com.dranenor.downdetectorcore.business.sitelist.RefreshState
import com.dranenor.downdetectorcore.business.sitelist.SiteListLoader
import com.dranenor.downdetectorcore.business.sitelist.SiteListState
import com.dranenor.downdetectorcore.business.sitelist.SiteRefresher
import com.dranenor.downdetectorcore.extras.DateTimeProvider
import com.dranenor.kmm.framework.reaktive.alarmingObserverOf
import kotlinx.datetime.Instant

class OutageNotifier(
    private val refreshSiteListUseCase: SiteRefresher,
    private val getSiteListUseCase: SiteListLoader,
    private val dateTimeProvider: DateTimeProvider,
) : PushSiteChecker {

    private val publisher = PublishSubject<SiteLookupResult>()
    private val disposable = CompositeDisposable()
    /**
     * Starting at DISTANT_PAST makes the first TOP_OUTAGES check take the default refresh path.
     */
    private var lastRefreshTime = Instant.DISTANT_PAST

    override fun check(siteId: Int, companyName: String, origin: SiteOrigin) {
        // Cancels a lookup still pending from an earlier check, so results for an old site id
        // cannot be emitted after this call.
        disposable.clear()

        if (origin == SiteOrigin.TOP_OUTAGES) {
            // use the default refresh only if more than 10 minutes have passed since the last one
            val now = dateTimeProvider.now()
            // inWholeMinutes truncates, so a gap of 10 minutes 59 seconds gives 10 and takes the
            // else branch. Only 11 or more whole minutes resets lastRefreshTime.
            val deltaMin = (now - lastRefreshTime).inWholeMinutes
            if (deltaMin > 10) {
                lastRefreshTime = now
                refreshSiteListUseCase.execute(refreshSiteDetails = false, pushSiteId = siteId)
            } else {
                refreshSiteListUseCase.execute(
                    refreshSiteDetails = false,
                    pushSiteId = siteId,
                    shouldPullToRefresh = false
                )
            }
        } else {
            refreshSiteListUseCase.execute(false, siteId)
        }
        // combineLatest emits only after both states have emitted once, and then on every change
        // to either of them.
        combineLatest(
            refreshSiteListUseCase.state,
            getSiteListUseCase.state
        ) { refreshState, getState -> Pair(refreshState, getState) }
            .filter { it.first !is RefreshState.Refreshing }
            .subscribe(
                alarmingObserverOf(disposable) { result: Pair<RefreshState, SiteListState> ->
                    onSiteCheckResult(origin, siteId, companyName, result)
                }
            )

    }

    private fun onSiteCheckResult(
        origin: SiteOrigin,
        siteId: Int,
        companyName: String,
        result: Pair<RefreshState, SiteListState>,
    ) {
        // Loading yields an empty list, so it can neither succeed nor fail. LoadingMore can
        // succeed early but never reports Failed.
        val sites = when (val getState = result.second) {
            SiteListState.Loading -> listOf()
            is SiteListState.LoadingMore -> getState.sites
            is SiteListState.Error -> getState.sites
            is SiteListState.DoneLoading -> getState.sites
        }
        val site = sites.firstOrNull { site -> site.id == siteId }
        if (site != null) {
            disposable.clear()
            publisher.onNext(SiteLookupResult.Success(site, origin))
        } else if (result.second is SiteListState.Error || result.second is SiteListState.DoneLoading) {
            disposable.clear()
            publisher.onNext(SiteLookupResult.Failed(siteId, companyName, origin))
        }
    }

    private fun noOp() {}

    /**
     * A PublishSubject keeps no value, so results emitted before a subscriber attaches are not
     * replayed.
     */
    override fun getState(): Observable<SiteLookupResult> = publisher

}
