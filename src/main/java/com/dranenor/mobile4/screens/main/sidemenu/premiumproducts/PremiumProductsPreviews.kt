/*
 * Renders PremiumProductsComposables.ContentView under fixed combinations of its view-state
 * inputs, with one private composable for each combination. Every function builds its own scroll
 * state with rememberScrollState and passes empty lambdas for all four click callbacks, so only
 * the state arguments differ between them. The combinations step through three axes: the purchase
 * button (SIGN_IN_TO_BUY_NOW, BUY_NOW, SUBSCRIBED), the footer (HiddenFooter, EulaNoTrial,
 * EulaTrial) and the manage-subscription state (NONE, MANAGE_SUBSCRIPTION, NAVIGATE_TO_IOS,
 * NAVIGATE_TO_DOWNDETECTOR_WEB). The functions share no state and call nothing but ContentView, so
 * they can be rendered in any order.
 */
package com.dranenor.mobile4.screens.main.sidemenu.premiumproducts

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import com.dranenor.mobile4.compose.ComposeMarker

/**
 * This is the only function that passes null for subscriptionPriceViewState. Its other arguments
 * match the signed-out, hidden-footer function below, so comparing the two shows how ContentView
 * handles a missing price.
 */
@Composable
@ComposeMarker
private fun PreviewContentViewWithMissingSubscriptionPriceViewState() {
    // rememberScrollState keeps the scroll position across recompositions of this function. A
    // ScrollState built directly in the body would be recreated on every recomposition.
    PremiumProductsComposables.ContentView(
        scrollState = rememberScrollState(),
        subscriptionPriceViewState = null,
        purchaseButtonViewState = PremiumProductsState.PurchaseButtonViewState.SIGN_IN_TO_BUY_NOW,
        onSignInAndBuyNowClick = { },
        onBuyNowClick = { },
        footerTextViewState = PremiumProductsState.FooterTextViewState.HiddenFooter,
        manageSubscriptionViewState = PremiumProductsState.ManageSubscriptionViewState.NONE,
        onEulaClick = { },
        onManageSubscriptionClick = { }
    )
}

/**
 * This is the signed-out baseline: the price is present, the button is SIGN_IN_TO_BUY_NOW, the
 * footer is hidden and the manage state is NONE.
 */
@Composable
@ComposeMarker
private fun PreviewContentViewWithSignedOutNoTrial() {
    // The price is passed as a currency symbol and an amount, ("$", "9.99"). The backslash before
    // the dollar sign keeps Kotlin from reading it as the start of a string template.
    PremiumProductsComposables.ContentView(
        scrollState = rememberScrollState(),
        subscriptionPriceViewState = PremiumProductsState.SubscriptionPriceViewState("\$", "9.99"),
        purchaseButtonViewState = PremiumProductsState.PurchaseButtonViewState.SIGN_IN_TO_BUY_NOW,
        onSignInAndBuyNowClick = { },
        onBuyNowClick = { },
        footerTextViewState = PremiumProductsState.FooterTextViewState.HiddenFooter,
        manageSubscriptionViewState = PremiumProductsState.ManageSubscriptionViewState.NONE,
        onEulaClick = { },
        onManageSubscriptionClick = { }
    )
}

/**
 * This matches the signed-out baseline except that the footer is EulaTrial.
 */
@Composable
@ComposeMarker
private fun PreviewContentViewWithSignedOutEulaTrial() {
    // EulaTrial takes one already-joined price string, "$9.99", rather than the split symbol and
    // amount, plus a second argument of 14.
    PremiumProductsComposables.ContentView(
        scrollState = rememberScrollState(),
        subscriptionPriceViewState = PremiumProductsState.SubscriptionPriceViewState("\$", "9.99"),
        purchaseButtonViewState = PremiumProductsState.PurchaseButtonViewState.SIGN_IN_TO_BUY_NOW,
        onSignInAndBuyNowClick = { },
        onBuyNowClick = { },
        footerTextViewState = PremiumProductsState.FooterTextViewState.EulaTrial("\$9.99", 14),
        manageSubscriptionViewState = PremiumProductsState.ManageSubscriptionViewState.NONE,
        onEulaClick = { },
        onManageSubscriptionClick = { }
    )
}

/**
 * This is the third signed-out footer case. Between the three signed-out functions with a price,
 * footerTextViewState is the only argument that changes.
 */
