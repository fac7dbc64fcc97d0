/*
 * Forwards coverage map and location prompt events from the maps SDK to the app's analytics. It
 * uses AnalyticsEvents.logOpenScreen for screen views and EventLogger.logEvent for plain named
 * events. EventLogger.log is used where an event carries properties. Every method sends one fixed
 * event name and keeps no state, so calls can happen in any order.
 */
package com.dranenor.mobile4.app.data.maps

import com.dranenor.mobile4.app.analytics.AnalyticsEvents
import com.dranenor.speedtest.consumermapssdk.core.ConsumerMapAnalytics
import com.dranenor.speedtest.consumermapssdk.core.CoverageCarrier
import com.dranenor.speedtest.consumermapssdk.prompt.PromptAnalytics
import com.dranenor.tools.logging.EventLogger
import com.dranenor.utils.MapUtils

/**
 * Implements both the map screen analytics and the permission prompt analytics interfaces, so one
 * instance can serve both SDK parts.
 */
class CoverageMapAnalytics : ConsumerMapAnalytics, PromptAnalytics {
    override fun sendOpenMapsScreen() {
        AnalyticsEvents.logOpenScreen("coverageMap")
    }

    override fun sendCoverageMapReady() {
        EventLogger.logEvent("coverageMapDataReady")
    }

    /**
     * Pan and zoom share the event name coverageMapInteraction and differ only in the second
     * argument given to MapUtils.toMap.
     */
    override fun sendMapInteractionPan() {
        val properties : MutableMap<String, String> =
            MapUtils.toMap("coverageMapInteraction", "coverageMapPan")

        EventLogger.log("coverageMapInteraction", properties)
    }

    override fun sendMapInteractionZoom() {
        val properties : MutableMap<String, String> =
            MapUtils.toMap("coverageMapInteraction", "coverageMapZoom")

        EventLogger.log("coverageMapInteraction", properties)
    }

    /**
     * The carrier's id and display name both travel as properties of a single
     * coverageCarrierSelected event, one call per selection.
     */
    override fun sendNewCarrierSelected(carrier: CoverageCarrier) {
        val eventProperties : MutableMap<String, String> =
            MapUtils.toMap("coverageActiveCarrier", carrier.carrierId,
                "coverageActiveCarrierName", carrier.carrierName)

        EventLogger.log("coverageCarrierSelected", eventProperties)
    }

    /**
     * The Allow and DoNotAllow methods for each prompt send sibling event names that differ only
     * in their suffix, so each prompt's outcome can be counted.
     */
    override fun sendEnableForegroundLocationAllow() {
        EventLogger.logEvent("coverageMapsEnableLocPreciseAllow")
    }

    override fun sendEnableForegroundLocationDoNotAllow() {
        EventLogger.logEvent("coverageMapsEnableLocPreciseDoNotAllow")
    }

    override fun sendOpenEnableForegroundLocationScreen() {
        AnalyticsEvents.logOpenScreen("coverageMapsEnableLocPrecise")
    }

    override fun sendOpenEnableBackgroundLocationTutorialScreen() {
        AnalyticsEvents.logOpenScreen("coverageMapsBgLocationModal")
    }

    override fun sendEnableBackgroundLocationTutorialNext() {
        EventLogger.logEvent("coverageMapsBgLocationModalNext")
    }

    override fun sendEnableBackgroundLocationTutorialClose() {
        EventLogger.logEvent("coverageMapsBgLocationModalClose")
    }

    override fun sendEnablePreciseLocationAndBackgroundScanningAllow() {
        EventLogger.logEvent("coverageMapsBgPreciseAllow")
    }

    override fun sendEnablePreciseLocationAndBackgroundScanningDoNotAllow() {
        EventLogger.logEvent("coverageMapsBgPreciseDoNotAllow")
    }

    override fun sendOpenEnablePreciseLocationAndBackgroundScanningScreen() {
        AnalyticsEvents.logOpenScreen("coverageMapsBgPrecise")
    }

    override fun sendOpenEnableBackgroundScanningScreen() {
        AnalyticsEvents.logOpenScreen("coverageMapsEnableBackground")
    }

    override fun sendEnableBackgroundScanningAllow() {
        EventLogger.logEvent("coverageMapsEnableBackgroundAllow")
    }

    override fun sendEnableBackgroundScanningDoNotAllow() {
        EventLogger.logEvent("coverageMapsEnableBackgroundDoNotAllow")
    }

    override fun sendUpgradePreciseLocationAllow() {
        EventLogger.logEvent("coverageMapsUpgradePreciseAllow")
    }

    override fun sendUpgradePreciseLocationDoNotAllow() {
        EventLogger.logEvent("coverageMapsUpgradePreciseDoNotAllow")
    }

    override fun sendOpenUpgradePreciseLocationScreen() {
        AnalyticsEvents.logOpenScreen("coverageMapsUpgradePrecise")
    }

    /**
     * Unlike the screen views above, the drawer opening is logged as an event with a screen
     * property rather than through logOpenScreen.
     */
    override fun sendOpenMapsDrawer() {
        EventLogger.log("openDrawer", mapOf("screen" to "coverageMap"))
    }
}
