package com.dranenor.mobile4.app.data.maps

import com.dranenor.mobile4.app.analytics.AnalyticsDefs
import com.dranenor.speedtest.consumermapssdk.core.ConsumerMapAnalytics
import com.dranenor.speedtest.consumermapssdk.core.CoverageCarrier
import com.dranenor.speedtest.consumermapssdk.prompt.PromptAnalytics
import com.dranenor.tools.logging.O2EventLog
import com.dranenor.utils.CollectionUtils

/**
 * Global Coverage Maps analytics implementation for O2's central event logs.
 *
 * Implements both [ConsumerMapAnalytics] and [PromptAnalytics] in one place.
 */
class MapsAnalyticsImpl : ConsumerMapAnalytics, PromptAnalytics {
  /**
   * Sends event when O2 Map Tab is opened.
   *
   * - `screenName`: "coverageMap"
   */
  override fun sendOpenMapsScreen() {
    AnalyticsDefs.sendOpenScreenEvent("coverageMap")
  }

  /**
   * Sends event when O2 Map Drawer is opened.
   *
   * - `screen`: "coverageMap"
   */
  override fun sendOpenMapsDrawer() {
    // This goes through O2EventLog with a "screen" parameter rather than through
    // sendOpenScreenEvent, which the map tab uses.
    O2EventLog.addEvent("openDrawer", mapOf("screen" to "coverageMap"))
  }

  /**
   * Sends event when Map data is ready to display in the view.
   *
   * - `coverageMapDataReady`
   */
  override fun sendCoverageMapReady() {
    O2EventLog.addEvent("coverageMapDataReady")
  }

  /**
   * Sends event when a new carrier is selected.
   *
   * - `coverageCarrierSelected`
   * - `coverageActiveCarrier` / `coverageActiveCarrierName` - id and name of the [newly][CoverageCarrier] selected carrier
   */
  override fun sendNewCarrierSelected(carrier: CoverageCarrier) {
    // The arguments alternate between keys and values. The carrier id goes in as the Double held
    // by CoverageCarrier.
    O2EventLog.addEvent(
      "coverageCarrierSelected",
      CollectionUtils.toMap(
        "coverageActiveCarrier",
        carrier.carrierId,
        "coverageActiveCarrierName",
        carrier.carrierName,
      ),
    )
  }

  /**
   * Sends event when user panned the map.
   *
   * - `coverageMapInteraction`
   */
  override fun sendMapInteractionPan() {
    // Pan and zoom share the event name "coverageMapInteraction"; only the parameter value
    // ("coverageMapPan" or "coverageMapZoom") tells them apart.
    O2EventLog.addEvent("coverageMapInteraction", CollectionUtils.toMap("coverageMapInteraction", "coverageMapPan"))
  }

  /**
   * Sends event when user zoomed the map.
   *
   * - `coverageMapInteraction`
   */
  override fun sendMapInteractionZoom() {
    O2EventLog.addEvent("coverageMapInteraction", CollectionUtils.toMap("coverageMapInteraction", "coverageMapZoom"))
  }

  /**
   * Each prompt screen is logged as an open-screen event, and each button choice as a plain event
   * with no parameters. The button events reuse the screen name as a prefix, e.g.
   * "coverageMapsEnableLocPrecise" plus "Allow" or "DoNotAllow". Keep the names fixed so the three
   * events of one prompt can still be grouped together.
   */
  override fun sendOpenEnableForegroundLocationScreen() {
    AnalyticsDefs.sendOpenScreenEvent("coverageMapsEnableLocPrecise")
  }

  override fun sendEnableForegroundLocationAllow() {
    O2EventLog.addEvent("coverageMapsEnableLocPreciseAllow")
  }

  override fun sendEnableForegroundLocationDoNotAllow() {
    O2EventLog.addEvent("coverageMapsEnableLocPreciseDoNotAllow")
  }

  override fun sendOpenEnablePreciseLocationAndBackgroundScanningScreen() {
    AnalyticsDefs.sendOpenScreenEvent("coverageMapsBgPrecise")
  }

  override fun sendEnablePreciseLocationAndBackgroundScanningAllow() {
    O2EventLog.addEvent("coverageMapsBgPreciseAllow")
  }

  override fun sendEnablePreciseLocationAndBackgroundScanningDoNotAllow() {
    O2EventLog.addEvent("coverageMapsBgPreciseDoNotAllow")
  }

  override fun sendOpenUpgradePreciseLocationScreen() {
    AnalyticsDefs.sendOpenScreenEvent("coverageMapsUpgradePrecise")
  }

  override fun sendUpgradePreciseLocationAllow() {
    O2EventLog.addEvent("coverageMapsUpgradePreciseAllow")
  }

  override fun sendUpgradePreciseLocationDoNotAllow() {
    O2EventLog.addEvent("coverageMapsUpgradePreciseDoNotAllow")
  }

  /**
   * Unlike the other prompts, this tutorial screen reports "Next" and "Close" instead of "Allow"
   * and "DoNotAllow".
   */
  override fun sendOpenEnableBackgroundLocationTutorialScreen() {
    AnalyticsDefs.sendOpenScreenEvent("coverageMapsBgLocationModal")
  }

  override fun sendEnableBackgroundLocationTutorialNext() {
    O2EventLog.addEvent("coverageMapsBgLocationModalNext")
  }

  override fun sendEnableBackgroundLocationTutorialClose() {
    O2EventLog.addEvent("coverageMapsBgLocationModalClose")
  }

  override fun sendOpenEnableBackgroundScanningScreen() {
    AnalyticsDefs.sendOpenScreenEvent("coverageMapsEnableBackground")
  }

  override fun sendEnableBackgroundScanningAllow() {
    O2EventLog.addEvent("coverageMapsEnableBackgroundAllow")
  }

  override fun sendEnableBackgroundScanningDoNotAllow() {
    O2EventLog.addEvent("coverageMapsEnableBackgroundDoNotAllow")
  }
}
