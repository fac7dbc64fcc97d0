/*
 * Turns compare-results card callbacks from the shared card framework into named EventLogger
 * events, most of them with a map of Serializable parameters. Each method builds its own map from
 * its arguments and the fixed keys in the companion object, then makes one logEvent call. The
 * class holds no state, so its methods can be called in any order. Optional values are added only
 * when present. The failure call drops a null status code or message, and the two impression
 * methods leave out an offer count that marks it as unset.
 */
package com.dranenor.mobile4.screens.main.maininternet.cards.analytic

import com.dranenor.commoncardsframework.compareResults.CompareResultsAdapter
import com.dranenor.tools.logging.EventLogger
import java.io.Serializable

class CompareResultsAnalytics : CompareResultsAdapter {

    override fun logFailure(
        countryId: String,
        regionId: String,
        cityId: String,
        httpResponseStatusCode: Int?,
        exceptionMessage: String?,
    ) {
        // Location ids are always sent. The optional fields below are added only when non-null, so
        // a missing value means the key is absent rather than holding null.
        val params = mutableMapOf<String, Serializable>(
            KEY_COUNTRY_ID to countryId,
            KEY_REGION_ID to regionId,
            KEY_CITY_ID to cityId,
        )
        httpResponseStatusCode?.let { params[KEY_HTTP_RESPONSE_STATUS_CODE] = it }
        // take keeps at most the first 100 characters, so a 250-character message is sent as its
        // first 100 and a shorter one is sent unchanged.
        exceptionMessage?.take(MAX_EXCEPTION_MESSAGE_LENGTH)?.let { params[KEY_EXCEPTION] = it }
        EventLogger.logEvent(EVENT_COMPARE_SPEED_FAILURE, params)
    }

    override fun logOfferImpression(availableActions: String, ispId: String, cardPosition: Int) {
        EventLogger.logEvent(
            EVENT_COMPARE_SPEED_OFFER_IMPRESSION,
            mapOf<String, Serializable>(
                KEY_AVAILABLE_ACTIONS to availableActions,
                KEY_ISP_ID to ispId,
                KEY_CARD_POSITION to cardPosition
            )
        )
    }

    override fun logImpression(offerCount: Int, cardPosition: Int) {
        // Only exactly -1 counts as unset, and then the event goes out with no parameters at all,
        // not even the card position.
        if (offerCount == UNSET_INT) {
            EventLogger.logEvent(EVENT_COMPARE_SPEED_IMPRESSION)
        } else {
            EventLogger.logEvent(
                EVENT_COMPARE_SPEED_IMPRESSION,
                mapOf<String, Serializable>(
                    KEY_OFFER_COUNT to offerCount,
                    KEY_CARD_POSITION to cardPosition
                )
            )
        }
    }

    override fun logLoadingImpression(offerCount: Int, cardPosition: Int) {
        // The card position is always present. The offer count is added only when it is zero or
        // more, so the tracker's -1 for error, no-data or loading providers leaves it out.
        val params = mutableMapOf<String, Serializable>(KEY_CARD_POSITION to cardPosition)
        if (offerCount >= 0) {
            params[KEY_OFFER_COUNT] = offerCount
        }
        EventLogger.logEvent(EVENT_COMPARE_SPEED_LOADING_IMPRESSION, params)
    }

    /**
     * Uses the same event name as logNoDataImpression. The two are told apart only by the uxState
     * value, which is error here and noData there.
     */
    override fun logEmptyImpression(cardPosition: Int) {
        EventLogger.logEvent(
            EVENT_COMPARE_SPEED_EMPTY_IMPRESSION,
            mapOf<String, Serializable>(
                KEY_UX_STATE to UX_STATE_ERROR,
                KEY_CARD_POSITION to cardPosition
            )
        )
    }

    override fun logNoDataImpression(cardPosition: Int) {
        EventLogger.logEvent(
            EVENT_COMPARE_SPEED_EMPTY_IMPRESSION,
            mapOf<String, Serializable>(
                KEY_UX_STATE to UX_STATE_NO_DATA,
                KEY_CARD_POSITION to cardPosition
            )
        )
    }

    override fun logPhoneOfferTap(ispId: String, cardPosition: Int) {
        EventLogger.logEvent(
            EVENT_TAP_PHONE_PROVIDER_OFFER, mapOf<String, Serializable>(
                KEY_ISP_ID to ispId,
                KEY_CARD_POSITION to cardPosition
            )
        )
    }

    override fun logWebOfferTap(ispId: String, cardPosition: Int) {
        EventLogger.logEvent(
            EVENT_TAP_WEB_PROVIDER_OFFER, mapOf<String, Serializable>(
                KEY_ISP_ID to ispId,
                KEY_CARD_POSITION to cardPosition
            )
        )
    }

    companion object {

        private const val EVENT_COMPARE_SPEED_EMPTY_IMPRESSION = "compareSpeedEmptyImpression"
        private const val EVENT_COMPARE_SPEED_LOADING_IMPRESSION = "compareSpeedLoadingImpression"
        private const val EVENT_COMPARE_SPEED_IMPRESSION = "compareSpeedImpression"
        private const val EVENT_COMPARE_SPEED_OFFER_IMPRESSION = "compareSpeedOfferImpression"
        private const val EVENT_TAP_PHONE_PROVIDER_OFFER = "tapPhoneProviderOffer"
        private const val EVENT_TAP_WEB_PROVIDER_OFFER = "tapWebProviderOffer"
        private const val EVENT_COMPARE_SPEED_FAILURE = "compareSpeedFailure"

        private const val KEY_OFFER_COUNT = "offerCount"
        private const val KEY_AVAILABLE_ACTIONS = "availableActions"
        private const val KEY_ISP_ID = "ispId"
        private const val KEY_CARD_POSITION = "cardPosition"
        private const val KEY_HTTP_RESPONSE_STATUS_CODE = "httpResponseStatusCode"
        private const val KEY_EXCEPTION = "exception"
        private const val KEY_COUNTRY_ID = "countryId"
        private const val KEY_REGION_ID = "regionId"
        private const val KEY_CITY_ID = "cityId"
        private const val KEY_UX_STATE = "uxState"

        /**
         * logImpression compares against this value, while logLoadingImpression tests for any
         * negative count instead.
         */
        private const val UNSET_INT = -1

        private const val UX_STATE_NO_DATA = "noData"
        private const val UX_STATE_ERROR = "error"

        private const val MAX_EXCEPTION_MESSAGE_LENGTH = 100
    }
}
