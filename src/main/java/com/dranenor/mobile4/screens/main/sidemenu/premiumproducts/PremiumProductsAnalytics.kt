package com.dranenor.mobile4.screens.main.sidemenu.premiumproducts

/**
 * Events of the premium-products page (PremiumProductsTrackerImpl).
 */
interface PremiumProductsAnalytics {
    fun logOpenScreen()

    fun ddProPurchaseTap()

    fun manageSubscriptionTap()
}
