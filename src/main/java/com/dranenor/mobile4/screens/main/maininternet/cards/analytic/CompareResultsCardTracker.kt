/*
 * Reports compare-results impressions through a CompareResultsAdapter by watching card visibility
 * together with the presenter's view state. It also forwards offer taps along with the card's
 * current position. trackCardImpressions pairs the two flows on a dedicated thread. While the
 * compare-results card is visible, it logs one loading impression and then one final impression,
 * guarded by two instance flags. The tap methods run on the caller's thread and only look up the
 * position from the CardsManager. cancelCollection stops the collection, which also frees its
 * thread.
 */
package com.dranenor.mobile4.screens.main.maininternet.cards.analytic

import com.dranenor.commoncardsframework.compareResults.CompareResultsAdapter
import com.dranenor.commoncardsframework.compareResults.CompareResultsContent
import com.dranenor.commoncardsframework.compareResults.CompareResultsPresenter
import com.dranenor.commoncardsframework.compareResults.ProviderOffer
import com.dranenor.commoncardsframework.compareResults.ProvidersViewState
import com.dranenor.commoncardsframework.compareResults.UserResultViewState
import com.dranenor.commoncardsframework.mainview.CardType
import com.dranenor.commoncardsframework.mainview.CardsManager
import com.dranenor.mobile4.app.data.DispatcherProvider
import com.dranenor.mobile4.screens.main.maininternet.cards.CardVisibilityEvent
import com.dranenor.mobile4.screens.main.maininternet.cards.CardsScrollMonitor
import com.dranenor.mobile4.screens.main.maininternet.cards.fragments.pageContentsList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext

class CompareResultsCardTracker(private val compareResultsAnalytics: CompareResultsAdapter,
                                private val presenter: CompareResultsPresenter,
                                private val cardsScrollMonitor: CardsScrollMonitor,
                                private val cardsManager: CardsManager,
                                dispatcherProvider: DispatcherProvider) {

    /**
     * Every collection launched by trackCardImpressions lives in this scope. Once cancelCollection
     * cancels it, later launches in it do not run their bodies.
     */
    val scope = CoroutineScope(dispatcherProvider.default)

    fun cancelCollection() {
        scope.cancel()
    }

    fun logViewPlansTap(offer: ProviderOffer, fragmentTag: String) {
        // A non-null providerTelephone selects viewPlansOrCall as the availableActions value.
        // Otherwise viewPlans is sent.
        val actionType = if (offer.providerTelephone != null)
            VIEW_PLANS_OR_CALL_EVENT
        else
            VIEW_PLANS_EVENT

        compareResultsAnalytics
            .logOfferImpression(
                actionType,
                offer.providerId.toString(),
                cardsManager.getCardPosition(fragmentTag)
            )
    }

    fun logPhoneProviderTap(ispId: String, fragmentTag: String) {
        compareResultsAnalytics.logPhoneOfferTap(ispId, cardsManager.getCardPosition(fragmentTag))
    }

    fun logWebProviderTap(ispId: String, fragmentTag: String) {
        compareResultsAnalytics.logWebOfferTap(ispId, cardsManager.getCardPosition(fragmentTag))
    }

    fun trackCardImpressions(cardId: String) {
        // Each call creates its own single-thread context, which invokeOnCompletion closes when
        // the job ends or is cancelled. Calling this repeatedly therefore starts one thread and
        // one collector per call.
        val analyticsContext = newSingleThreadContext("CompareResultsCardAnalyticsThread")
        scope.launch(
            analyticsContext
        ) {
            // combine emits only after both flows have produced a value, then again whenever
            // either one changes, pairing the latest visibility event with the latest view state.
            cardsScrollMonitor.observeVisibilityEvents().combine(presenter.observeCompareResultsViewState()) { state, viewState -> state to viewState }
                .collect { pair ->
                    val (state, viewState) = pair

                    if (state is CardVisibilityEvent.CardVisible) {
                        if (state.cardType == CardType.CompareResults) {
                            val cardPosition = cardsManager.getCardPosition(cardId)

                            // Only the first page entry is inspected. An empty list gives null,
                            // and the is-check below then skips the emission.
                            val compareResultsContent = viewState.pageContentsList.firstOrNull()

                            if (compareResultsContent is CompareResultsContent.CompareResultsLoaded) {

                                // This branch is tested before the final-impression branch, so one
                                // emission logs at most one event. Once awaitingCompareImpression
                                // is false, loading states fall through without logging.
                                if (awaitingCompareImpression &&
                                    compareResultsContent.userResultViewState is UserResultViewState.UserResultLoading) {
                                    // Log one impression event on CompareResults mount

                                    when (compareResultsContent.providersViewState) {
                                        is ProvidersViewState.ProvidersError,
                                        is ProvidersViewState.ProvidersLoading,
                                        is ProvidersViewState.ProvidersNoData -> {
                                            // always pass -1, no offers to show when error, no data or loading
                                            compareResultsAnalytics.logLoadingImpression(
                                                -1, cardPosition
                                            )
                                        }

                                        is ProvidersViewState.ProvidersLoaded -> {
                                            // The offer count is the page list size minus 3; for
                                            // example, 8 entries give 5.
                                            val count = viewState.pageContentsList.size - 3
                                            compareResultsAnalytics.logLoadingImpression(
                                                count,
                                                cardPosition
                                            )
                                        }
                                    }
                                    // Cleared whatever the providers state was, so the loading
                                    // impression is not repeated on later emissions or when the
                                    // card scrolls back into view.
                                    awaitingCompareImpression = false
                                } else if (awaitingOfferImpression &&
                                    compareResultsContent.userResultViewState is UserResultViewState.UserResultLoaded) {
                                    // Log one impression event when all fields are fully loaded

                                    when (compareResultsContent.providersViewState) {
                                        is ProvidersViewState.ProvidersError -> {
                                            // Each terminal providers state clears the flag before
                                            // logging. ProvidersLoading falls to the else branch
                                            // and leaves the flag set, so a later emission can
                                            // still log.
                                            awaitingOfferImpression = false
                                            compareResultsAnalytics.logEmptyImpression(cardPosition)
                                        }

                                        is ProvidersViewState.ProvidersNoData -> {
                                            awaitingOfferImpression = false
                                            compareResultsAnalytics.logNoDataImpression(cardPosition)
                                        }

                                        is ProvidersViewState.ProvidersLoaded -> {
                                            awaitingOfferImpression = false
                                            // In case there are fewer offers than the limit, make
                                            // sure that the offer count reflects the correct value
                                            val count =
                                                viewState.pageContentsList.size - 3
                                            // Uses the same size-minus-3 count as the loading
                                            // branch; for example, 4 entries give 1.
                                            compareResultsAnalytics.logImpression(count, cardPosition)
                                        }

                                        else -> { /* Keep waiting */}
                                    }
                                }
                            }
                        }
                    }
                }
        }.invokeOnCompletion { analyticsContext.close() }
    }

    companion object {
        const val VIEW_PLANS_EVENT = "viewPlans"
        const val VIEW_PLANS_OR_CALL_EVENT = "viewPlansOrCall"
    }

    /**
     * Shared by every collector this instance starts and never reset in this class, so each
     * impression kind is reported once per tracker rather than once per visibility event.
     */
    private var awaitingCompareImpression = true
    private var awaitingOfferImpression = true
}
