/*
 * Covers three cell-subtype overrides: one that reads NR state from the service state's data
 * registration, one that reads the override type of the telephony display info, and
 * CombinedOverride, which takes the first source that has an answer. The first two cases set up
 * Robolectric's telephony shadows so subscription 7 is the active data subscription with its own
 * TelephonyManager. They then push service states or display infos to that manager and idle the
 * main looper before each read. The third case checks the combined override with a
 * manufacturer-gated NR override and a source that never answers.
 */
package com.dranenor.speedtest.app.net.override

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.telephony.AccessNetworkConstants
import android.telephony.NetworkRegistrationInfo
import android.telephony.ServiceState
import android.telephony.SubscriptionManager
import android.telephony.TelephonyDisplayInfo
import android.telephony.TelephonyManager
import androidx.test.core.app.ApplicationProvider
import com.dranenor.framework.Maybe
import com.dranenor.speedtest.app.net.ConnectivityMonitor
import com.dranenor.speedtest.app.telephony.ActiveCellNetworkChange
import com.dranenor.speedtest.app.telephony.CombinedActiveCellNetworkChangeMonitor
import com.dranenor.telephony.ServiceStateMonitor
import com.dranenor.telephony.TelephonyDisplayInfoMonitor
import com.dranenor.speedtest.app.permissions.PermissionsManagerImpl
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowSubscriptionManager
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TelephonyNetworkTypeOverrideTest {

    /**
     * newInstance takes only the subtype number, so the hidden setSubtype is called by reflection
     * to set the subtype name as well. The combined case depends on this name, since its subtype
     * number is 0.
     */
    private fun mobile(subtype: Int, subtypeName: String): NetworkInfo {
        val info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE,
            subtype, true, NetworkInfo.State.CONNECTED)
        ReflectionHelpers.callInstanceMethod<Any>(info, "setSubtype",
            ClassParameter.from(Int::class.javaPrimitiveType, subtype), ClassParameter.from(String::class.java, subtypeName))
        return info
    }

    @Test
    fun aServiceStateWithNrConnectedOnItsLteDataRegistrationReportsNr() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Maps the default manager to INVALID_SUBSCRIPTION_ID in the shadow, so a lookup by that
        // id returns a manager and not an unset entry.
        shadowOf(telephonyManager).setTelephonyManagerForSubscriptionId(SubscriptionManager.INVALID_SUBSCRIPTION_ID, telephonyManager)
        // A second TelephonyManager bound to subscription 7 through its hidden constructor.
        // Service states and display infos are set on this one, not on the default manager.
        val sim = ReflectionHelpers.callConstructor(TelephonyManager::class.java,
            ClassParameter.from(Context::class.java, context), ClassParameter.from(Int::class.javaPrimitiveType, 7))
        shadowOf(telephonyManager).setTelephonyManagerForSubscriptionId(7, sim)
        // Subscription 7 in slot 0 becomes the only active subscription and also the active data
        // subscription, so it matches the manager that receives the updates.
        shadowOf(context.getSystemService(SubscriptionManager::class.java)).setActiveSubscriptionInfos(
            SubscriptionInfoBuilder.newBuilder().setId(7).setSimSlotIndex(0).buildSubscriptionInfo())
        ShadowSubscriptionManager.setActiveDataSubscriptionId(7)
        val serviceStateMonitor = ServiceStateMonitor(context, object : CombinedActiveCellNetworkChangeMonitor {
            override fun activeCellNetworkChangeObservable(): Observable<ActiveCellNetworkChange> = Observable.never()
            override fun initialize(connectivityMonitor: ConnectivityMonitor) {}
        })
        // The monitor starts before any service state exists, so the first read finds nothing.
        serviceStateMonitor.initialize()
        val override = ServiceStateCellSubtypeOverride(serviceStateMonitor)
        val lteInfo = mobile(TelephonyManager.NETWORK_TYPE_LTE, "LTE")
        assertFalse("no service state yet", override.getTelephonyTypeOverride(lteInfo).isPresent)

        // A home, packet-switched WWAN registration on LTE that offers data service.
        val lte = NetworkRegistrationInfo.Builder()
            .setDomain(NetworkRegistrationInfo.DOMAIN_PS)
            .setTransportType(AccessNetworkConstants.TRANSPORT_TYPE_WWAN)
            .setRegistrationState(NetworkRegistrationInfo.REGISTRATION_STATE_HOME)
            .setAccessNetworkTechnology(TelephonyManager.NETWORK_TYPE_LTE)
            .setAvailableServices(listOf(NetworkRegistrationInfo.SERVICE_TYPE_DATA))
            .build()
        // Each update is a new ServiceState holding the registration, pushed through the
        // subscription's shadow and delivered once the main looper is idled.
        shadowOf(sim).setServiceState(ServiceState().apply { addNetworkRegistrationInfo(lte) })
        ShadowLooper.idleMainLooper()
        // With a service state but no NR, the override answers with the registration's own
        // technology instead of empty.
        assertEquals("LTE alone", Maybe.of(TelephonyManager.NETWORK_TYPE_LTE), override.getTelephonyTypeOverride(lteInfo))

        // The same registration object is set to NR_STATE_CONNECTED and sent in a new
        // ServiceState; the same LTE NetworkInfo then gets NR.
        lte.setNrState(NetworkRegistrationInfo.NR_STATE_CONNECTED)
        shadowOf(sim).setServiceState(ServiceState().apply { addNetworkRegistrationInfo(lte) })
        ShadowLooper.idleMainLooper()
        assertEquals("LTE with NR connected", Maybe.of(TelephonyManager.NETWORK_TYPE_NR), override.getTelephonyTypeOverride(lteInfo))
    }

    @Test
    fun displayInfoShowingNrTurnsAnLteRegistrationIntoNr() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // READ_PHONE_STATE is granted before the permissions manager and either monitor are
        // created.
        shadowOf(context).grantPermissions(android.Manifest.permission.READ_PHONE_STATE)
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        shadowOf(telephonyManager).setTelephonyManagerForSubscriptionId(SubscriptionManager.INVALID_SUBSCRIPTION_ID, telephonyManager)
        val sim = ReflectionHelpers.callConstructor(TelephonyManager::class.java,
            ClassParameter.from(Context::class.java, context), ClassParameter.from(Int::class.javaPrimitiveType, 7))
        shadowOf(telephonyManager).setTelephonyManagerForSubscriptionId(7, sim)
        shadowOf(context.getSystemService(SubscriptionManager::class.java)).setActiveSubscriptionInfos(
            SubscriptionInfoBuilder.newBuilder().setId(7).setSimSlotIndex(0).buildSubscriptionInfo())
        ShadowSubscriptionManager.setActiveDataSubscriptionId(7)
        val cellChanges = object : CombinedActiveCellNetworkChangeMonitor {
            override fun activeCellNetworkChangeObservable(): Observable<ActiveCellNetworkChange> = Observable.never()
            override fun initialize(connectivityMonitor: ConnectivityMonitor) {}
        }
        val serviceStateMonitor = ServiceStateMonitor(context, cellChanges).apply { initialize() }
        val permissions = PermissionsManagerImpl(context).apply { initialize() }
        // The display-info monitor is initialized with the same never-emitting cell change stream.
        val displayInfoMonitor = TelephonyDisplayInfoMonitor(context, permissions, permissions).apply { initialize(cellChanges) }
        // This override also holds the service-state monitor as a second source. No service state
        // is pushed in this case, so only display info can produce an answer.
        val override = TelephonyDisplayInfoCellSubtypeOverride(serviceStateMonitor, displayInfoMonitor)
        val lteInfo = mobile(TelephonyManager.NETWORK_TYPE_LTE, "LTE")
        // Idled before the first read so any work the monitors posted while initializing has
        // already run.
        ShadowLooper.idleMainLooper()
        assertFalse(override.getTelephonyTypeOverride(lteInfo).isPresent)

        // Builds a TelephonyDisplayInfo through its constructor by reflection, with LTE as the
        // network type and the given override type.
        fun display(overrideType: Int) = ReflectionHelpers.callConstructor(TelephonyDisplayInfo::class.java,
            ClassParameter.from(Int::class.javaPrimitiveType, TelephonyManager.NETWORK_TYPE_LTE),
            ClassParameter.from(Int::class.javaPrimitiveType, overrideType))
        // An NR_NSA override on top of LTE maps to NETWORK_TYPE_NR.
        shadowOf(sim).setTelephonyDisplayInfo(display(TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA))
        ShadowLooper.idleMainLooper()
        assertEquals(Maybe.of(TelephonyManager.NETWORK_TYPE_NR), override.getTelephonyTypeOverride(lteInfo))

        // LTE_CA is also a display override, but not an NR one, so the answer returns to empty.
        shadowOf(sim).setTelephonyDisplayInfo(display(TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_LTE_CA))
        ShadowLooper.idleMainLooper()
        assertFalse("LTE-CA is no NR, and no service state says otherwise", override.getTelephonyTypeOverride(lteInfo).isPresent)
        assertFalse("not a mobile network", override.getTelephonyTypeOverride(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)).isPresent)
    }

    @Test
    fun theCombinedOverrideTakesTheFirstSourceThatHasOne() {
        // Subtype number 0 named nr-sa, so the number alone says nothing about NR.
        val motorolaNr = mobile(0, "nr-sa")
        val motorola = MotorolaNrOverride(manufacturer = "motorola", sdkInt = Build.VERSION_CODES.P)
        // A source that always answers empty; it is placed first so the combined override must
        // move past it.
        val never = object : TelephonyNetworkTypeOverride {
            override fun getTelephonyTypeOverride(networkInfo: NetworkInfo): Maybe<Int> = Maybe.empty()
        }

        // The first source is empty, so the second source's NR answer is returned.
        assertEquals(Maybe.of(TelephonyManager.NETWORK_TYPE_NR), CombinedOverride(never, motorola).getTelephonyTypeOverride(motorolaNr))
        assertFalse("no sources", CombinedOverride().getTelephonyTypeOverride(motorolaNr).isPresent)
        // The manufacturer-gated override answers only for its expected maker at API 28 (P);
        // another maker, or API 29 (Q), gives empty.
        assertFalse("another maker", CombinedOverride(MotorolaNrOverride(manufacturer = "other", sdkInt = Build.VERSION_CODES.P))
            .getTelephonyTypeOverride(motorolaNr).isPresent)
        assertFalse("Android 10 and later", CombinedOverride(MotorolaNrOverride(manufacturer = "motorola", sdkInt = Build.VERSION_CODES.Q))
            .getTelephonyTypeOverride(motorolaNr).isPresent)
    }
}
