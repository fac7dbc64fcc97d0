/*
 * Drives TelephonyDisplayInfoRecorder through a real TelephonyDisplayInfoMonitor and
 * PermissionsManagerImpl, with the phone-state permission granted and one SIM (subscription 7)
 * whose TelephonyManager is built by reflection. The monitor is initialized before the recorder,
 * and the main looper is idled before any display info changes. One NSA change on the SIM must
 * produce exactly one report, whose JSON names the callback, carries a timestamp and holds the SIM
 * id and both network types. After shutdown a further change adds no report, and initialize
 * throws.
 */
package com.dranenor.telephony

import android.Manifest
import android.app.Application
import android.content.Context
import android.telephony.SubscriptionManager
import android.telephony.TelephonyDisplayInfo
import android.telephony.TelephonyManager
import androidx.test.core.app.ApplicationProvider
import com.dranenor.speedtest.app.net.ConnectivityMonitor
import com.dranenor.speedtest.app.permissions.PermissionsManagerImpl
import com.dranenor.speedtest.app.telephony.ActiveCellNetworkChange
import com.dranenor.speedtest.app.telephony.CombinedActiveCellNetworkChangeMonitor
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder
import org.robolectric.util.ReflectionHelpers

/** The display-info changes a report records while it is open (5G NSA/advanced overrides). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TelephonyDisplayInfoRecorderTest {

    /**
     * Each call hands out a fresh PublishSubject that nothing feeds, so no cell-network change
     * ever reaches the monitor, and initialize does nothing.
     */
    private val cellChangeMonitor = object : CombinedActiveCellNetworkChangeMonitor {
        override fun activeCellNetworkChangeObservable(): Observable<ActiveCellNetworkChange> = PublishSubject.create()
        override fun initialize(connectivityMonitor: ConnectivityMonitor) {}
    }

    /**
     * Builds a TelephonyDisplayInfo by reflection from a network type and an override network
     * type, in that constructor order.
     */
    private fun displayInfo(networkType: Int, override: Int): TelephonyDisplayInfo =
        ReflectionHelpers.callConstructor(
            TelephonyDisplayInfo::class.java,
            ReflectionHelpers.ClassParameter.from(Int::class.javaPrimitiveType, networkType),
            ReflectionHelpers.ClassParameter.from(Int::class.javaPrimitiveType, override)
        )

    @Test
    fun recordsEachSimsDisplayInfoChangeOnceUntilShutDown() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // The permission is granted before PermissionsManagerImpl initializes, so its first read
        // already finds it.
        shadowOf(context).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // The invalid id maps to the default manager itself, which is what an empty slot resolves
        // to.
        shadowOf(telephonyManager).setTelephonyManagerForSubscriptionId(SubscriptionManager.INVALID_SUBSCRIPTION_ID, telephonyManager)
        val sim = ReflectionHelpers.callConstructor(
            TelephonyManager::class.java,
            ReflectionHelpers.ClassParameter.from(Context::class.java, context),
            ReflectionHelpers.ClassParameter.from(Int::class.javaPrimitiveType, 7)
        )
        shadowOf(telephonyManager).setTelephonyManagerForSubscriptionId(7, sim)
        shadowOf(context.getSystemService(SubscriptionManager::class.java)).setActiveSubscriptionInfos(
            SubscriptionInfoBuilder.newBuilder().setId(7).setSimSlotIndex(0).buildSubscriptionInfo()
        )
        // The same PermissionsManagerImpl object fills both of the monitor's permission
        // parameters.
        val permissions = PermissionsManagerImpl(context).apply { initialize() }
        val monitor = TelephonyDisplayInfoMonitor(context, permissions, permissions)
        monitor.initialize(cellChangeMonitor)
        val recorder = TelephonyDisplayInfoRecorder(monitor)
        recorder.initialize()
        // Runs whatever initialization posted to the main looper before the SIM reports anything.
        ShadowLooper.idleMainLooper()

        shadowOf(sim).setTelephonyDisplayInfo(
            displayInfo(TelephonyManager.NETWORK_TYPE_LTE, TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA))
        ShadowLooper.idleMainLooper()

        // With a null argument getReports returns the single event recorded for the NSA change.
        val reports = recorder.getReports(null)
        assertEquals(1, reports.size)
        // toJson output is parsed back so each field can be checked by name. The checked fields
        // are type, timestamp, data.sim, and the display info's class, networkType and
        // overrideNetworkType.
        val event = JSONObject(reports[0].toJson())
        assertEquals("PhoneStateListener.onDisplayInfoChanged", event.getString("type"))
        assertTrue(event.has("timestamp"))
        val data = event.getJSONObject("data")
        assertEquals(7, data.getInt("sim"))
        val info = data.getJSONObject("telephonyDisplayInfo")
        assertEquals(TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA, info.getInt("overrideNetworkType"))
        assertEquals(TelephonyManager.NETWORK_TYPE_LTE, info.getInt("networkType"))
        // Only the end of the class name is checked, so the package it is written with does not
        // matter.
        assertTrue(info.getString("class").endsWith("TelephonyDisplayInfo"))

        // The first shutdown returns true because it had listening to stop.
        assertTrue(recorder.shutdown())
        assertFalse("a second shutdown has nothing to stop", recorder.shutdown())
        shadowOf(sim).setTelephonyDisplayInfo(
            displayInfo(TelephonyManager.NETWORK_TYPE_NR, TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NONE))
        ShadowLooper.idleMainLooper()
        // The NR change after shutdown is not recorded, so the count stays at one.
        assertEquals(1, recorder.getReports(null).size)
        // Even after shutdown, calling initialize again throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { recorder.initialize() }
    }
}
