/*
 * Turns push-site lookup results into navigation. Once initialize subscribes, each result is
 * handled on the main scheduler. A found site is converted to a SiteItem and opened in details,
 * with its origin mapped to NavigationOrigin. A failed lookup only logs a company-tap analytics
 * event, and only when it came from a push. Nothing happens until initialize is called, and each
 * call adds another subscription.
 */
package com.dranenor.speedtest.downdetector.presentation.navigation

import com.badoo.reaktive.disposable.CompositeDisposable
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.scheduler.mainScheduler
import com.dranenor.downdetectorcore.business.SiteOrigin
import com.dranenor.downdetectorcore.business.pushNotification.PushSiteChecker
import com.dranenor.downdetectorcore.business.pushNotification.SiteLookupResult
import com.dranenor.kmm.framework.reaktive.disposableObserver
import com.dranenor.speedtest.downdetector.presentation.analytics.DowndetectorAnalytics
import com.dranenor.speedtest.downdetector.presentation.sitelist.toSiteItem

class PushNotificationNavigator(
    private val navigator: DowndetectorNavigator,
    private val pushNotificationUseCase: PushSiteChecker,
    private val downdetectorAnalytics: DowndetectorAnalytics
) : DowndetectorPushNavigator {
    override fun initialize() {
        pushNotificationUseCase.getState()
            .observeOn(mainScheduler)
            .subscribe(disposableObserver(disposables) { state ->
                handlePushState(state)
            })
    }

    private val disposables = CompositeDisposable()

    private fun handlePushState(state: SiteLookupResult) {
        when (state) {
            is SiteLookupResult.Success -> {
                val item = state.site.toSiteItem(true, false, true, true, false)
                // isAutoSelected is left at its default of false, so DowndetectorNavigatorImpl
                // remembers this site for restoring.
                navigator.navigateToDetails(
                    item,
                    NavigationOrigin.fromNavigationOrigin(state.origin)
                )
            }
            is SiteLookupResult.Failed -> {
                // Failures from other origins are ignored.
                if (state.origin == SiteOrigin.PUSH){
                    downdetectorAnalytics.logCompanyTapped(state.siteId, state.companyName)
                }
            }
        }
    }


}
