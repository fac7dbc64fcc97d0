/*
 * Sends a scroll-depth analytics event at most once per scroll session. initialize launches a
 * collector on a dedicated thread over the scroll monitor's events. The first percent change at or
 * above 0.9 sends the event and sets a flag. Later changes are ignored until a ScrollReset clears
 * the flag.
 */
package com.dranenor.mobile4.screens.main.maininternet.cards.analytic

import com.dranenor.mobile4.app.data.DispatcherProvider
import com.dranenor.mobile4.screens.main.maininternet.cards.CardsScrollMonitor
import com.dranenor.mobile4.screens.main.maininternet.cards.ScrollEvent

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext

@OptIn(ExperimentalCoroutinesApi::class)
class CardsAnalyticsManagerImpl(
    private val cardsAnalytics: CardsAnalytics,
    private val scrollMonitor: CardsScrollMonitor,
    dispatcherProvider: DispatcherProvider,
) : CardsAnalyticsManager {
    /**
     * Shared by the collector's checks and sets; it starts false, so the first qualifying scroll
     * sends.
     */
    private val scrollPercentSent = AtomicReference(false)
    val scope = CoroutineScope(dispatcherProvider.default)

    override fun initialize() {
        scope.launch(newSingleThreadContext("CardsAnalyticsManagerThread")) {
            scrollMonitor.observeScrollPercent().collect { event ->
                when (event) {
                    is ScrollEvent.ScrollPercentChanged -> {
                        // Example: 0.85 is ignored, 0.92 sends the event, and a following 0.97 is
                        // skipped because the flag is already true.
                        if (scrollPercentSent.get() != true && event.percent >= 0.9f) {
                            scrollPercentSent.set(true)
                            cardsAnalytics.sendScroll90PercentEvent()
                        }
                    }
                    ScrollEvent.ScrollReset -> scrollPercentSent.set(false)
                }
            }
        }
    }
}
