package com.dranenor.speedtest.purchase.google

import android.content.SharedPreferences

private const val KEY_IN_APP_TOKENS = "purchase/in_app"
private const val KEY_SUBS_TOKENS = "purchase/subs"
private const val KEY_AD_FREE = "purchase/feature.ad_free"
private const val KEY_TRACKING_VERSION = "purchase/v"

/**
 * Store ad free purchase tokens.
 *
 * This is a class that will store the Ad free purchase tokens from google.
 */
class GooglePurchaseDataStoreImpl(private val prefs: SharedPreferences) : GooglePurchaseDataStore {

    /**
     * Keys match those read by hasPurchaseToken and storeAdsFreePurchaseTokens. A missing
     * preference yields an empty set, so neither value is null here.
     */
    override fun retrieveAdsFreePurchaseTokens(): Map<String, Set<String>> {
        return mapOf(
            "feature.ad_free" to checkNotNull(prefs.getStringSet(KEY_IN_APP_TOKENS, emptySet())),
            "feature.ad_free.sub_yr" to checkNotNull(prefs.getStringSet(KEY_SUBS_TOKENS, emptySet())),
        )
    }

    override fun retrieveTrackingVersion(): Int {
        return prefs.getInt(KEY_TRACKING_VERSION, 0)
    }

    /**
     * Merges incoming tokens into the stored ones and never removes any. Because these are sets,
     * duplicates collapse: stored {a} plus incoming {a, b} gives {a, b}.
     */
    override fun storeAdsFreePurchaseTokens(purchaseTokens: Map<String, Set<String>>) {
        // Copy the stored set: the instance returned by SharedPreferences must not be modified
        fun storedPurchaseTokens(key: String): MutableSet<String> =
            checkNotNull(prefs.getStringSet(key, mutableSetOf())).toMutableSet()
        val inAppsSet = storedPurchaseTokens(KEY_IN_APP_TOKENS)
        val subsSet = storedPurchaseTokens(KEY_SUBS_TOKENS)
        // A key missing from the input adds nothing, so the stored set for that key is written
        // back unchanged.
        inAppsSet.addAll(purchaseTokens["feature.ad_free"] ?: emptySet())
        subsSet.addAll(purchaseTokens["feature.ad_free.sub_yr"] ?: emptySet())
        // The version and both sets go in one edit, so they are written together. apply() writes
        // asynchronously.
        prefs.edit()
            .putInt(KEY_TRACKING_VERSION, 1)
            .putStringSet(KEY_IN_APP_TOKENS, inAppsSet)
            .putStringSet(KEY_SUBS_TOKENS, subsSet)
            .apply()
    }

    @Deprecated(
        "version 4.4.11 and below used this to check the ad-free status. You should not call this " +
            "function. Instead call isUserAdFree() from Kotlin or PurchaseDataCompat.isUserAdFree() " +
            "from Java.",
        replaceWith = ReplaceWith("isUserAdFree()"),
    )
    /**
     * Defaults to false when the flag was never stored.
     */
    override fun getIsUserAdFreeV0(): Boolean =
        prefs.getBoolean(KEY_AD_FREE, false)

    /**
     * The flag is set and the version reset to 0, but stored tokens are kept.
     */
    override fun storeLegacyAdFreeState(isAdFree: Boolean) {
        prefs.edit()
            .putBoolean(KEY_AD_FREE, isAdFree)
            // Always set tracking version to none to indicate that the stored state is
            // purchaseTokens, if there are any, no longer should be respected.
            .putInt(KEY_TRACKING_VERSION, 0)
            .apply()
    }
}
