/*
 * Tests ServiceStateMonitor and TelephonyDisplayInfoMonitor against Robolectric's telephony
 * shadows. setUp grants phone-state and fine-location permissions and maps the invalid
 * subscription id to the default TelephonyManager. insertSim gives a subscription its own
 * reflected manager, and activeSims sets which subscriptions the SubscriptionManager lists. In the
 * first test, a new list is acted on after an ActiveCellNetworkChange is pushed through
 * cellChanges. In the second, it is acted on after the phone-state permission is denied and
 * granted again. Each step idles the main looper before asserting.
 */
package com.dranenor.telephony

import android.Manifest
import android.app.Application
import android.content.Context
import android.telephony.ServiceState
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSubscriptionManager
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TelephonyMonitorsTest {

    private lateinit var context: Application
    private lateinit var telephonyManager: TelephonyManager
    private lateinit var subscriptionManager: SubscriptionManager
    /**
     * Shared subject behind cellChangeMonitor. A test calls onNext on it to signal that the active
     * cell networks changed.
     */
    private val cellChanges = PublishSubject.create<ActiveCellNetworkChange>()
    private val cellChangeMonitor = object : CombinedActiveCellNetworkChangeMonitor {
        override fun activeCellNetworkChangeObservable(): Observable<ActiveCellNetworkChange> = cellChanges
        override fun initialize(connectivityMonitor: ConnectivityMonitor) {}
    }

    @Before
    fun setUp() {
        context = ApplicationProvider.getApplicationContext()
        shadowOf(context).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION)
        telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // getSystemService with a class has a nullable type in Kotlin, so a missing service fails
        // setUp here.
        subscriptionManager = context.getSystemService(SubscriptionManager::class.java)!!
        // Empty SIM slots give the invalid id, whose manager is the default one.
        shadowOf(telephonyManager).setTelephonyManagerForSubscriptionId(SubscriptionManager.INVALID_SUBSCRIPTION_ID, telephonyManager)
    }

    /** A SIM with its own TelephonyManager, as createForSubscriptionId gives on a device. */
    private fun insertSim(subId: Int, slot: Int): TelephonyManager {
        val simTelephonyManager = ReflectionHelpers.callConstructor(
            TelephonyManager::class.java,
            ReflectionHelpers.ClassParameter.from(Context::class.java, context),
            ReflectionHelpers.ClassParameter.from(Int::class.javaPrimitiveType, subId)
        )
        // From here on, createForSubscriptionId(subId) on the default manager returns this
        // manager. State set on it then reaches only that SIM's listeners.
        shadowOf(telephonyManager).setTelephonyManagerForSubscriptionId(subId, simTelephonyManager)
        return simTelephonyManager
    }

    /**
     * Replaces the whole active-subscription list with one entry per (id, slot) pair. Any SIM left
     * out is no longer active, so activeSims(9 to 1) drops 7.
     */
    private fun activeSims(vararg subIdAndSlot: Pair<Int, Int>) {
        shadowOf(subscriptionManager).setActiveSubscriptionInfos(
            *subIdAndSlot.map { (id, slot) ->
                SubscriptionInfoBuilder.newBuilder().setId(id).setSimSlotIndex(slot).buildSubscriptionInfo()
            }.toTypedArray()
        )
    }

    @Test
    fun serviceStateMonitorKeepsEachSimsServiceStateAndFollowsSimChanges() {
        // Both SIMs get managers, but only 7 is listed active at first.
        val sim7 = insertSim(7, 0)
        val sim9 = insertSim(9, 1)
        activeSims(7 to 0)
        // Subscription 7 becomes the default data subscription, which the monitor reports as
        // defaultDataSubscription on its entry.
        ShadowSubscriptionManager.setDefaultDataSubscriptionId(7)
        val monitor = ServiceStateMonitor(context, cellChangeMonitor)
        // Subscribing before initialize records every map the monitor emits, and the last one is
        // checked after each step.
        val updates = monitor.getServiceStateUpdates().test()

        monitor.initialize()
        ShadowLooper.idleMainLooper()
        // IN_SERVICE with roaming set, so the roaming flag read back below shows this state came
        // from SIM 7's listener.
        shadowOf(sim7).setServiceState(ServiceState().apply { state = ServiceState.STATE_IN_SERVICE; roaming = true })
        ShadowLooper.idleMainLooper()

        val state7 = monitor.getServiceState(7)!!
        assertTrue(state7.serviceState.roaming)
        assertTrue("7 is the default data SIM", state7.defaultDataSubscription)
        // Each update is a map keyed by subscription id.
        assertTrue(7 in updates.values().last().keys)

        // The SIMs change: 7 leaves, 9 arrives. Its entry is gone and its listener stopped.
        activeSims(9 to 1)
        // Only after this cell-change event does the monitor act on the new list.
        cellChanges.onNext(ActiveCellNetworkChange)
        ShadowLooper.idleMainLooper()
        assertNull(monitor.getServiceState(7))
        // A new state on the removed SIM must not bring its entry back. SIM 9 reports
        // OUT_OF_SERVICE.
        shadowOf(sim7).setServiceState(ServiceState())
        shadowOf(sim9).setServiceState(ServiceState().apply { state = ServiceState.STATE_OUT_OF_SERVICE })
        ShadowLooper.idleMainLooper()
        assertNull(monitor.getServiceState(7))
        // The default data subscription is still 7, so 9's flag is false.
        assertEquals(false, monitor.getServiceState(9)!!.defaultDataSubscription)
        // Checks both ids at once: the last map holds 9 and not 7, and a failure shows both
        // booleans.
        assertEquals(listOf(true, false), updates.values().last().keys.let { listOf(9 in it, 7 in it) })

        // The monitor is already initialized, so a second initialize throws.
        assertThrows(IllegalStateException::class.java) { monitor.initialize() }
    }

    @Test
    fun telephonyDisplayInfoMonitorKeepsEachSimsDisplayInfo() {
        val sim7 = insertSim(7, 0)
        activeSims(7 to 0)
        // Denied before the permissions manager reads it, so the monitor starts without phone
        // access.
        shadowOf(context).denyPermissions(Manifest.permission.READ_PHONE_STATE)
        val permissions = PermissionsManagerImpl(context).apply { initialize() }
        val monitor = TelephonyDisplayInfoMonitor(context, permissions, permissions)
        // Records every map the display-info observable emits.
        val updates = monitor.displayInfoObservable.test()

        monitor.initialize(cellChangeMonitor)
        ShadowLooper.idleMainLooper()
        val nsa = ReflectionHelpers.callConstructor(
            TelephonyDisplayInfo::class.java,
            ReflectionHelpers.ClassParameter.from(Int::class.javaPrimitiveType, TelephonyManager.NETWORK_TYPE_LTE),
            ReflectionHelpers.ClassParameter.from(Int::class.javaPrimitiveType, TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA)
        )
        // Without the phone permission no listener is registered; its grant registers them.
        shadowOf(sim7).setTelephonyDisplayInfo(nsa)
        ShadowLooper.idleMainLooper()
        // The NSA info pushed without permission left no entry for 7.
        assertNull(monitor.getDisplayInfo(7))
        shadowOf(context).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        // updatePermissionsState re-reads the grants, and blockingAwait waits for it to complete
        // before the looper is idled.
        permissions.updatePermissionsState().blockingAwait()
        ShadowLooper.idleMainLooper()
        // The same NSA info is pushed again, now reaching the listener the grant registered.
        shadowOf(sim7).setTelephonyDisplayInfo(nsa)
        ShadowLooper.idleMainLooper()

        assertEquals(TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA,
            monitor.getDisplayInfo(7)!!.telephonyDisplayInfo.overrideNetworkType)
        assertTrue(7 in updates.values().last().keys)
        // As with the service-state monitor, a second initialize throws.
        assertThrows(IllegalStateException::class.java) { monitor.initialize(cellChangeMonitor) }

        // A second SIM, then the phone permission taken back and granted again: the grant
        // rebuilds the listeners, so the new SIM's display info is kept too.
        val sim9 = insertSim(9, 1)
        // Both 7 and 9 are now active, but no cell-change event is sent. The deny and grant below
        // are what bring 9 in.
        activeSims(7 to 0, 9 to 1)
        shadowOf(context).denyPermissions(Manifest.permission.READ_PHONE_STATE)
        // Each permission change is applied and awaited separately, so the denial is seen before
        // the grant.
        permissions.updatePermissionsState().blockingAwait()
        shadowOf(context).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        permissions.updatePermissionsState().blockingAwait()
        ShadowLooper.idleMainLooper()
        shadowOf(sim9).setTelephonyDisplayInfo(nsa)
        ShadowLooper.idleMainLooper()
        assertEquals(TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA,
            monitor.getDisplayInfo(9)!!.telephonyDisplayInfo.overrideNetworkType)
    }
}
