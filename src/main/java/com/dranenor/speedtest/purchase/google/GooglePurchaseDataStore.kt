package com.dranenor.speedtest.purchase.google

/**
 * Stored ad-free entitlement: purchase tokens per product ("feature.ad_free" and
 * "feature.ad_free.sub_yr"), the tracking version, and the legacy ad-free flag.
 */
interface GooglePurchaseDataStore {
    fun retrieveAdsFreePurchaseTokens(): Map<String, Set<String>>

    fun retrieveTrackingVersion(): Int

    fun storeAdsFreePurchaseTokens(purchaseTokens: Map<String, Set<String>>)

    @Deprecated("The legacy flag is read only to honour purchases stored before tokens were kept")
    fun getIsUserAdFreeV0(): Boolean

    fun storeLegacyAdFreeState(isAdFree: Boolean)
}
