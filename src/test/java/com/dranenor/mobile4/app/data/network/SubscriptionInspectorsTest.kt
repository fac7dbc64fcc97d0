/*
 * Checks three things about the subscription inspectors. First, which implementation
 * compatSubscriptionInspector picks for a given API level. Second, that the provider name is read
 * as the carrier-id name of the default data subscription. Third, that reading the active
 * subscription fails without the phone-state permission. Robolectric's shadows supply the default
 * data subscription id, the per-subscription telephony manager and the carrier-id name.
 */
package com.dranenor.mobile4.app.data.network

import android.Manifest
import android.app.Application
import android.telephony.TelephonyManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSubscriptionManager

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubscriptionInspectorsTest {

    private val context: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun providerNameIsTheDefaultDataSubscriptionsCarrierIdName() {
        shadowOf(context).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        ShadowSubscriptionManager.setDefaultDataSubscriptionId(3)
        val telephony = context.getSystemService(TelephonyManager::class.java)
        // Lookups for subscription 3 return this same manager, so the carrier name set on it is
        // what the inspector reads.
        shadowOf(telephony).setTelephonyManagerForSubscriptionId(3, telephony)
        shadowOf(telephony).setSimCarrierIdName("Carrier X")

        // At API level 35 the name comes back paired with the source number 8.
        compatSubscriptionInspector(context, 35).discoverProviderName().test()
            .assertValue(Pair("Carrier X", 8))
    }

    @Test
    fun theInspectorFollowsTheApiLevelAndFailsBelow22() {
        // The is checks here accept a subclass. Only the level-26 case compares exact classes, so
        // level 26 must get InspectorV24 itself.
        assertTrue(compatSubscriptionInspector(context, 23) is InspectorV22)
        assertEquals(InspectorV24::class.java, compatSubscriptionInspector(context, 26).javaClass)
        assertTrue(compatSubscriptionInspector(context, 28) is InspectorV28)
        // compatSubscriptionInspector returns normally at level 21. The failure comes out of the
        // returned stream, and any error is accepted.
        compatSubscriptionInspector(context, 21).discoverProviderName().test()
            .assertError { true }
    }

    @Test
    fun withoutThePhonePermissionTheActiveSubscriptionIsNotRead() {
        // No permission is granted in this test, so the read fails even though a default data
        // subscription is set. Both the exception type and its message are pinned.
        ShadowSubscriptionManager.setDefaultDataSubscriptionId(3)
        InspectorV24(context).discoverActiveSubscription().test()
            .assertError { it is IllegalStateException && it.message == "permission check failed" }
    }
}
