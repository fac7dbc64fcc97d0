package com.dranenor.speedtest.purchase.google

import kotlin.ReplaceWith

/**
 * Ad-free state can live in two forms: a legacy boolean (version 0) and purchase token sets
 * (version 1). Readers that must honour both should go through isUserAdFree rather than either
 * member alone.
 */
interface PurchaseData {
    /**
     * The version of the purchases which allows us to know if a purchase came from a newer client
     * version or legacy sources.
     */
    val version: Int

    /**
     * Assigned from user purchases.
     */
    fun getPurchaseTokens(): Map<String, Set<String>>

    /**
     * Used by client version 4.4.11 and below for setting the ad-free state of the user - it should
     * not be used when code has the possibility or is responsible for checking previous client
     * versions. Instead use the extension function [isUserAdFree] on [PurchaseData].
     */
    @Deprecated(
        message = "version 4.4.11 and below used this to check the ad-free status." +
                " You should not call this function. Instead call isUserAdFree() from Kotlin or" +
                " PurchaseDataCompat.isUserAdFree() from Java.",
        replaceWith = ReplaceWith("isUserAdFree()")
    )
    val isAdFree: Boolean

    /**
     * Used by client version 4.4.11 and below for determining the ad-free status.
     *
     * @param adFree Whether the user purchased the ad-free token or not.
     */
    fun setAdFree(adFree: Boolean)

    /**
     * Used by client version above 4.4.11 for determining the ad-free status as well as fulfilling
     * purchase data from the [PurchaseData] abstraction level.
     */
    fun savePurchaseTokens(purchaseTokens: Map<String, Set<String>>)
}