@Composable
@ComposeMarker
private fun PreviewContentViewWithSignedOutEulaNoTrial() {
    // EulaNoTrial carries only the joined price string, with no second argument, unlike EulaTrial.
    PremiumProductsComposables.ContentView(
        scrollState = rememberScrollState(),
        subscriptionPriceViewState = PremiumProductsState.SubscriptionPriceViewState("\$", "9.99"),
        purchaseButtonViewState = PremiumProductsState.PurchaseButtonViewState.SIGN_IN_TO_BUY_NOW,
        onSignInAndBuyNowClick = { },
        onBuyNowClick = { },
        footerTextViewState = PremiumProductsState.FooterTextViewState.EulaNoTrial("\$9.99"),
        manageSubscriptionViewState = PremiumProductsState.ManageSubscriptionViewState.NONE,
        onEulaClick = { },
        onManageSubscriptionClick = { }
    )
}

/**
 * This is the first signed-in case. The button moves to BUY_NOW while the price, the hidden footer
 * and the NONE manage state stay as in the signed-out baseline.
 */
@Composable
@ComposeMarker
private fun PreviewContentViewWithSignedInNoPurchaseNoTrial() {
    // The click lambdas are all empty here as well, so pressing BUY_NOW in this rendering has no
    // effect.
    PremiumProductsComposables.ContentView(
        scrollState = rememberScrollState(),
        subscriptionPriceViewState = PremiumProductsState.SubscriptionPriceViewState("\$", "9.99"),
        purchaseButtonViewState = PremiumProductsState.PurchaseButtonViewState.BUY_NOW,
        onSignInAndBuyNowClick = { },
        onBuyNowClick = { },
        footerTextViewState = PremiumProductsState.FooterTextViewState.HiddenFooter,
        manageSubscriptionViewState = PremiumProductsState.ManageSubscriptionViewState.NONE,
        onEulaClick = { },
        onManageSubscriptionClick = { }
    )
}

/**
 * This uses BUY_NOW with the EulaNoTrial footer. It differs from the signed-out EulaNoTrial
 * function only in the button state.
 */
@Composable
@ComposeMarker
private fun PreviewContentViewWithSignedInNoPurchaseEulaNoTrial() {
    PremiumProductsComposables.ContentView(
        scrollState = rememberScrollState(),
        subscriptionPriceViewState = PremiumProductsState.SubscriptionPriceViewState("\$", "9.99"),
        purchaseButtonViewState = PremiumProductsState.PurchaseButtonViewState.BUY_NOW,
        onSignInAndBuyNowClick = { },
        onBuyNowClick = { },
        footerTextViewState = PremiumProductsState.FooterTextViewState.EulaNoTrial("\$9.99"),
        manageSubscriptionViewState = PremiumProductsState.ManageSubscriptionViewState.NONE,
        onEulaClick = { },
        onManageSubscriptionClick = { }
    )
}

/**
 * This uses BUY_NOW with the EulaTrial footer. Apart from the button state, it matches the
 * signed-out EulaTrial function.
 */
@Composable
@ComposeMarker
private fun PreviewContentViewWithSignedInNoPurchaseEulaTrial() {
    // This is the last function whose manage state is NONE; every function after it uses
    // SUBSCRIBED together with a manage-subscription state other than NONE.
    PremiumProductsComposables.ContentView(
        scrollState = rememberScrollState(),
        subscriptionPriceViewState = PremiumProductsState.SubscriptionPriceViewState("\$", "9.99"),
        purchaseButtonViewState = PremiumProductsState.PurchaseButtonViewState.BUY_NOW,
        onSignInAndBuyNowClick = { },
        onBuyNowClick = { },
        footerTextViewState = PremiumProductsState.FooterTextViewState.EulaTrial("\$9.99", 14),
        manageSubscriptionViewState = PremiumProductsState.ManageSubscriptionViewState.NONE,
        onEulaClick = { },
        onManageSubscriptionClick = { }
    )
}

/**
 * This starts the purchased group. Its nine functions all use SUBSCRIBED and cross the three
 * footer states with MANAGE_SUBSCRIPTION, NAVIGATE_TO_IOS and NAVIGATE_TO_DOWNDETECTOR_WEB, with
 * each pairing appearing exactly once.
 */
