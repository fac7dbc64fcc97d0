/*
 * Checks that the coverage carriers are built from the carrier list delivered to
 * AppConfigurationHandler, one per entry and in list order. The entry whose first two fields equal
 * the default data subscription's MCC and MNC is the one flagged default. Robolectric's telephony
 * shadows supply the subscription. The handler below delivers the configuration on the calling
 * thread, so the list is in place before the provider is built.
 */
package com.dranenor.mobile4.app.data.maps

import android.Manifest
import android.app.Application
import android.content.Context
import android.telephony.SubscriptionManager
import androidx.test.core.app.ApplicationProvider
import com.dranenor.framework.IHandler
import com.dranenor.speedtest.app.AppConfigurationHandler
import com.dranenor.speedtest.app.permissions.PermissionsManagerImpl
import com.dranenor.speedtestengine.CarrierIdentity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSubscriptionManager
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder

/**
 * The coverage map's user carriers come from the config's carrier list; the one matching the
 * default data SIM is marked default.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserCoverageCarrierProviderImplTest {

    /**
     * Runs every posted or delayed runnable at once on the caller's thread and ignores the delay,
     * so configuration callbacks finish before the next statement. Removal does nothing because
     * nothing is ever left queued.
     */
    private val direct = object : IHandler {
        override fun post(r: Runnable) = r.run()
        override fun postDelayed(r: Runnable, delayMillis: Long): Boolean { r.run(); return true }
        override fun removeCallbacks(r: Runnable) = Unit
    }

    @Test
    fun configuredCarriersBecomeCoverageCarriersWithTheDataSimDefault() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val subscriptions = app.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
        shadowOf(subscriptions).setActiveSubscriptionInfos(
            SubscriptionInfoBuilder.newBuilder().setId(4).setMcc("310").setMnc("410").buildSubscriptionInfo()
        )
        // Subscription 4, with MCC 310 and MNC 410, becomes the default data SIM. Among the
        // configured entries, only the second has the same first two fields.
        ShadowSubscriptionManager.setDefaultDataSubscriptionId(4)
        // The id honored here is the same 1 that the carrier list is delivered with below.
        val config = AppConfigurationHandler(direct).apply { setRequestIdToHonor(1) }
        config.onConfiguration(
            listOf(CarrierIdentity("310", "260", "12", "T-Mobile"), CarrierIdentity("310", "410", "7", "AT&T")), 1
        )

        val carriers = UserCoverageCarrierProviderImpl(app, PermissionsManagerImpl(app), config).userCoverageCarriers

        // The third field of each entry comes back as a numeric carrier id: "12" gives 12.0 and
        // "7" gives 7.0, kept in the configured order.
        assertEquals(listOf(12.0, 7.0), carriers.map { it.carrierId })
        assertEquals(listOf("T-Mobile", "AT&T"), carriers.map { it.carrierName })
        // Only the second entry matches the data SIM, so it alone is default. Every configured
        // entry still counts as a user carrier.
        assertEquals(listOf(false, true), carriers.map { it.isDefault })
        assertEquals(listOf(true, true), carriers.map { it.isUserCarrier })
    }
}
