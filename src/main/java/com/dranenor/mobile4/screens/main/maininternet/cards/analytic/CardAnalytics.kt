/*
 * Logs top-outage card impressions by watching card visibility together with the top-outage
 * presenter state. trackCard starts one coroutine on the default dispatcher that combines both
 * flows and passes every pair to an inner collector. The collector logs only while the top-outage
 * card is visible, and it picks a loading, success or error impression from the presenter state.
 * Three flags in the outer class let each impression kind log at most once per instance, since
 * nothing here sets them back to true. cancelCollection stops the current coroutine, and
 * cancelScope stops the whole scope.
 */
package com.dranenor.mobile4.screens.main.maininternet.cards.analytic

import com.dranenor.commoncardsframework.mainview.CardType
import com.dranenor.commoncardsframework.mainview.CardsManager
import com.dranenor.commoncardsframework.topOutage.TopOutageAnalytics
import com.dranenor.commoncardsframework.topOutage.TopOutagePresenter
import com.dranenor.commoncardsframework.topOutage.TopOutageSiteViewState
import com.dranenor.commoncardsframework.topOutage.TopOutageViewState
import com.dranenor.mobile4.app.data.DispatcherProvider
import com.dranenor.mobile4.screens.main.maininternet.cards.CardVisibilityEvent
import com.dranenor.mobile4.screens.main.maininternet.cards.CardsScrollMonitor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class CardAnalytics(
    private val analytics: TopOutageAnalytics,
    private val presenter: TopOutagePresenter,
    private val cardsManager: CardsManager,
    private val cardsScrollMonitor: CardsScrollMonitor,
    dispatcherProvider: DispatcherProvider) {

    /**
     * Inner so it can read and clear the outer class's flags; cardId is used to look up the card's
     * position each time an impression is logged.
     */
    private inner class ImpressionCollector(private val cardId: String)
        : FlowCollector<Pair<CardVisibilityEvent, TopOutageViewState>> {

        override suspend fun emit(value: Pair<CardVisibilityEvent, TopOutageViewState>) {
            handleState(value)
        }

        private fun toText(site: TopOutageSiteViewState): String {
            return site.id.toString()
        }

        private suspend fun handleState(pair: Pair<CardVisibilityEvent, TopOutageViewState>) {
            // combine emits a new pair whenever either flow emits, once each has emitted at least
            // once, so the same state can arrive many times and the flags stop repeats.
            val (cardState, topOutageState) = pair
            if (cardState is CardVisibilityEvent.CardVisible &&
                cardState.cardType == CardType.TopOutages) {
                val cardPosition = cardsManager.getCardPosition(cardId)
                when(topOutageState) {
                    is TopOutageViewState.Loading -> {
                        // card visible
                        if (sendSuccess) {
                            analytics.logLoadingImpression(cardPosition)
                            sendSuccess = false
                        }
                    }
                    is TopOutageViewState.NoOutages, is TopOutageViewState.Outages -> {
                        // card visible and loading was successful
                        if (sendSuccessImpression) {
                            val size: Int
                            val id: String
                            if (topOutageState is TopOutageViewState.Outages) {
                                size = topOutageState.sites.size
                                // Example: Outages whose sites have ids 3 and 7 gives size 2 and
                                // id "3,7", while NoOutages logs size 0 and an empty id.
                                id = topOutageState.sites.joinToString(",") { toText(it) }
                            } else {
                                size = 0
                                id = ""
                            }
                            analytics.logImpression(size, id, cardPosition)
                            sendSuccessImpression = false
                        }
                    }
                    else -> {
                        // Loading failure
                        if (sendError) {
                            analytics.logErrorImpression(cardPosition)
                            sendError = false
                        }
                    }
                }
            }
        }
    }

    private val scope = CoroutineScope(dispatcherProvider.default)
    private var job: Job? = null
    private var sendSuccessImpression = true
    private var sendSuccess = true
    private var sendError = true

    fun cancelScope() {
        scope.cancel()
    }

    fun cancelCollection() {
        job?.cancel()
        job = null
    }

    fun trackCard(cardId: String) {
        // Cancelling first keeps only one collection running, so tracking a new card id replaces
        // the previous one.
        job?.cancel()
        job = scope.launch {
            cardsScrollMonitor.observeVisibilityEvents()
                .combine(presenter.state()) { cardState, topOutageState ->
                    Pair(cardState, topOutageState)
                }
                .collect(ImpressionCollector(cardId))
        }
    }
}
