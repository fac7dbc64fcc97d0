package com.dranenor.mobile4.app.analytics

import com.dranenor.mobile4.screens.welcome.WelcomeEvents.AnalyticsEvent
import com.dranenor.mobile4.screens.welcome.WelcomeEvents.AnalyticsEvent.ScreenImpression
import com.dranenor.tools.logging.EventLogger

/**
 * The welcome flow's event tracker (WelcomeActivity calls it statically): each event goes to the
 * app's event log under its name with its attributes.
 */
interface AnalyticsTracker {

    companion object {
        const val TRACKING_ENABLED = "trackingEnabled"

        @JvmStatic
        fun trackEvent(event: AnalyticsEvent) {
            EventLogger.logEvent(event.name, event.attributes)
        }

        /**
         * A page impression that also says whether the user's tracking choice was on when the page
         * showed.
         */
        @JvmStatic
        fun trackScreenImpression(type: ScreenImpression.AnalyticsType, analyticsEnabled: Boolean) {
            val event = ScreenImpression(type)
            EventLogger.logEvent(event.name, event.attributes + (TRACKING_ENABLED to analyticsEnabled))
        }
    }
}
