/*
 * Tests the ads manager and the purchase data as AdsManagerLoader and PurchaseManagerLoader build
 * them over real settings and shared preferences, with a handler that runs every posted task at
 * once on the caller's thread. Even with the core ads-free flag stored, initialize is expected to
 * leave the state at ADS_STATE_UNSUPPORTED without notifying listeners. The account, the purchase
 * data source and its observable are all expected to report not ad-free.
 */
package com.dranenor.speedtest.ads

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.dranenor.framework.IHandler
import com.dranenor.speedtest.app.AppConfigurationHandler
import com.dranenor.speedtest.app.privacy.GoogleAdvertisingIdPref
import com.dranenor.speedtest.app.privacy.GoogleAdvertisingIdQuery
import com.dranenor.speedtest.purchase.PurchaseDataSourceImpl
import com.dranenor.speedtest.purchase.PurchaseManagerLoader
import com.dranenor.speedtestengine.SettingsDbShim
import com.dranenor.speedtestengine.StaticSettingsDb
import io.reactivex.Observable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The ads state and the purchases as the graph's loaders build them: ads off, account unpaid. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdsStateTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Runs posted and delayed tasks at once on the calling thread, ignoring the delay, so any work
     * posted through it finishes inside the call that posted it; removeCallbacks does nothing.
     */
    private val direct = object : IHandler {
        override fun post(r: Runnable) = r.run()
        override fun postDelayed(r: Runnable, delayMillis: Long): Boolean { r.run(); return true }
        override fun removeCallbacks(r: Runnable) = Unit
    }

    @Test
    fun adsAreOffAsBuiltAndTheAccountStaysUnpaid() {
        StaticSettingsDb.setContext(context)
        val settings = SettingsDbShim()
        val config = AppConfigurationHandler(direct)
        val purchases = PurchaseManagerLoader().createPurchaseManager(
            context, context.getSharedPreferences("purchases", Context.MODE_PRIVATE), config)
        // A stored ads-free flag changes nothing: this build supports no ads.
        settings.setSettingBoolean(AdsManagerImpl.PREF_KEY_IS_CORE_ADS_FREE, true)
        // The advertising id query never emits, and the observable passed third always gives true.
        val ads = AdsManagerLoader().createAdsManager(
            purchases,
            GoogleAdvertisingIdPref(GoogleAdvertisingIdQuery { Single.never() }),
            { Observable.just(true) },
            settings,
            config)
        var changes = 0
        // Counts listener calls; initialize is expected to make none.
        ads.addListener { changes++ }

        ads.initialize()

        assertEquals(AdsManager.ADS_STATE_UNSUPPORTED, ads.adsState)
        assertEquals(0, changes)
        assertFalse(purchases.isAdFreeAccount)
        val purchaseData = PurchaseDataSourceImpl(purchases, ads)
        assertFalse(purchaseData.isAdsFreeAccount)
        // take(1) ends the stream after its first value, so blockingGet returns a one-item list.
        assertEquals(listOf(false), purchaseData.adsPurchaseObservable().take(1).toList().blockingGet())
    }
}
