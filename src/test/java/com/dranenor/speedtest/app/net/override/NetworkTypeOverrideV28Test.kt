/*
 * Exercises the override that TelephonyNetworkTypeOverrideV28Factory builds, fed with broadcasts
 * shaped like NetworkOverrideReceiver's data-activity intent. carrierSays sends that intent with
 * an activity flag and a network-type string, then idles the main looper so the receiver has run
 * before the next assertion. The first case walks the override from NR-NSA, through an inactive
 * report, to a plain LTE report. The second case shows that the factory, given API 29, ignores the
 * same broadcast.
 */
package com.dranenor.speedtest.app.net.override

import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager
import androidx.test.core.app.ApplicationProvider
import com.dranenor.framework.Maybe
import com.dranenor.speedtest.app.net.ConnectivityMonitor
import com.dranenor.speedtest.app.telephony.ActiveCellNetworkChange
import com.dranenor.speedtest.app.telephony.CombinedActiveCellNetworkChangeMonitor
import com.dranenor.telephony.ServiceStateMonitor
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkInfo

/** The Android 9 override the graph builds: the carrier's data activity broadcast marks NR-NSA. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkTypeOverrideV28Test {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    /**
     * active defaults to true; a case passes false to check that inactive reports change nothing.
     */
    private fun carrierSays(type: String, active: Boolean = true) {
        context.sendBroadcast(Intent(NetworkOverrideReceiver.dataActivityChangeAction)
            .putExtra(NetworkOverrideReceiver.isActiveExtra, active)
            .putExtra(NetworkOverrideReceiver.networkTypeExtra, type))
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun aCarrierReportOfNrNsaTurnsTheMobileConnectionIntoNrUntilItLeaves() {
        // The service-state monitor gets a cell change stream that never emits and is never
        // initialized here.
        val monitor = ServiceStateMonitor(context, object : CombinedActiveCellNetworkChangeMonitor {
            override fun activeCellNetworkChangeObservable(): Observable<ActiveCellNetworkChange> = Observable.never()
            override fun initialize(connectivityMonitor: ConnectivityMonitor) {}
        })
        // The last two arguments are the API level and a manufacturer string; at level 28 the
        // factory returns an override that reacts to broadcasts.
        val override = TelephonyNetworkTypeOverrideV28Factory.create(
            context, monitor, OverrideDispatcher5G(context), 28, "google")
        val lte = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE,
            TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED)
        val wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI,
            0, true, NetworkInfo.State.CONNECTED)

        // Before any broadcast, the override has no answer for LTE.
        assertEquals(Maybe.empty<Int>(), override.getTelephonyTypeOverride(lte))
        carrierSays(NetworkOverrideReceiver.nrNsaType)
        assertEquals(Maybe.of(TelephonyManager.NETWORK_TYPE_NR), override.getTelephonyTypeOverride(lte))
        // The NR-NSA state applies only to mobile connections; Wi-Fi still gets an empty answer.
        assertEquals("not on Wi-Fi", Maybe.empty<Int>(), override.getTelephonyTypeOverride(wifi))
        carrierSays(NetworkOverrideReceiver.lteType, active = false)
        assertEquals("an inactive report changes nothing", Maybe.of(TelephonyManager.NETWORK_TYPE_NR), override.getTelephonyTypeOverride(lte))
        // An active LTE report ends the NR state, and the override goes back to empty.
        carrierSays(NetworkOverrideReceiver.lteType)
        assertEquals(Maybe.empty<Int>(), override.getTelephonyTypeOverride(lte))
    }

    @Test
    fun fromAndroid10TheFactoryGivesNoOverride() {
        val monitor = ServiceStateMonitor(context, object : CombinedActiveCellNetworkChangeMonitor {
            override fun activeCellNetworkChangeObservable(): Observable<ActiveCellNetworkChange> = Observable.never()
            override fun initialize(connectivityMonitor: ConnectivityMonitor) {}
        })
        // At level 29 the factory's override stays empty even after an NR-NSA broadcast.
        val override = TelephonyNetworkTypeOverrideV28Factory.create(
            context, monitor, OverrideDispatcher5G(context), 29, "google")
        carrierSays(NetworkOverrideReceiver.nrNsaType)
        val lte = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE,
            TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED)
        assertEquals(Maybe.empty<Int>(), override.getTelephonyTypeOverride(lte))
    }
}
