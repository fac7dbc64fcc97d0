/*
 * Robolectric tests for the telephony compat helpers. setUp grants READ_PHONE_STATE and takes the
 * TelephonyManager that every test uses. The tests cover four things. A ServiceStateListener2
 * receives display-info updates only while registered. The subId-to-slot map covers both SIM slots
 * of a two-slot device. ReflectiveInvoker reports a missing member or a wrong result type as a
 * failed result instead of throwing. The device feature checks and getCallStateForSubscription2
 * follow the system features declared on the PackageManager shadow.
 */
package com.dranenor.androidcompat

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.telephony.SubscriptionManager
import android.telephony.TelephonyDisplayInfo
import android.telephony.TelephonyManager
import androidx.test.core.app.ApplicationProvider
import com.dranenor.android.DeviceFeatureChecks
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TelephonyCompatTest {

    private lateinit var context: Application
    private lateinit var telephonyManager: TelephonyManager

    @Before
    fun setUp() {
        context = ApplicationProvider.getApplicationContext()
        // The permission is granted before any telephony call, so the helpers under test see it as
        // held.
        shadowOf(context).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    }

    /**
     * The constructor is called by reflection with two ints and a boolean. The boolean is always
     * false here.
     */
    private fun displayInfo(networkType: Int, overrideType: Int): TelephonyDisplayInfo =
        ReflectionHelpers.callConstructor(
            TelephonyDisplayInfo::class.java,
            ClassParameter.from(Int::class.javaPrimitiveType, networkType),
            ClassParameter.from(Int::class.javaPrimitiveType, overrideType),
            ClassParameter.from(Boolean::class.javaPrimitiveType, false)
        )

    @Test
    fun displayInfoListenerGetsChangesUntilUnregistered() {
        val received = mutableListOf<TelephonyDisplayInfo>()
        val listener = object : ServiceStateListener2() {
            override fun onDisplayInfoChanged(telephonyDisplayInfo: TelephonyDisplayInfo) {
                received.add(telephonyDisplayInfo)
            }
        }

        telephonyManager.registerServiceStateListener(listener)
        val nsa = displayInfo(TelephonyManager.NETWORK_TYPE_LTE, TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA)
        shadowOf(telephonyManager).setTelephonyDisplayInfo(nsa)
        // Display-info changes reach the listener through the main looper, so received stays empty
        // until the looper is idled.
        ShadowLooper.idleMainLooper()
        assertEquals(TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA, received.last().overrideNetworkType)

        telephonyManager.unregisterServiceStateListener(listener)
        shadowOf(telephonyManager).setTelephonyDisplayInfo(displayInfo(TelephonyManager.NETWORK_TYPE_NR, 0))
        ShadowLooper.idleMainLooper()
        // Exactly one entry shows that the change made after unregistering was never delivered.
        assertEquals(1, received.size)
    }

    @Test
    fun slotMapCoversEveryModemTheDeviceReports() {
        // Reporting two phones lets the slot map and getMaxSimCount be checked against a known
        // count of 2.
        shadowOf(telephonyManager).setPhoneCount(2)
        val subscriptionManager = context.getSystemService(SubscriptionManager::class.java)
        shadowOf(subscriptionManager).setActiveSubscriptionInfos(
            SubscriptionInfoBuilder.newBuilder().setId(11).setSimSlotIndex(0).buildSubscriptionInfo(),
            SubscriptionInfoBuilder.newBuilder().setId(12).setSimSlotIndex(1).buildSubscriptionInfo()
        )

        // With subscription 11 in slot 0 and 12 in slot 1, the map must give back exactly those
        // slots.
        val slots = SubscriptionCompat2.buildSubIdToSlotMapForContext(subscriptionManager, context)

        // From API 34 each slot is looked up through SubscriptionManager.getSubscriptionId(slot).
        assertEquals(0, slots.get(11))
        assertEquals(1, slots.get(12))
        assertEquals(TelephonyManagerCompat.getMaxSimCount(telephonyManager).value, 2)
    }

    @Test
    fun reflectiveCallsReportFailuresInsteadOfThrowing() {
        // The test calls length on the string "speed" through reflection. The expected result type
        // Integer matches, so the call succeeds with 5.
        val found = ReflectiveInvoker.invokeMethodVarargs("speed", Integer::class.java, "length")
        assertTrue(found.isOk)
        assertEquals(5, found.value)

        // A missing method or field comes back as a failed result, so the caller can test isOk
        // instead of catching an exception.
        assertFalse(ReflectiveInvoker.invokeMethodVarargs("speed", Integer::class.java, "noSuchMethod").isOk)
        assertFalse(ReflectiveInvoker.getFieldValue("speed", Integer::class.java, "noSuchField").isOk)
        // A value of another type than asked for is a failure too.
        assertFalse(ReflectiveInvoker.invokeMethodVarargs("speed", String::class.java, "length").isOk)
    }

    @Test
    fun featureChecksFollowTheDeclaredSystemFeatures() {
        val packageManager = shadowOf(context.packageManager)
        packageManager.setSystemFeature(PackageManager.FEATURE_TELEPHONY_CALLING, true)
        packageManager.setSystemFeature(PackageManager.FEATURE_TELEPHONY_CDMA, false)
        // Mapping subscription 1 back to the same manager lets the per-subscription call-state
        // lookup find a manager.
        shadowOf(telephonyManager).setTelephonyManagerForSubscriptionId(1, telephonyManager)

        assertTrue(DeviceFeatureChecks.hasCallingFeature(context))
        // CDMA is declared absent, so the MEID check must be false.
        assertFalse(DeviceFeatureChecks.hasMeid(context))
        assertEquals(
            TelephonyCompat2.getCallStateForSubscription2(telephonyManager, 1, context).isOk,
            true
        )
        // Removing the calling feature makes the same call fail, which shows that the call state
        // depends on that feature.
        packageManager.setSystemFeature(PackageManager.FEATURE_TELEPHONY_CALLING, false)
        assertFalse(TelephonyCompat2.getCallStateForSubscription2(telephonyManager, 1, context).isOk)
    }
}