@Composable
@ComposeMarker
private fun PreviewContentViewWithSignedInPurchasedNoTrialManageSubscription() {
    // onSignInAndBuyNowClick and onBuyNowClick are still passed even though the button is
    // SUBSCRIBED, so empty lambdas fill them.
    PremiumProductsComposables.ContentView(
        scrollState = rememberScrollState(),
        subscriptionPriceViewState = PremiumProductsState.SubscriptionPriceViewState("\$", "9.99"),
        purchaseButtonViewState = PremiumProductsState.PurchaseButtonViewState.SUBSCRIBED,
        onSignInAndBuyNowClick = { },
        onBuyNowClick = { },
        footerTextViewState = PremiumProductsState.FooterTextViewState.HiddenFooter,
        manageSubscriptionViewState = PremiumProductsState.ManageSubscriptionViewState.MANAGE_SUBSCRIPTION,
        onEulaClick = { },
        onManageSubscriptionClick = { }
    )
}

/**
 * This uses MANAGE_SUBSCRIPTION with the EulaNoTrial footer.
 */
@Composable
@ComposeMarker
private fun PreviewContentViewWithSignedInPurchasedEulaNoTrialManageSubscription() {
    PremiumProductsComposables.ContentView(
        scrollState = rememberScrollState(),
        subscriptionPriceViewState = PremiumProductsState.SubscriptionPriceViewState("\$", "9.99"),
        purchaseButtonViewState = PremiumProductsState.PurchaseButtonViewState.SUBSCRIBED,
        onSignInAndBuyNowClick = { },
        onBuyNowClick = { },
        footerTextViewState = PremiumProductsState.FooterTextViewState.EulaNoTrial("\$9.99"),
        manageSubscriptionViewState = PremiumProductsState.ManageSubscriptionViewState.MANAGE_SUBSCRIPTION,
        onEulaClick = { },
        onManageSubscriptionClick = { }
    )
}

/**
 * This uses MANAGE_SUBSCRIPTION with the EulaTrial footer and completes that manage state's three
 * footer variants.
 */
@Composable
@ComposeMarker
private fun PreviewContentViewWithSignedInPurchasedEulaTrialManageSubscription() {
    PremiumProductsComposables.ContentView(
        scrollState = rememberScrollState(),
        subscriptionPriceViewState = PremiumProductsState.SubscriptionPriceViewState("\$", "9.99"),
        purchaseButtonViewState = PremiumProductsState.PurchaseButtonViewState.SUBSCRIBED,
        onSignInAndBuyNowClick = { },
        onBuyNowClick = { },
        footerTextViewState = PremiumProductsState.FooterTextViewState.EulaTrial("\$9.99", 14),
        manageSubscriptionViewState = PremiumProductsState.ManageSubscriptionViewState.MANAGE_SUBSCRIPTION,
        onEulaClick = { },
        onManageSubscriptionClick = { }
    )
}

/**
 * This is the NAVIGATE_TO_IOS row. onEulaClick is empty here as well, so the preview
 * shows only how that state lays out.
 */
@Composable
@ComposeMarker
private fun PreviewContentViewWithSignedInPurchasedNoTrialNavToIos() {
    // Only manageSubscriptionViewState differs from the hidden-footer MANAGE_SUBSCRIPTION
    // function, so the two can be compared directly.
    PremiumProductsComposables.ContentView(
        scrollState = rememberScrollState(),
        subscriptionPriceViewState = PremiumProductsState.SubscriptionPriceViewState("\$", "9.99"),
        purchaseButtonViewState = PremiumProductsState.PurchaseButtonViewState.SUBSCRIBED,
        onSignInAndBuyNowClick = { },
        onBuyNowClick = { },
        footerTextViewState = PremiumProductsState.FooterTextViewState.HiddenFooter,
        manageSubscriptionViewState = PremiumProductsState.ManageSubscriptionViewState.NAVIGATE_TO_IOS,
        onEulaClick = { },
        onManageSubscriptionClick = { }
    )
}

/**
 * This uses NAVIGATE_TO_IOS with the EulaNoTrial footer.
 */
@Composable
@ComposeMarker
private fun PreviewContentViewWithSignedInPurchasedEulaNoTrialNavToIos() {
    // Apart from the manage state, these arguments are identical to the MANAGE_SUBSCRIPTION and
    // EulaNoTrial function.
    PremiumProductsComposables.ContentView(
        scrollState = rememberScrollState(),
        subscriptionPriceViewState = PremiumProductsState.SubscriptionPriceViewState("\$", "9.99"),
        purchaseButtonViewState = PremiumProductsState.PurchaseButtonViewState.SUBSCRIBED,
        onSignInAndBuyNowClick = { },
        onBuyNowClick = { },
        footerTextViewState = PremiumProductsState.FooterTextViewState.EulaNoTrial("\$9.99"),
        manageSubscriptionViewState = PremiumProductsState.ManageSubscriptionViewState.NAVIGATE_TO_IOS,
        onEulaClick = { },
        onManageSubscriptionClick = { }
    )
}

