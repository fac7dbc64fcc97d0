package com.dranenor.mobile4.app.data.maps

import com.dranenor.mobile4.app.analytics.AnalyticsEvents
import com.dranenor.speedtest.consumermapssdk.core.Carrier
import com.dranenor.speedtest.consumermapssdk.core.MapAnalyticsListener
import com.dranenor.speedtest.consumermapssdk.prompt.PromptAnalytics
import com.dranenor.tools.logging.EventLogger
import com.dranenor.utils.MapUtils

/**
 * Screen views go through AnalyticsEvents.logOpenScreen. Actions and choices go through
 * EventLogger with the names below.
 */
class CoverageMapAnalytics : MapAnalyticsListener, PromptAnalytics {
    override fun logMapOpened() {
        AnalyticsEvents.logOpenScreen("coverageMap")
    }

    override fun logDataReady() {
        EventLogger.log("coverageMapDataReady")
    }

    /**
     * Pan and zoom share the coverageMapInteraction event name. Only the property value tells them
     * apart, so both must keep the same event name.
     */
    override fun logPan() {
        val properties : MutableMap<String, String> =
            MapUtils.toMap("coverageMapInteraction", "coverageMapPan")

        EventLogger.log("coverageMapInteraction", properties)
    }

    override fun logZoom() {
        val properties : MutableMap<String, String> =
            MapUtils.toMap("coverageMapInteraction", "coverageMapZoom")

        EventLogger.log("coverageMapInteraction", properties)
    }

    /**
     * Logs both carrier id and name so the selection can be read even when ids change meaning.
     */
    override fun logCarrierSelected(carrier: Carrier) {
        val eventProperties : MutableMap<String, String> =
            MapUtils.toMap("coverageActiveCarrier", carrier.id,
                "coverageActiveCarrierName", carrier.name)

        EventLogger.log("coverageCarrierSelected", eventProperties)
    }

    override fun logEnableLocPreciseAllowed() {
        EventLogger.log("coverageMapsEnableLocPreciseAllow")
    }

    override fun logEnableLocPreciseDenied() {
        EventLogger.log("coverageMapsEnableLocPreciseDoNotAllow")
    }

    override fun logEnableLocPreciseOpened() {
        AnalyticsEvents.logOpenScreen("coverageMapsEnableLocPrecise")
    }

    override fun logBgLocationModalOpened() {
        AnalyticsEvents.logOpenScreen("coverageMapsBgLocationModal")
    }

    override fun logBgLocationModalNext() {
        EventLogger.log("coverageMapsBgLocationModalNext")
    }

    override fun logBgLocationModalClose() {
        EventLogger.log("coverageMapsBgLocationModalClose")
    }

    override fun logBgPreciseAllowed() {
        EventLogger.log("coverageMapsBgPreciseAllow")
    }

    override fun logBgPreciseDenied() {
        EventLogger.log("coverageMapsBgPreciseDoNotAllow")
    }

    override fun logBgPreciseOpened() {
        AnalyticsEvents.logOpenScreen("coverageMapsBgPrecise")
    }

    override fun logEnableBackgroundOpened() {
        AnalyticsEvents.logOpenScreen("coverageMapsEnableBackground")
    }

    override fun logEnableBackgroundAllowed() {
        EventLogger.log("coverageMapsEnableBackgroundAllow")
    }

    override fun logEnableBackgroundDenied() {
        EventLogger.log("coverageMapsEnableBackgroundDoNotAllow")
    }

    override fun logUpgradePreciseAllowed() {
        EventLogger.log("coverageMapsUpgradePreciseAllow")
    }

    override fun logUpgradePreciseDenied() {
        EventLogger.log("coverageMapsUpgradePreciseDoNotAllow")
    }

    override fun logUpgradePreciseOpened() {
        AnalyticsEvents.logOpenScreen("coverageMapsUpgradePrecise")
    }

    override fun logDrawerOpened() {
        // Uses the generic openDrawer event tagged with this screen, rather than an event specific
        // to coverage maps.
        EventLogger.log("openDrawer", mapOf("screen" to "coverageMap"))
    }
}
