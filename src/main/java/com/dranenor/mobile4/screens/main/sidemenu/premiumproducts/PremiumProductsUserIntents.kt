package com.dranenor.mobile4.screens.main.sidemenu.premiumproducts

/**
 * What the user can do on the premium-products page.
 */
interface PremiumProductsUserIntents {
    fun restorePurchases()

    fun purchaseSubscription()

    fun closeSideMenu()

    fun openEulaPage()

    fun openManageSubscriptions()

    /**
     * The error dialog's retry starts the purchase again.
     */
    fun onRetryPurchase() = purchaseSubscription()
}