/**
 * This uses NAVIGATE_TO_IOS with the EulaTrial footer and closes the iOS set.
 */
@Composable
@ComposeMarker
private fun PreviewContentViewWithSignedInPurchasedEulaTrialNavToIos() {
    // Here the EulaTrial footer and the NAVIGATE_TO_IOS row are both present, the combination that
    // fills the most rows among the iOS variants.
    PremiumProductsComposables.ContentView(
        scrollState = rememberScrollState(),
        subscriptionPriceViewState = PremiumProductsState.SubscriptionPriceViewState("\$", "9.99"),
        purchaseButtonViewState = PremiumProductsState.PurchaseButtonViewState.SUBSCRIBED,
        onSignInAndBuyNowClick = { },
        onBuyNowClick = { },
        footerTextViewState = PremiumProductsState.FooterTextViewState.EulaTrial("\$9.99", 14),
        manageSubscriptionViewState = PremiumProductsState.ManageSubscriptionViewState.NAVIGATE_TO_IOS,
        onEulaClick = { },
        onManageSubscriptionClick = { }
    )
}

/**
 * This is the NAVIGATE_TO_DOWNDETECTOR_WEB row. onManageSubscriptionClick is an empty lambda, so
 * nothing opens from the preview.
 */
@Composable
@ComposeMarker
private fun PreviewContentViewWithSignedInPurchasedNoTrialNavToWeb() {
    // Only manageSubscriptionViewState differs from the hidden-footer NAVIGATE_TO_IOS function.
    PremiumProductsComposables.ContentView(
        scrollState = rememberScrollState(),
        subscriptionPriceViewState = PremiumProductsState.SubscriptionPriceViewState("\$", "9.99"),
        purchaseButtonViewState = PremiumProductsState.PurchaseButtonViewState.SUBSCRIBED,
        onSignInAndBuyNowClick = { },
        onBuyNowClick = { },
        footerTextViewState = PremiumProductsState.FooterTextViewState.HiddenFooter,
        manageSubscriptionViewState = PremiumProductsState.ManageSubscriptionViewState.NAVIGATE_TO_DOWNDETECTOR_WEB,
        onEulaClick = { },
        onManageSubscriptionClick = { }
    )
}

/**
 * This uses NAVIGATE_TO_DOWNDETECTOR_WEB with the EulaNoTrial footer.
 */
@Composable
@ComposeMarker
private fun PreviewContentViewWithSignedInPurchasedEulaNoTrialNavToWeb() {
    // The footer string "$9.99" repeats the price given separately as ("$", "9.99") a few
    // arguments above, so changing the sample price means editing both.
    PremiumProductsComposables.ContentView(
        scrollState = rememberScrollState(),
        subscriptionPriceViewState = PremiumProductsState.SubscriptionPriceViewState("\$", "9.99"),
        purchaseButtonViewState = PremiumProductsState.PurchaseButtonViewState.SUBSCRIBED,
        onSignInAndBuyNowClick = { },
        onBuyNowClick = { },
        footerTextViewState = PremiumProductsState.FooterTextViewState.EulaNoTrial("\$9.99"),
        manageSubscriptionViewState = PremiumProductsState.ManageSubscriptionViewState.NAVIGATE_TO_DOWNDETECTOR_WEB,
        onEulaClick = { },
        onManageSubscriptionClick = { }
    )
}

/**
 * This uses NAVIGATE_TO_DOWNDETECTOR_WEB with the EulaTrial footer and is the last of the nine
 * purchased combinations.
 */
@Composable
@ComposeMarker
private fun PreviewContentViewWithSignedInPurchasedEulaTrialNavToWeb() {
    // A new ContentView state value only shows up here once a function like these passes it;
    // adding a manage state would mean three more functions, one for each footer.
    PremiumProductsComposables.ContentView(
        scrollState = rememberScrollState(),
        subscriptionPriceViewState = PremiumProductsState.SubscriptionPriceViewState("\$", "9.99"),
        purchaseButtonViewState = PremiumProductsState.PurchaseButtonViewState.SUBSCRIBED,
        onSignInAndBuyNowClick = { },
        onBuyNowClick = { },
        footerTextViewState = PremiumProductsState.FooterTextViewState.EulaTrial("\$9.99", 14),
        manageSubscriptionViewState = PremiumProductsState.ManageSubscriptionViewState.NAVIGATE_TO_DOWNDETECTOR_WEB,
        onEulaClick = { },
        onManageSubscriptionClick = { }
    )
}
