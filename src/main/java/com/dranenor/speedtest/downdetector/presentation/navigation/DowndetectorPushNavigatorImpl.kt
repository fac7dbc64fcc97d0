/*
 * Turns push notification results into navigation or analytics. Calling initialize subscribes to
 * the push use case's state stream, drops null states and moves delivery to the main scheduler. A
 * Success state opens the pushed site's details with PUSH as the origin. A Failed state only logs
 * a company-tapped event.
 */
package com.dranenor.speedtest.downdetector.presentation.navigation

import com.badoo.reaktive.observable.notNull
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.scheduler.mainScheduler
import com.dranenor.downdetectorcore.business.pushNotification.PushNotificationState
import com.dranenor.downdetectorcore.business.pushNotification.PushNotificationUseCase
import com.dranenor.kmm.framework.reaktive.alarmingObserverOf
import com.dranenor.speedtest.downdetector.presentation.analytics.DowndetectorAnalytics
import com.dranenor.speedtest.downdetector.presentation.sitelist.toSiteItem

class DowndetectorPushNavigatorImpl(
    private val navigator: DowndetectorNavigator,
    private val pushNotificationUseCase: PushNotificationUseCase,
    private val downdetectorAnalytics: DowndetectorAnalytics,
) : DowndetectorPushNavigator {

    /**
     * Holds the subscription that initialize creates; each call adds a separate subscription to
     * the same stream.
     */
    private val compositeDisposable =
        com.badoo.reaktive.disposable.CompositeDisposable()

    override fun initialize() {
        // Filtering nulls first keeps the when limited to real states, and observing on
        // mainScheduler runs the navigator and analytics calls on the main thread.
        pushNotificationUseCase.getState().notNull().observeOn(mainScheduler)
            .subscribe(
                compositeDisposable.alarmingObserverOf { state ->
                    when (state) {
                        is PushNotificationState.Success -> {
                            // The item is built from the pushed site alone, marked as unselected,
                            // not a favourite and with notifications enabled.
                            navigator.navigateToDetails(
                                state.site.toSiteItem(
                                    ddPushEnabled = true,
                                    isSelected = false,
                                    isFavorited = false,
                                    isFavoriteSignedIn = true,
                                    isFavoritesFull = false,
                                ),
                                origin = NavigationOrigin.PUSH,
                            )
                        }

                        is PushNotificationState.Failed -> {
                            // A failed state leads to no navigation; only its site id and company
                            // name reach analytics.
                            downdetectorAnalytics.logCompanyTapped(
                                state.siteId,
                                state.companyName
                            )
                        }
                    }
                }
            )
    }
}
