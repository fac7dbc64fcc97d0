/*
 * Carries out the premium products screen's button actions by delegating to the purchase data
 * source, the side menu, the custom tab opener and Android intents. The purchase and
 * manage-subscription actions log their analytics tap before acting.
 */
package com.dranenor.mobile4.screens.main.sidemenu.premiumproducts

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView
import com.dranenor.mobile4.views.CustomTabOpener
import com.dranenor.speedtest.purchase.PurchaseDataSource
import org.syrario.android.speedtest.china.R

class PremiumProductsUserIntentsImpl(
    private val context: Context,
    private val purchaseDataSource: PurchaseDataSource,
    private val premiumProductsAnalytics: PremiumProductsAnalytics,
    private val sideMenu: SideMenuView,
    private val customTabManager: CustomTabOpener,
) : PremiumProductsUserIntents {
    override fun restorePurchases() {
        purchaseDataSource.restorePurchases()
    }

    override fun purchaseSubscription() {
        premiumProductsAnalytics.ddProPurchaseTap()
        purchaseDataSource.launchPurchase()
    }

    override fun closeSideMenu() {
        sideMenu.showLoading()
    }

    override fun openEulaPage() {
        // Loads the EULA address from string resources and opens it in a custom tab with the given
        // context.
        customTabManager.openCustomTab(context.getString(R.string.dd_eula_url), context, true)
    }

    override fun openManageSubscriptions() {
        premiumProductsAnalytics.manageSubscriptionTap()

        val manageSubscriptionUrl = context.getString(R.string.dranenor_settings_manage_subscriptions_url)
        // FLAG_ACTIVITY_NEW_TASK is needed because startActivity may be called with a non-Activity
        // context, which Android rejects without a new task.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(manageSubscriptionUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
