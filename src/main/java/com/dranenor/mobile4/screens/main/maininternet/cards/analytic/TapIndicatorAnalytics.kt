/*
 * Reports taps on the card's speed and activity indicators, plus one scroll milestone, as
 * EventLogger events for the CardsAnalytics interface. Each tap method sends a fixed event name
 * with no parameters through the private logEvent helper. The methods share no state, so they can
 * be called in any order.
 */
package com.dranenor.mobile4.screens.main.maininternet.cards.analytic

import com.dranenor.tools.logging.EventLogger
import java.io.Serializable

class TapIndicatorAnalytics : CardsAnalytics {

    private fun logEvent(event: String) {
        EventLogger.logEvent(event)
    }

    override fun tapDownloadIndicator() {
        logEvent(EVENT_TAP_DOWNLOAD_INDICATOR)
    }

    override fun tapUploadIndicator() {
        logEvent(EVENT_TAP_UPLOAD_INDICATOR)
    }

    override fun tapPingIndicator() {
        logEvent(EVENT_TAP_PING_INDICATOR)
    }

    override fun tapBrowsingIndicator() {
        logEvent(EVENT_TAP_BROWSING_INDICATOR)
    }

    override fun tapGamingIndicator() {
        logEvent(EVENT_TAP_GAMING_INDICATOR)
    }

    override fun tapStreamingIndicator() {
        logEvent(EVENT_TAP_STREAMING_INDICATOR)
    }

    override fun tapVideoCallingIndicator() {
        logEvent(EVENT_TAP_VIDEO_CALLING_INDICATOR)
    }

    override fun sendScroll90PercentEvent() {
        // This is the only event here with a parameter. The method takes no input, so
        // percent_scrolled is always 90 and the caller decides when that point is reached.
        EventLogger.logEvent(EVENT_SCROLL, mapOf<String, Serializable>(KEY_PERCENT_SCROLLED to 90))
    }

    companion object {

        // Download card indicators
        const val EVENT_TAP_DOWNLOAD_INDICATOR = "tapDownloadIndicator"
        const val EVENT_TAP_UPLOAD_INDICATOR = "tapUploadIndicator"
        const val EVENT_TAP_PING_INDICATOR = "tapPingIndicator"

        // User activity indicators
        const val EVENT_TAP_BROWSING_INDICATOR = "tapBrowsingIndicator"
        const val EVENT_TAP_GAMING_INDICATOR = "tapGamingIndicator"
        const val EVENT_TAP_STREAMING_INDICATOR = "tapStreamingIndicator"
        const val EVENT_TAP_VIDEO_CALLING_INDICATOR = "tapVideoCallingIndicator"
        const val EVENT_SCROLL = "scroll"
        const val KEY_PERCENT_SCROLLED = "percent_scrolled"
    }

}
