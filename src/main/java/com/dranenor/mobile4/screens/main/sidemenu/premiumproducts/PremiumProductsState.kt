package com.dranenor.mobile4.screens.main.sidemenu.premiumproducts

import com.dranenor.speedtest.purchase.ProductType
import com.dranenor.speedtest.purchase.PurchaseInitiator

/**
 * Everything the premium-products page shows, rebuilt by PremiumProductsPresenter whenever sign-in,
 * subscription, purchase step or product details change.
 */
data class PremiumProductsState(
    val subscriptionPriceViewState: SubscriptionPriceViewState?,
    val purchaseButtonViewState: PurchaseButtonViewState,
    val footerTextViewState: FooterTextViewState,
    val manageSubscriptionViewState: ManageSubscriptionViewState,
    val purchaseProcessViewState: PurchaseProcessViewState,
) {
    enum class PurchaseButtonViewState {
        SIGN_IN_TO_BUY_NOW,
        BUY_NOW,
        SUBSCRIBED,
    }

    /**
     * Where the subscription is managed: in the store, on an iOS device, on the web, or nowhere.
     */
    enum class ManageSubscriptionViewState {
        NONE,
        MANAGE_SUBSCRIPTION,
        NAVIGATE_TO_IOS,
        NAVIGATE_TO_DOWNDETECTOR_WEB,
    }

    /**
     * The purchase flow as the page hosts it: nothing to show, a loading dialog, a purchase to
     * launch from the activity, or an error dialog with retry.
     */
    sealed class PurchaseProcessViewState {
        object IdleProcess : PurchaseProcessViewState()

        object PendingProcess : PurchaseProcessViewState()

        data class Initiate(val purchaseLauncher: PurchaseInitiator, val productType: ProductType) :
            PurchaseProcessViewState()

        object Failed : PurchaseProcessViewState()
    }

    data class SubscriptionPriceViewState(val currencySymbol: String, val amount: String)

    sealed class FooterTextViewState {
        object HiddenFooter : FooterTextViewState()

        data class EulaTrial(val monthlyPriceString: String, val trialLength: Int) : FooterTextViewState()

        data class EulaNoTrial(val monthlyPriceString: String) : FooterTextViewState()
    }
}
