/*
 * Checks the first state that PremiumProductsPresenter emits for a range of inputs. Inputs is a
 * fake interactor whose sign-in, subscription and purchase-step flows are MutableStateFlows seeded
 * from its constructor, while the products flow is passed in whole. Views counts screen-open
 * analytics calls. stateOf builds a new presenter and blocks until its first state, so each
 * assertion sees the state formed from the seed values alone. The cases cover price and footer
 * formatting from the DD_PRO product, button and manage-subscription states from sign-in and
 * subscription, and the mapping of purchase steps to process view states.
 */
package com.dranenor.mobile4.screens.main.sidemenu.premiumproducts

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.dranenor.mobile4.app.data.accounts.signin.IdentityType
import com.dranenor.mobile4.app.data.accounts.signin.SignInState
import com.dranenor.mobile4.app.data.downdetector.DDBillingSource
import com.dranenor.mobile4.app.data.downdetector.DDSubscription
import com.dranenor.mobile4.app.data.downdetector.DDSubscriptionType
import com.dranenor.mobile4.screens.main.sidemenu.premiumproducts.PremiumProductsState.FooterTextViewState
import com.dranenor.mobile4.screens.main.sidemenu.premiumproducts.PremiumProductsState.ManageSubscriptionViewState
import com.dranenor.mobile4.screens.main.sidemenu.premiumproducts.PremiumProductsState.PurchaseButtonViewState
import com.dranenor.mobile4.screens.main.sidemenu.premiumproducts.PremiumProductsState.PurchaseProcessViewState
import com.dranenor.mobile4.screens.main.sidemenu.premiumproducts.PremiumProductsState.SubscriptionPriceViewState
import com.dranenor.speedtest.purchase.BillingClientFactory
import com.dranenor.speedtest.purchase.ProductDetails
import com.dranenor.speedtest.purchase.ProductType
import com.dranenor.speedtest.purchase.PurchaseInitiator
import com.dranenor.speedtest.purchase.PurchaseStep
import java.math.BigDecimal
import java.util.Optional
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The side menu's premium-products page: what it offers, at what price, and how far a purchase
 * has got, from the user's sign-in, subscription, purchase step and the store's products.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PremiumProductsPageTest {

    /**
     * A successful e-mail sign-in, used in every case that is not about signing out.
     */
    private val signedIn = SignInState.SignInSuccess("a@b.example", "token", "user", "hash", IdentityType.EMAIL_PASSWORD)

    /**
     * subscription defaults to null, which becomes an empty Optional, and step defaults to Idle.
     * products has no default because every test picks the store's list itself.
     */
    private class Inputs(
        signIn: SignInState,
        subscription: DDSubscription? = null,
        step: PurchaseStep = PurchaseStep.Idle,
        val products: Flow<List<ProductDetails>>,
    ) : PremiumProductsInteractor {
        // A StateFlow hands its current value to each new collector at once, so the presenter's
        // first state can form from these seeds without any later update.
        val signInState = MutableStateFlow(signIn)
        val subscriptionState = MutableStateFlow(Optional.ofNullable(subscription))
        val steps = MutableStateFlow(step)
        override fun observeSignInState(): Flow<SignInState> = signInState
        override fun observeDdSubscription(): Flow<Optional<DDSubscription>> = subscriptionState
        override fun observePurchaseProcessState(): Flow<PurchaseStep> = steps
        override fun observeProductDetails(): Flow<List<ProductDetails>> = products
    }

    private class Views : PremiumProductsAnalytics {
        /**
         * opened counts logOpenScreen calls; the first test expects one call per presenter by the
         * time its first state arrives.
         */
        var opened = 0
        override fun logOpenScreen() { opened++ }
        override fun ddProPurchaseTap() {}
        override fun manageSubscriptionTap() {}
    }

    /**
     * A MutableStateFlow emits the list immediately. Called with no arguments it emits an empty
     * list, meaning the store offers nothing.
     */
    private fun storeProducts(vararg products: ProductDetails): Flow<List<ProductDetails>> = MutableStateFlow(products.toList())

    /**
     * first() stops collecting after one value and runBlocking waits for it. A new presenter per
     * call keeps cases apart, and the default Views is simply discarded.
     */
    private fun stateOf(inputs: Inputs, views: Views = Views()) =
        runBlocking { PremiumProductsPresenter(inputs, views).observeState().first() }

    @Test
    fun anUnpaidUserIsOfferedTheProductWithoutAPriceWhenTheStoreHasNone() {
        // Builds the billing client from BillingClientFactory on the Robolectric context. Its
        // loadPurchases Single becomes an Observable and then a Flow through the rx2 bridge, and
        // the page is expected to find no price in what it yields.
        val billing = BillingClientFactory().createBillingClient(ApplicationProvider.getApplicationContext())
        val views = Views()

        val state = stateOf(Inputs(signedIn, products = billing.loadPurchases().toObservable().asFlow()), views)

        // A signed-in user with no subscription and no priced product is still offered BUY_NOW.
        // The footer stays hidden, there is no manage link, and the process is idle.
        assertNull(state.subscriptionPriceViewState)
        assertEquals(PurchaseButtonViewState.BUY_NOW, state.purchaseButtonViewState)
        assertEquals(FooterTextViewState.HiddenFooter, state.footerTextViewState)
        assertEquals(ManageSubscriptionViewState.NONE, state.manageSubscriptionViewState)
        assertEquals(PurchaseProcessViewState.IdleProcess, state.purchaseProcessViewState)
        assertEquals(1, views.opened)
    }

    @Test
    fun thePriceIsShownInTheCurrencysOwnDigitsWithTheStoresTextInTheFooter() {
        // Only the dollar product sets trialDays, to 7. The yen product keeps the default, which
        // the test expects to give EulaNoTrial.
        val dollars = ProductDetails(ProductType.DD_PRO, "\$4.99", "USD", BigDecimal("4.99"), trialDays = 7)
        val yen = ProductDetails(ProductType.DD_PRO, "¥1,200", "JPY", BigDecimal("1200"))
        val adFree = ProductDetails(ProductType.AD_FREE, "\$1.99", "USD", BigDecimal("1.99"))

        // adFree comes first in the list, so the price must be taken from the DD_PRO product, not
        // from the first entry.
        val inDollars = stateOf(Inputs(signedIn, products = storeProducts(adFree, dollars)))
        // The symbol "$" and the amount "4.99" are split apart, while the footer carries the
        // store's own text "$4.99" and the 7 trial days.
        assertEquals(SubscriptionPriceViewState("$", "4.99"), inDollars.subscriptionPriceViewState)
        assertEquals(FooterTextViewState.EulaTrial("\$4.99", 7), inDollars.footerTextViewState)

        val inYen = stateOf(Inputs(signedIn, products = storeProducts(yen)))
        // JPY has no minor-unit digits under ISO 4217, so 1200 is expected as "1200" rather than
        // "1200.00".
        assertEquals("1200", inYen.subscriptionPriceViewState!!.amount)
        assertEquals(FooterTextViewState.EulaNoTrial("¥1,200"), inYen.footerTextViewState)

        // XYZ1 is four characters and not an ISO 4217 code. The test expects the code itself in
        // place of a symbol and the amount with two decimals, so 5 becomes "5.00".
        val unknownCurrency = ProductDetails(ProductType.DD_PRO, "5 XYZ", "XYZ1", BigDecimal("5"))
        assertEquals(
            SubscriptionPriceViewState("XYZ1", "5.00"),
            stateOf(Inputs(signedIn, products = storeProducts(unknownCurrency))).subscriptionPriceViewState
        )
    }

    @Test
    fun onlyASignedInProSubscriberIsSubscribedAndManagesWhereTheyPaid() {
        // pro is the DD_PRO_T2 tier billed through GOOGLE_PLAY; legacy is DD_LEGACY_T1 billed
        // through APPLE_APP_STORE.
        val pro = DDSubscription(DDSubscriptionType.DD_PRO_T2, DDBillingSource.GOOGLE_PLAY, null)
        val legacy = DDSubscription(DDSubscriptionType.DD_LEGACY_T1, DDBillingSource.APPLE_APP_STORE, null)
        val none = storeProducts()

        // Signed in with a pro subscription: the button reads SUBSCRIBED and the page offers
        // MANAGE_SUBSCRIPTION.
        val subscriber = stateOf(Inputs(signedIn, pro, products = none))
        assertEquals(PurchaseButtonViewState.SUBSCRIBED, subscriber.purchaseButtonViewState)
        assertEquals(ManageSubscriptionViewState.MANAGE_SUBSCRIPTION, subscriber.manageSubscriptionViewState)

        // The same pro subscription while signed out gives SIGN_IN_TO_BUY_NOW, so sign-in is
        // checked before the subscription.
        val signedOut = stateOf(Inputs(SignInState.SignOut, pro, products = none))
        assertEquals(PurchaseButtonViewState.SIGN_IN_TO_BUY_NOW, signedOut.purchaseButtonViewState)

        // A legacy tier does not count as subscribed, so the button stays BUY_NOW. Managing still
        // points to NAVIGATE_TO_IOS because of the billing source.
        val legacySubscriber = stateOf(Inputs(signedIn, legacy, products = none))
        assertEquals(PurchaseButtonViewState.BUY_NOW, legacySubscriber.purchaseButtonViewState)
        assertEquals(ManageSubscriptionViewState.NAVIGATE_TO_IOS, legacySubscriber.manageSubscriptionViewState)
    }

    @Test
    fun thePurchaseStepBecomesWhatThePageHosts() {
        // The launcher does nothing. The expected Initiate holds this same instance, so the
        // comparison can only succeed if the step's launcher is passed through unchanged.
        val launcher = object : PurchaseInitiator {
            override fun purchaseAdsFree(activity: android.app.Activity?) {}
            override fun purchaseVpnPremium(activity: android.app.Activity?) {}
            override fun launchDdProPurchase(activity: android.app.Activity?) {}
        }
        val none = storeProducts()

        assertEquals(
            PurchaseProcessViewState.Initiate(launcher, ProductType.DD_PRO),
            stateOf(Inputs(signedIn, step = PurchaseStep.Initiate(launcher, ProductType.DD_PRO), products = none)).purchaseProcessViewState
        )
        // A Completed step is expected to show as PendingProcess, not as a finished state.
        assertEquals(
            PurchaseProcessViewState.PendingProcess,
            stateOf(Inputs(signedIn, step = PurchaseStep.Completed, products = none)).purchaseProcessViewState
        )
        assertEquals(
            PurchaseProcessViewState.Failed,
            stateOf(Inputs(signedIn, step = PurchaseStep.Failed, products = none)).purchaseProcessViewState
        )
    }
}
