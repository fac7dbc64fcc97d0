/*
 * Persists purchase state in SharedPreferences under two schemes: a legacy ad-free flag written
 * with version 0, and in-app and yearly-subscription token sets written with version 1. The
 * version key records which scheme wrote last, and tokens are read back under the same product ids
 * they were saved with.
 */
package com.dranenor.speedtest.purchase.google

import android.content.SharedPreferences
import kotlin.collections.emptySet

/**
 * [PurchaseData] stored in [SharedPreferences].
 */
class SharedPreferencesPurchaseData(private val prefs: SharedPreferences) : PurchaseData {

    /**
     * Defaults to 0 when the key is absent, so preferences that were never written read like
     * legacy data.
     */
    override val version: Int
        get() = prefs.getInt("purchase/v", 0)

    /**
     * Merges rather than replaces, so tokens are only added and never removed. For example, stored
     * in-app {a} plus incoming {b} leaves {a, b}. A product id missing from the map adds nothing,
     * and any other ids in the map are ignored.
     */
    override fun savePurchaseTokens(purchaseTokens: Map<String, Set<String>>) {
        // Sets returned by SharedPreferences must not be modified, so copies are merged and stored
        val inAppTokens = checkNotNull(prefs.getStringSet("purchase/in_app", LinkedHashSet())).toMutableSet()
        val subsTokens = checkNotNull(prefs.getStringSet("purchase/subs", LinkedHashSet())).toMutableSet()
        inAppTokens.addAll(purchaseTokens["feature.ad_free"] ?: emptySet())
        subsTokens.addAll(purchaseTokens["feature.ad_free.sub_yr"] ?: emptySet())
        // Writes the version and both sets in one edit; apply updates memory at once and disk
        // asynchronously.
        prefs.edit()
            .putInt("purchase/v", 1)
            .putStringSet("purchase/in_app", inAppTokens)
            .putStringSet("purchase/subs", subsTokens)
            .apply()
    }

    /**
     * Always returns both product ids, with empty sets when nothing is stored.
     */
    override fun getPurchaseTokens(): Map<String, Set<String>> = mapOf(
        "feature.ad_free" to checkNotNull(prefs.getStringSet("purchase/in_app", emptySet())),
        "feature.ad_free.sub_yr" to checkNotNull(prefs.getStringSet("purchase/subs", emptySet()))
    )

    @Deprecated(
        message = "version 4.4.11 and below used this to check the ad-free status." +
                " You should not call this function. Instead call isUserAdFree() from Kotlin or" +
                " PurchaseDataCompat.isUserAdFree() from Java.",
        replaceWith = ReplaceWith("isUserAdFree()")
    )
    override val isAdFree: Boolean
        get() = prefs.getBoolean("purchase/feature.ad_free", false)

    /**
     * Resets the version to 0, so isVersionBelowOne reports legacy data even if tokens were saved
     * earlier.
     */
    override fun setAdFree(adFree: Boolean) {
        prefs.edit()
            .putBoolean("purchase/feature.ad_free", adFree)
            .putInt("purchase/v", 0)
            .apply()
    }
}
