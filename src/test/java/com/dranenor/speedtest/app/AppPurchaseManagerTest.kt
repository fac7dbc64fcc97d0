/*
 * Checks how AppPurchaseManager reports purchases made through a DisabledPurchaseManager over a
 * GooglePurchaseDataStoreImpl kept in private "purchases" preferences. Each test reads
 * currentPrompt on the FeedbackPromptManager to see whether the user was told anything.
 */
package com.dranenor.speedtest.app

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.dranenor.speedtest.app.userprompt.FeedbackPrompt
import com.dranenor.speedtest.app.userprompt.FeedbackPromptManager
import com.dranenor.speedtest.purchase.PurchaseUninitialized
import com.dranenor.speedtest.purchase.aosp.DisabledPurchaseManager
import com.dranenor.speedtest.purchase.google.GooglePurchaseDataStoreImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Purchases as the app wraps them: unpaid, and a billing service not set up says so. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppPurchaseManagerTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val store = GooglePurchaseDataStoreImpl(context.getSharedPreferences("purchases", Context.MODE_PRIVATE))
    private val prompts = FeedbackPromptManager()

    @Test
    fun aPurchaseOnTheDisabledBillingEndsQuietlyAndUnpaid() {
        val purchases = AppPurchaseManager(context, DisabledPurchaseManager(store), prompts)
        // get() without further lifecycle steps gives an activity instance that is enough to pass
        // to the purchase call.
        purchases.purchaseAdsFree(Robolectric.buildActivity(Activity::class.java).get())
        assertNull(prompts.currentPrompt)
        // The disabled billing neither shows a prompt nor marks the account ad-free.
        assertFalse(purchases.isAdFreeAccount)
    }

    @Test
    fun aBillingServiceNotSetUpTellsTheUser() {
        val uninitialized = object : DisabledPurchaseManager(store) {
            // Throwing PurchaseUninitialized from this one method lets the test see how
            // AppPurchaseManager turns it into a message.
            override fun purchaseVpnPremium(activity: Activity) = throw PurchaseUninitialized()
        }
        AppPurchaseManager(context, uninitialized, prompts)
            .purchaseVpnPremium(Robolectric.buildActivity(Activity::class.java).get())
        val prompt = prompts.currentPrompt as FeedbackPrompt
        // The prompt must be a FeedbackPrompt carrying the purchase_not_supported_dialog_message
        // string.
        assertEquals(context.getString(com.dranenor.appcommon.R.string.purchase_not_supported_dialog_message), prompt.message)
    }
}
