@file:JvmName("GooglePurchaseDataCompat")

package com.dranenor.speedtest.purchase.google

private const val KEY_IN_APP_TOKENS = "purchase/in_app"
private const val KEY_SUBS_TOKENS = "purchase/subs"
private const val KEY_AD_FREE = "purchase/feature.ad_free"
private const val KEY_TRACKING_VERSION = "purchase/v"

@Suppress("DEPRECATION")
private fun GooglePurchaseDataStore.hasPurchaseToken(): Boolean {
    // True when either stored token set holds at least one token; an empty set counts the same as
    // no set.
    val purchaseTokens = retrieveAdsFreePurchaseTokens()
    return when {
        purchaseTokens["feature.ad_free"].isNullOrEmpty() &&
                purchaseTokens["feature.ad_free.sub_yr"].isNullOrEmpty() -> {
            // No purchase token(s) are found for either key
            false
        }
        else -> {
            // Purchase tokens are found for at least one key
            true
        }
    }
}

/**
 * Returns whether the user owns any variation of the ad-free permission.
 *
 * The ad-free entitlement comes either from the legacy stored flag or from any stored
 * purchase token.
 */
@Suppress("DEPRECATION")
fun GooglePurchaseDataStore.isUserAdFree(): Boolean {
    // The legacy flag is read first, so the token sets are only read when the flag is false.
    return getIsUserAdFreeV0() || hasPurchaseToken()
}

fun GooglePurchaseDataStore.useLegacyTracking(): Boolean {
    // A tracking version that was never stored reads as 0, which means legacy tracking. Storing
    // tokens writes 1, and storing the legacy flag writes 0 again.
    return retrieveTrackingVersion() < 1
}
