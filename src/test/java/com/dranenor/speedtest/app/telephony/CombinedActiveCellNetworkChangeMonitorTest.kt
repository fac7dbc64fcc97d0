/*
 * Tests the monitor that signals when the active cellular network changes. It runs against the
 * real permissions manager under Robolectric, a subscription monitor, and a stub
 * ConnectivityMonitor whose states come from a BehaviorSubject. With READ_PHONE_STATE granted,
 * only changes of the active data subscription id from the telephony callback produce a signal.
 * Without that permission, the monitor falls back to connectivity transitions that involve a
 * cellular network. Granting the permission later switches that fallback off. Each test arranges
 * permissions first and then calls start(), which wires both monitors before any observable is
 * subscribed.
 */
package com.dranenor.speedtest.app.telephony

import android.Manifest
import android.app.Application
import android.content.Context
import android.telephony.TelephonyCallback
import android.telephony.TelephonyManager
import androidx.test.core.app.ApplicationProvider
import com.dranenor.speedtest.app.net.ConnectionState
import com.dranenor.speedtest.app.net.ConnectivityMonitor
import com.dranenor.speedtest.app.net.ConnectedNetwork
import com.dranenor.speedtest.app.net.NetworkState
import com.dranenor.speedtest.app.net.Transport
import com.dranenor.speedtest.app.net.UnknownIdentifier
import com.dranenor.speedtest.app.permissions.PermissionsManagerImpl
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CombinedActiveCellNetworkChangeMonitorTest {

    private lateinit var context: Application
    private lateinit var permissions: PermissionsManagerImpl
    /**
     * Starts disconnected, so the first state a subscriber receives is disconnected. Each onNext
     * in a test is one connectivity transition that the combined monitor sees in order.
     */
    private val connection = BehaviorSubject.createDefault(ConnectionState.disconnected())
    private val connectivityMonitor = object : ConnectivityMonitor {
        override fun getConnectionState(): Observable<ConnectionState> = connection
        override fun initialize() {}
    }

    /**
     * The wifi state has subtype 0; the boolean flags and identifier are passed as they stand. The
     * cast holds only because create returns a ConnectedNetwork for these arguments.
     */
    private val wifi = NetworkState.create(Transport.TRANSPORT_WIFI, 0, false, false, true, UnknownIdentifier()) as ConnectedNetwork
    private val lte = NetworkState.create(Transport.TRANSPORT_CELLULAR, TelephonyManager.NETWORK_TYPE_LTE, true, false, true, UnknownIdentifier()) as ConnectedNetwork
    /**
     * Differs from lte only in its subtype, and the fallback counts that as a different cellular
     * network: lte then nr raises the signal count from 1 to 2.
     */
    private val nr = lte.withSubtype(TelephonyManager.NETWORK_TYPE_NR)

    @Before
    fun setUp() {
        context = ApplicationProvider.getApplicationContext()
        // initialize reads the permission state at this moment, so a test that grants a permission
        // afterwards must initialize again or call updatePermissionsState before the monitors see
        // it.
        permissions = PermissionsManagerImpl(context).apply { initialize() }
    }

    /**
     * The same permissions object fills both permission parameters of each monitor. Subscriptions
     * are initialized first, then the combined monitor is attached to the stub connectivity, and
     * every test goes through this order.
     */
    private fun start(): Pair<ActiveSubscriptionMonitor, CombinedActiveCellNetworkChangeMonitor> {
        val subscriptions = ActiveSubscriptionMonitorV29(context, permissions, permissions)
        val combined = CombinedActiveCellNetworkChangeMonitorImpl(subscriptions, permissions, permissions)
        subscriptions.initialize()
        combined.initialize(connectivityMonitor)
        return subscriptions to combined
    }

    @Test
    fun activeDataSubscriptionChangesSignalACellNetworkChange() {
        shadowOf(context).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        // Re-reads the grant made just above; without this call the manager would still report the
        // permission as missing at start.
        permissions.initialize()
        val (subscriptions, combined) = start()
        val subIds = subscriptions.subscriptionChangeObservable().map { it.subId }.test()
        val signals = combined.activeCellNetworkChangeObservable().test()

        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Robolectric's shadow keeps the last TelephonyCallback registered on this
        // TelephonyManager. The cast only succeeds if the subscription monitor registered an
        // active-data-subscription listener, which happens only when the permission is held.
        val callback = shadowOf(telephonyManager).lastTelephonyCallback as TelephonyCallback.ActiveDataSubscriptionIdListener
        callback.onActiveDataSubscriptionIdChanged(8)
        // Runs whatever the callback posted to the main looper, so the subscription id and signal
        // are delivered before the assertions.
        ShadowLooper.idleMainLooper()

        subIds.assertValues(8)
        // One subscription change produces exactly one cell-network signal.
        assertEquals(1, signals.valueCount())
        // With subscriptions observable, cellular transitions are not watched as well.
        connection.onNext(ConnectionState(lte, null))
        assertEquals(1, signals.valueCount())
    }

    @Test
    fun withoutPhonePermissionOnlyTransitionsToOrAwayFromCellularSignal() {
        val (_, combined) = start()
        val signals = combined.activeCellNetworkChangeObservable().test()

        connection.onNext(ConnectionState(wifi, null))
        // Disconnected to wifi involves no cellular network, so the count stays 0.
        assertEquals("wifi after nothing", 0, signals.valueCount())
        connection.onNext(ConnectionState(lte, null))
        assertEquals("wifi to cellular", 1, signals.valueCount())
        connection.onNext(ConnectionState(lte, null))
        // A repeat of an identical cellular state is not a change, so the count stays 1.
        assertEquals("the same cellular network again", 1, signals.valueCount())
        connection.onNext(ConnectionState(nr, null))
        assertEquals("another cellular network", 2, signals.valueCount())
        connection.onNext(ConnectionState.disconnected())
        // Leaving cellular for disconnected is a transition away from cellular and counts: 3.
        assertEquals("cellular lost", 3, signals.valueCount())
        connection.onNext(ConnectionState(wifi, null))
        connection.onNext(ConnectionState.disconnected())
        assertEquals("wifi lost", 3, signals.valueCount())
    }

    @Test
    fun aLaterPhonePermissionGrantStopsTheConnectivityFallback() {
        val (_, combined) = start()
        val signals = combined.activeCellNetworkChangeObservable().test()
        connection.onNext(ConnectionState(lte, null))
        assertEquals(1, signals.valueCount())

        shadowOf(context).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        // The grant only reaches the manager through updatePermissionsState; blockingAwait waits
        // for that Completable, and idling the looper delivers any work it posted before new
        // connectivity states are pushed.
        permissions.updatePermissionsState().blockingAwait()
        ShadowLooper.idleMainLooper()

        connection.onNext(ConnectionState(wifi, null))
        connection.onNext(ConnectionState(lte, null))
        // Under the fallback, wifi then lte would have raised the count to 2; it stays 1 because
        // the fallback stopped once the permission arrived.
        assertEquals(1, signals.valueCount())
    }
}
