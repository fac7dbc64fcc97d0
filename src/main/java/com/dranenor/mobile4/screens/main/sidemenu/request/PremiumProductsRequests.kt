/*
 * Reports that premium products were requested, with a source that defaults to null.
 */
package com.dranenor.mobile4.screens.main.sidemenu.request

interface PremiumProductsRequests {
    fun sendPremiumProductsRequested(source : SideMenuRequestSource? = null)
}
