@file:JvmName("GooglePurchaseUtilsKt")

package com.dranenor.speedtest.purchase.google

private const val AD_FREE_KEY = "purchase/feature.ad_free"
private const val VERSION_KEY = "purchase/v"
private const val IN_APP_KEY = "purchase/in_app"
private const val SUBS_KEY = "purchase/subs"

/**
 * True when either the in-app token set or the yearly subscription token set is non-empty. A
 * missing key counts as empty.
 */
private fun hasAdFreeEntitlement(purchaseData: PurchaseData): Boolean {
    val purchaseTokens = purchaseData.getPurchaseTokens()
    val inAppPurchases = purchaseTokens["feature.ad_free"]
    if (inAppPurchases.isNullOrEmpty()) {
        val subsPurchases = purchaseTokens["feature.ad_free.sub_yr"]
        if (subsPurchases.isNullOrEmpty()) {
            return false
        }
    }
    return true
}

/**
 * Determines if the user has purchased the ad free product or not.
 */
fun PurchaseData.isUserAdFree(): Boolean {
    // The legacy boolean is checked first, so a state saved before version 1 still counts as ad
    // free.
    return isAdFree || hasAdFreeEntitlement(this)
}

/**
 * Determines if the saved purchases use the legacy version (below 1).
 */
fun PurchaseData.isVersionBelowOne(): Boolean = version < 1
