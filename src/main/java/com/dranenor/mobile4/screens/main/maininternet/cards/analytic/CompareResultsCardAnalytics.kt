/*
 * Reports compare-results card analytics. setUpAnalytics combines card visibility events with the
 * presenter's view state on a dedicated thread. It sends the loading and loaded impressions once
 * each per instance, the first time the card is visible in that state. onStop cancels the scope,
 * which ends the collector and closes its thread. The offer-impression and tap methods forward to
 * CompareResultsAnalytics, adding the card position looked up by fragment tag.
 */
package com.dranenor.mobile4.screens.main.maininternet.cards.analytic

import com.dranenor.commoncardsframework.compareResults.CompareResultsAnalytics
import com.dranenor.commoncardsframework.compareResults.CompareResultsPresenter
import com.dranenor.commoncardsframework.compareResults.ProviderOffer
import com.dranenor.commoncardsframework.mainview.CardType
import com.dranenor.commoncardsframework.mainview.CardsManager
import com.dranenor.mobile4.app.data.DispatcherProvider
import com.dranenor.mobile4.screens.main.maininternet.cards.CardVisibilityEvent
import com.dranenor.mobile4.screens.main.maininternet.cards.CardsScrollMonitor
import com.dranenor.commoncardsframework.compareResults.PageContent
import com.dranenor.commoncardsframework.compareResults.UserResultViewState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext

/**
 * Sends analytic events based on the Compare Results presenter state, as well as user interactions
 * with the card.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class CompareResultsCardAnalytics(
    private val compareResultsAnalytics: CompareResultsAnalytics,
    private val presenter: CompareResultsPresenter,
    private val cardsScrollMonitor: CardsScrollMonitor,
    private val cardsManager: CardsManager,
    dispatcherProvider: DispatcherProvider,
) {
    /**
     * These flags are never reset, so each impression fires at most once for the life of this
     * object.
     */
    private var isFirstTimeViewingLoading: Boolean = true
    private var isFirstTimeViewing: Boolean = true
    val scope = CoroutineScope(dispatcherProvider.default)

    fun setUpAnalytics() {
        val analyticsDispatcher = newSingleThreadContext("CompareResultsCardAnalyticsThread")
        // combine re-emits the latest pair whenever either source changes, so a state change to
        // loaded while the last visibility event is still CardVisible also sends the loaded
        // impression. The thread is closed when this job completes, including cancellation from
        // onStop.
        scope.launch(analyticsDispatcher) {
            cardsScrollMonitor.observeVisibilityEvents()
                .combine(presenter.observeCompareResultsViewState()) { event, state -> event to state }
                .collect { (event, state) ->
                    // Do nothing if the card isn't visible.
                    if (event is CardVisibilityEvent.CardVisible && event.cardType == CardType.CompareResults) {
                        // The event is skipped unless the first page is CompareResultsContent.
                        val page = state.pageContents[0] as? PageContent.CompareResultsContent ?: return@collect
                        // Example: eight page contents give a count of 5.
                        val topFiveCount = state.pageContents.size - 3
                        when (page.userResultViewState) {
                            is UserResultViewState.UserResultLoading -> {
                                if (isFirstTimeViewingLoading) {
                                    compareResultsAnalytics.sendCompareResultsLoadingImpression(topFiveCount)
                                    isFirstTimeViewingLoading = false
                                }
                            }
                            is UserResultViewState.UserResultLoaded -> {
                                if (isFirstTimeViewing) {
                                    compareResultsAnalytics.sendCompareResultsImpression(topFiveCount)
                                    isFirstTimeViewing = false
                                }
                            }
                        }
                    }
                }
        }.invokeOnCompletion { analyticsDispatcher.close() }
    }

    fun onStop() {
        // Cancelling stops the collector; the scope cannot launch again, so a later setUpAnalytics
        // on this instance collects nothing.
        scope.cancel()
    }

    fun sendOfferImpression(offer: ProviderOffer, fragmentTag: String) {
        // Offers with a telephone number report viewPlansOrCall; all others report viewPlans.
        val attribute =
            if (offer.providerTelephone != null) ATTR_VIEW_PLANS_OR_CALL else ATTR_VIEW_PLANS
        compareResultsAnalytics.sendCompareResultsOfferImpression(
            attribute,
            offer.providerId.toString(),
            cardsManager.getCardPosition(fragmentTag)
        )
    }

    fun sendTapPhoneProviderOffer(ispId: String, fragmentTag: String) {
        compareResultsAnalytics.sendTapPhoneProviderOffer(ispId, cardsManager.getCardPosition(fragmentTag))
    }

    fun sendTapWebProviderOffer(ispId: String, fragmentTag: String) {
        compareResultsAnalytics.sendTapWebProviderOffer(ispId, cardsManager.getCardPosition(fragmentTag))
    }

    companion object {
        const val ATTR_VIEW_PLANS_OR_CALL = "viewPlansOrCall"
        const val ATTR_VIEW_PLANS = "viewPlans"
    }
}
