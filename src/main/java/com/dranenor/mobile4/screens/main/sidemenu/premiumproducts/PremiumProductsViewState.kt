/*
 * Describes one snapshot of the premium products screen as a single immutable value: an optional
 * price, the purchase button mode, the footer text, the subscription-management option and where a
 * purchase stands. Because it is a data class, two snapshots with equal parts compare equal, and a
 * changed screen is expressed by building a new value, for example with copy.
 */
package com.dranenor.mobile4.screens.main.sidemenu.premiumproducts

import com.dranenor.speedtest.purchase.ProductType
import com.dranenor.speedtest.purchase.PurchaseInitiator

/**
 * The price is nullable, so a state can carry no price at all, while the other four parts must
 * always be given.
 */
data class PremiumProductsViewState(
        val subscriptionPriceViewState: SubscriptionPriceViewState?,
        val purchaseButtonViewState: PurchaseButtonViewState,
        val footerTextViewState: FooterTextViewState,
        val manageSubscriptionViewState: ManageSubscriptionViewState,
        val purchaseProcessViewState: PurchaseProcessViewState
) {
    enum class PurchaseButtonViewState {
        SIGN_IN_TO_BUY_NOW,
        BUY_NOW,
        SUBSCRIBED
    }

    enum class ManageSubscriptionViewState {
        NONE,
        MANAGE_SUBSCRIPTION,
        NAVIGATE_TO_IOS, // To manage subscriptions from an iOS device
        NAVIGATE_TO_DOWNDETECTOR_WEB
    }

    /**
     * Only Initiate carries data, the initiator and product type; the other three stages are
     * singletons.
     */
    sealed class PurchaseProcessViewState {
        object IdleProcess : PurchaseProcessViewState()
        object PendingProcess : PurchaseProcessViewState()
        data class Initiate(val purchaseInitiator: PurchaseInitiator, val productType: ProductType) : PurchaseProcessViewState()
        object CompletedProcess : PurchaseProcessViewState()
    }

    data class SubscriptionPriceViewState(
            val currencyString: String,
            val amountString: String)

    sealed class FooterTextViewState {
        object HiddenFooter : FooterTextViewState()
        // EULA links with a free trial period and then a specified cost
        data class EulaTrial(val monthlyPriceString: String, val daysFreeCount: Int) : FooterTextViewState()
        // EULA links and no free trial period
        data class EulaNoTrial(val monthlyPriceString: String) : FooterTextViewState()
    }
}
