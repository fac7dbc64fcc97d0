/*
 * Sends the top-outages card's impression, loading and error events through EventLogger for the
 * shared TopOutagesAdapter. Each method builds its parameters with AnalyticsEvents.toEventMap,
 * passing keys and values in alternating order. Every numeric argument is converted to a string
 * first, unlike the Serializable maps used by the compare-results analytics.
 */
package com.dranenor.mobile4.screens.main.maininternet.cards.analytic

import com.dranenor.commoncardsframework.topOutage.TopOutagesAdapter
import com.dranenor.mobile4.app.analytics.AnalyticsEvents
import com.dranenor.tools.logging.EventLogger

class TopOutagesAnalytics : TopOutagesAdapter {

    override fun logImpression(topOutagesCount: Int, ddCompanyIds: String, cardPosition: Int) {
        // The company ids arrive as one string and are sent unchanged alongside the count and the
        // card position.
        EventLogger.logEvent(
            EVENT_TOP_OUTAGES_IMPRESSION, AnalyticsEvents.toEventMap(
                KEY_TOP_OUTAGES_COUNT, topOutagesCount.toString(),
                KEY_DD_COMPANY_IDS, ddCompanyIds,
                KEY_CARD_POSITION, cardPosition.toString()
            )
        )
    }

    override fun logLoadingImpression(cardPosition: Int) {
        EventLogger.logEvent(
            EVENT_TOP_OUTAGES_LOADING,
            AnalyticsEvents.toEventMap(KEY_CARD_POSITION, cardPosition.toString())
        )
    }

    override fun logErrorImpression(cardPosition: Int) {
        EventLogger.logEvent(
            EVENT_TOP_OUTAGES_ERROR,
            AnalyticsEvents.toEventMap(KEY_CARD_POSITION, cardPosition.toString())
        )
    }

    companion object {
        const val EVENT_TOP_OUTAGES_IMPRESSION = "topOutagesImpression"
        const val EVENT_TOP_OUTAGES_ERROR = "topOutagesErrorImpression"
        const val EVENT_TOP_OUTAGES_LOADING = "topOutagesLoadingImpression"

        const val KEY_TOP_OUTAGES_COUNT = "topOutagesCount"
        const val KEY_DD_COMPANY_IDS = "ddCompanyIds"
        const val KEY_CARD_POSITION = "cardPosition"
    }
}
