/*
 * Sends the premium products screen's analytics events through EventLogger and AnalyticsEvents.
 */
package com.dranenor.mobile4.screens.main.sidemenu.premiumproducts

import com.dranenor.mobile4.app.analytics.AnalyticsEvents
import com.dranenor.tools.logging.EventLogger

class PremiumProductsTrackerImpl : PremiumProductsAnalytics {

    companion object {
        const val SCREEN_NAME = "premiumProducts"

        const val DD_PRO_PURCHASE_EVENT = "ddProPurchaseTap"
        const val MANAGE_SUBSCRIPTION_EVENT = "tapManageSubscription"

        const val SCREEN_PARAM_KEY = "screen"
    }

    override fun ddProPurchaseTap() {
        // Attaches the screen name under the screen key so the tap can be attributed to this
        // screen.
        EventLogger.logEvent(DD_PRO_PURCHASE_EVENT, AnalyticsEvents.paramsOf(SCREEN_PARAM_KEY, SCREEN_NAME))
    }

    override fun logOpenScreen() {
        AnalyticsEvents.logOpenScreen(SCREEN_NAME)
    }

    override fun manageSubscriptionTap() {
        // Unlike the purchase tap, this event is logged without the screen parameter.
        EventLogger.logEvent(MANAGE_SUBSCRIPTION_EVENT)
    }
}
