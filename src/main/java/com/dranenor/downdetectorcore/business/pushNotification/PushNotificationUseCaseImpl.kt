/*
 * Asks for a site-list refresh for one site id, then watches the refresh and list states together
 * until that site shows up or loading ends. It skips combined values while a refresh is in
 * progress. It emits Success with the site, or Failed with the id and company name. Each execute
 * drops the previous watch. Results go through a PublishSubject, so only current subscribers
 * receive them.
 */
package com.dranenor.downdetectorcore.business.pushNotification

import com.badoo.reaktive.disposable.CompositeDisposable
import com.badoo.reaktive.observable.combineLatest
import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.subject.publish.PublishSubject
import com.dranenor.downdetectorcore.business.sitelist.GetSiteListUseCase
import com.dranenor.downdetectorcore.business.sitelist.RefreshSiteListState
import com.dranenor.downdetectorcore.business.sitelist.RefreshSiteListUseCase
import com.dranenor.downdetectorcore.business.sitelist.SiteListState
import com.dranenor.kmm.framework.reaktive.alarmingObserverOf

class PushNotificationUseCaseImpl(
    private val refreshSiteListUseCase: RefreshSiteListUseCase,
    private val getSiteListUseCase: GetSiteListUseCase,
) : PushNotificationUseCase {

    private val _state: PublishSubject<PushNotificationState?> = PublishSubject()
    private val compositeDisposable = CompositeDisposable()

    override fun getState() = _state

    override fun execute(siteId: Int, companyName: String) {
        // This stops an older request from emitting after a new one has started.
        compositeDisposable.clear()

        refreshSiteListUseCase.execute(false, siteId)

        // combineLatest emits only after both states have emitted at least once, and again on each
        // later change of either.
        combineLatest(
            refreshSiteListUseCase.state,
            getSiteListUseCase.state
        ) { refreshSiteListState, siteListState -> Pair(refreshSiteListState, siteListState) }
            .filter { (refreshSiteListState, _) -> refreshSiteListState !is RefreshSiteListState.Refreshing }
            .subscribe(
                alarmingObserverOf(compositeDisposable) { (_, getSiteListState) ->

                    val siteList = when (getSiteListState) {
                        is SiteListState.DoneLoading -> getSiteListState.sites
                        is SiteListState.Error -> getSiteListState.sites
                        is SiteListState.LoadingMore -> getSiteListState.sites
                        // A list that is still loading yields no sites, so the lookup finds
                        // nothing and nothing is emitted yet.
                        SiteListState.Loading -> emptyList()
                    }

                    val site = siteList.find { it.id == siteId }

                    if (site != null) {
                        // Stops watching once the first result is emitted.
                        compositeDisposable.clear()
                        _state.onNext(PushNotificationState.Success(site))

                    } else if (getSiteListState is SiteListState.DoneLoading || getSiteListState is SiteListState.Error) {
                        compositeDisposable.clear()
                        _state.onNext(
                            PushNotificationState.Failed(
                                siteId,
                                companyName
                            )
                        )
                    }
                },
            )
    }
}
