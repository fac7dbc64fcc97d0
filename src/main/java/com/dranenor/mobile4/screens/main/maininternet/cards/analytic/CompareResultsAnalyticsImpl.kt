/*
 * Maps each compare-results analytics callback to one named event on O2EventLog. Its arguments are
 * passed as an attribute map keyed by the companion constants. sendCompareResultNotDisplayed is
 * the only call that sends no attributes. Each loading or loaded impression carries just the offer
 * count, while offer impressions and taps carry the provider id and card position.
 */
package com.dranenor.mobile4.screens.main.maininternet.cards.analytic

import com.dranenor.commoncardsframework.compareResults.CompareResultsAnalytics
import com.dranenor.tools.logging.O2EventLog

class CompareResultsAnalyticsImpl : CompareResultsAnalytics {
    override fun sendCompareResultNotDisplayed() {
        O2EventLog.addEvent(EVENT_COMPARE_RESULTS_NOT_DISPLAYED)
    }

    override fun sendCompareResultsImpression(offerCount: Int) {
        // The count is passed as an Int value under the offerCount key, not converted to a string.
        val map = mapOf(
            ATTR_OFFER_COUNT to offerCount
        )
        O2EventLog.addEvent(EVENT_COMPARE_RESULTS_IMPRESSION, map)
    }

    override fun sendCompareResultsLoadingImpression(offerCount: Int) {
        val map = mapOf(
            ATTR_OFFER_COUNT to offerCount
        )
        O2EventLog.addEvent(EVENT_COMPARE_RESULTS_LOADING_IMPRESSION, map)
    }

    /**
     * availableActions is one of the strings chosen by the caller, such as the view-plans
     * attributes in CompareResultsCardAnalytics.
     */
    override fun sendCompareResultsOfferImpression(availableActions: String, ispId: String, cardPosition: Int) {
        val map = mapOf(
            ATTR_AVAILABLE_ACTIONS to availableActions,
            ATTR_ISP_ID to ispId,
            ATTR_CARD_POSITION to cardPosition
        )
        O2EventLog.addEvent(EVENT_COMPARE_RESULTS_OFFER_IMPRESSION, map)
    }

    /**
     * The phone and web tap events share the same attributes and differ only in event name.
     */
    override fun sendTapPhoneProviderOffer(ispId: String, cardPosition: Int) {
        val map = mapOf(
            ATTR_ISP_ID to ispId,
            ATTR_CARD_POSITION to cardPosition
        )
        O2EventLog.addEvent(EVENT_TAP_PHONE_PROVIDER_OFFER, map)
    }

    override fun sendTapWebProviderOffer(ispId: String, cardPosition: Int) {
        val map = mapOf(
            ATTR_ISP_ID to ispId,
            ATTR_CARD_POSITION to cardPosition
        )
        O2EventLog.addEvent(EVENT_TAP_WEB_PROVIDER_OFFER, map)
    }

    /**
     * These strings are the names and keys that reach the event log, so renaming one changes what
     * gets reported.
     */
    companion object {
        private const val EVENT_COMPARE_RESULTS_IMPRESSION = "compareResultImpression"
        private const val EVENT_TAP_PHONE_PROVIDER_OFFER = "tapPhoneProviderOffer"
        private const val EVENT_TAP_WEB_PROVIDER_OFFER = "tapWebProviderOffer"
        private const val EVENT_COMPARE_RESULTS_OFFER_IMPRESSION = "compareResultOfferImpression"
        private const val EVENT_COMPARE_RESULTS_NOT_DISPLAYED = "compareResultNotDisplayed"
        private const val EVENT_COMPARE_RESULTS_LOADING_IMPRESSION = "compareResultLoadingImpression"

        private const val ATTR_AVAILABLE_ACTIONS = "availableActions"
        private const val ATTR_OFFER_COUNT = "offerCount"
        private const val ATTR_ISP_ID = "ispId"
        private const val ATTR_CARD_POSITION = "cardPosition"
    }
}
