/*
 * Logs VPN and purchase events to O2EventLog under fixed event names, each through a stateless
 * @JvmStatic method so Java callers can reach them without the object instance. Only the two
 * failure trackers attach attributes to their events.
 */
package com.dranenor.mobile4.screens.main.vpn

import com.dranenor.mobile4.app.analytics.AnalyticsDefs
import com.dranenor.speedtest.purchase.PurchaseStatusLabels
import com.dranenor.tools.logging.O2EventLog
import com.dranenor.utils.CollectionUtils

object VpnAnalytics {

    /**
     * Turns a billing error code into its readable status label via PurchaseStatusLabels, so the
     * failure attribute carries a label rather than the raw integer.
     */
    private fun getPurchaseFailedValue(billingErrorConst: Int): String {
        return PurchaseStatusLabels.toStatusLabel(billingErrorConst)
    }

    @JvmStatic
    fun trackAdFreePurchaseFailed(detailedLog: String?) {
        // The detailed log text goes under the key message and may be null.
        val map = CollectionUtils.toMap<String?>("message", detailedLog)
        O2EventLog.addEvent("removeAdsFailure", map)
    }

    @JvmStatic
    fun trackDownloadIpVanishClicked() {
        O2EventLog.addEvent("tapDownloadVPN")
    }

    @JvmStatic
    fun trackPurchaseModalCanceled() {
        O2EventLog.addEvent("purchaseInfoModalCancel")
    }

    @JvmStatic
    fun trackPurchaseModalDismissed() {
        O2EventLog.addEvent("purchaseInfoModalDismiss")
    }

    @JvmStatic
    fun trackPurchaseModalOpened() {
        O2EventLog.addEvent("purchaseInfoModal")
    }

    @JvmStatic
    fun trackUpgradeNowClicked() {
        O2EventLog.addEvent("purchaseInfoModalUpgradeNow")
    }

    @JvmStatic
    fun trackVpnPremiumPurchaseFailed(billingErrorConst: Int) {
        O2EventLog.addEvent(
            "premiumVPNFailure",
            AnalyticsDefs.attrMapOf(
                "premiumVPNFailCause",
                getPurchaseFailedValue(billingErrorConst)
            )
        )
    }

    @JvmStatic
    fun trackVpnPremiumPurchaseSuccessful() {
        O2EventLog.addEvent("premiumVPNPurchase")
    }
}
