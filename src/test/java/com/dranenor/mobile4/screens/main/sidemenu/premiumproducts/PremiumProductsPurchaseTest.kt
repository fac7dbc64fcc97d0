/*
 * Runs the premium page against the app's real purchase manager, ads manager and billing client.
 * Sign-in, subscription and analytics are stubs: always signed in, never subscribed, analytics
 * ignored. unpaidPurchases sets the settings database context before building the managers, and
 * the test then launches a purchase with no store behind it. One test compares the presenter's
 * first state before and after launchPurchase. The other composes ContentView in a Robolectric
 * activity and records each purchase process state the composable hands to its host callback.
 */
package com.dranenor.mobile4.screens.main.sidemenu.premiumproducts

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.test.core.app.ApplicationProvider
import com.dranenor.framework.IHandler
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager
import com.dranenor.mobile4.app.data.accounts.signin.IdentityType
import com.dranenor.mobile4.app.data.accounts.signin.SignInState
import com.dranenor.mobile4.app.data.downdetector.DDSubscription
import com.dranenor.mobile4.app.data.downdetector.DDSubscriptionRepository
import com.dranenor.mobile4.app.data.downdetector.DDSubscriptionWithFavoritesLimit
import com.dranenor.speedtest.ads.AdsManagerLoader
import com.dranenor.speedtest.app.AppConfigurationHandler
import com.dranenor.speedtest.app.privacy.GoogleAdvertisingIdPref
import com.dranenor.speedtest.app.privacy.GoogleAdvertisingIdQuery
import com.dranenor.speedtest.purchase.BillingClientFactory
import com.dranenor.speedtest.purchase.PurchaseDataSourceImpl
import com.dranenor.speedtest.purchase.PurchaseManagerLoader
import com.dranenor.speedtestengine.SettingsDbShim
import com.dranenor.speedtestengine.StaticSettingsDb
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Optional
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Buying Downdetector Pro on the premium page with the app's billing (unpaid, no store): the page shows the purchase error. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PremiumProductsPurchaseTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * post and postDelayed run the Runnable at once and ignore the delay, so configuration work
     * finishes inside the call. removeCallbacks has nothing queued to remove.
     */
    private val direct = object : IHandler {
        override fun post(r: Runnable) = r.run()
        override fun postDelayed(r: Runnable, delayMillis: Long): Boolean { r.run(); return true }
        override fun removeCallbacks(r: Runnable) = Unit
    }

    /**
     * observeSignInState emits one SignInSuccess. Every request method is a no-op, so the state
     * never changes.
     */
    private val signedIn = object : AccountSignInManager {
        override fun signOutRequested() {}
        override fun signInRequested() {}
        override fun socialSignInRequested(type: IdentityType) {}
        override fun clearErrorState() {}
        override fun clearUnverifiedState() {}
        override fun observeSignInState(): Observable<SignInState> =
            Observable.just(SignInState.SignInSuccess("a@b.example", "token", "user", "hash", IdentityType.EMAIL_PASSWORD))
    }

    /**
     * No subscription anywhere: loadSubscription completes empty, observeSubscriptions emits one
     * empty Optional, observeLimits never emits and isProTier answers false.
     */
    private val noSubscription = object : DDSubscriptionRepository {
        override fun loadSubscription(): Maybe<DDSubscription> = Maybe.empty()
        override fun initialize() {}
        override fun observeLimits(): Observable<DDSubscriptionWithFavoritesLimit> = Observable.never()
        override fun isProTier(ddSubscription: DDSubscription?) = false
        override fun observeSubscriptions(): Observable<Optional<DDSubscription>> = Observable.just(Optional.empty())
    }

    private val analytics = object : PremiumProductsAnalytics {
        override fun logOpenScreen() {}
        override fun ddProPurchaseTap() {}
        override fun manageSubscriptionTap() {}
    }

    private fun unpaidPurchases(): PurchaseDataSourceImpl {
        StaticSettingsDb.setContext(context)
        val config = AppConfigurationHandler(direct)
        // The purchase manager keeps its data in the private "purchases" shared preferences, and
        // both managers share the one inline-handler configuration.
        val purchases = PurchaseManagerLoader().createPurchaseManager(
            context, context.getSharedPreferences("purchases", Context.MODE_PRIVATE), config)
        // The advertising-id query returns a Single that never emits, so no id is ever obtained;
        // the lambda supplies an Observable of true.
        val ads = AdsManagerLoader().createAdsManager(
            purchases, GoogleAdvertisingIdPref(GoogleAdvertisingIdQuery { Single.never() }),
            { Observable.just(true) }, SettingsDbShim(), config)
        return PurchaseDataSourceImpl(purchases, ads)
    }

    /**
     * Wraps one purchase data source in a new repository and presenter. The caller keeps
     * purchaseData so it can launch the purchase that the page then observes.
     */
    private fun pageOf(purchaseData: PurchaseDataSourceImpl) = PremiumProductsPresenter(
        PremiumProductsRepositoryImpl(purchaseData, BillingClientFactory().createBillingClient(context), signedIn, noSubscription),
        analytics)

    @Test
    fun buyingOnTheUnpaidBillingShowsThePurchaseError() {
        val purchaseData = unpaidPurchases()
        val page = pageOf(purchaseData)

        // Before any purchase the page offers BUY_NOW and shows no process.
        val before = runBlocking { page.observeState().first() }
        assertEquals(PremiumProductsState.PurchaseButtonViewState.BUY_NOW, before.purchaseButtonViewState)
        assertEquals(PremiumProductsState.PurchaseProcessViewState.IdleProcess, before.purchaseProcessViewState)

        purchaseData.launchPurchase()

        // A new collection after launchPurchase returns must already see Failed, so the failed
        // step has to be kept as state and not only sent once.
        val after = runBlocking { page.observeState().first() }
        assertEquals(PremiumProductsState.PurchaseProcessViewState.Failed, after.purchaseProcessViewState)
    }

    @Test
    fun theComposedPageHandsItsHostThePurchaseStep() {
        val purchaseData = unpaidPurchases()
        // purchaseSubscription goes straight to launchPurchase; the other intents do nothing.
        val intents = object : PremiumProductsUserIntents {
            override fun restorePurchases() {}
            override fun purchaseSubscription() = purchaseData.launchPurchase()
            override fun closeSideMenu() {}
            override fun openEulaPage() {}
            override fun openManageSubscriptions() {}
        }
        val viewModel = PremiumProductsViewModel(pageOf(purchaseData), intents)
        val hosted = mutableListOf<PremiumProductsState.PurchaseProcessViewState>()
        // setup() drives the activity to resumed, so setContent composes right away.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { PremiumProductsComposables.ContentView(viewModel, { hosted += it }) }
        // Idling the main looper lets the first composition run and hand IdleProcess to the
        // callback.
        shadowOf(Looper.getMainLooper()).idle()

        // The buy-now click is expected to reach purchaseSubscription and so launch the purchase.
        viewModel.onBuyNowClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly two states, idle and then Failed, so recomposition must not hand the host the
        // same step twice.
        assertEquals(
            listOf(PremiumProductsState.PurchaseProcessViewState.IdleProcess, PremiumProductsState.PurchaseProcessViewState.Failed),
            hosted)
    }
}
