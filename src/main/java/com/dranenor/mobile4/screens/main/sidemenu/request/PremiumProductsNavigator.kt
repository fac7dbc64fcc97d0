/*
 * Declares the side-menu actions a caller can request; omitting the source in openPremiumProducts
 * passes null.
 */
package com.dranenor.mobile4.screens.main.sidemenu.request

/**
 * Manages navigation requests of the side menu.
 */
interface PremiumProductsNavigator {
    fun requestRefresh()
    fun requestLoad()

    fun requestLogout()
    fun openPremiumProducts(source : SideMenuRequestSource? = null)
    fun requestSignInSuccess()
    fun requestGuidFromSuite()
    fun requestGuid(guid : String)
}
