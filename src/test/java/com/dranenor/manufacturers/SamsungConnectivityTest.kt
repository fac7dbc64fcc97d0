/*
 * Drives SamsungConnectivityListener with real CONNECTIVITY_ACTION broadcasts under Robolectric.
 * It checks that the listener records them only while its policy enables it. The policy turns on
 * when the app becomes visible or when an override is set. ManufacturerReport reads the listener's
 * last event into a JSON connectivityChange array. Turning the policy off is expected to drop both
 * the receiver and the stored event.
 */
package com.dranenor.manufacturers

import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.test.core.app.ApplicationProvider
import com.dranenor.manufacturers.samsung.SamsungConnectivityListener
import com.dranenor.speedtest.utils.Clock
import com.dranenor.speedtestengine.reporting.subreports.ManufacturerReport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SamsungConnectivityTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Receivers run on the main looper, so the helper drains it after sending; without that, the
     * assertions would run before onReceive.
     */
    private fun broadcast(info: NetworkInfo) {
        context.sendBroadcast(
            Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, info)
        )
        ShadowLooper.idleMainLooper()
    }

    /**
     * Describes a connected, available Wi-Fi network, and the report is expected to echo its type
     * and state back.
     */
    private val wifiConnected = ShadowNetworkInfo.newInstance(
        NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED
    )

    @Test
    fun reportCarriesTheLastConnectivityChangeWhileTheAppIsVisible() {
        // This test gets its policy from the factory, while the second test constructs
        // DeviceSpecificConnectivityListenerPolicy directly.
        val policy = DeviceSpecificConnectivityListenerFactory.createConnectivityListenerPolicy()
        val listener = SamsungConnectivityListener(context, Clock.getInstance())
        // Subscribes the listener to the policy's on/off changes before any change is made.
        listener.observeDependencies(policy)
        val report = ManufacturerReport(listener)

        broadcast(wifiConnected)
        // The policy is still off because the app is hidden, so this broadcast is not recorded and
        // buildReport returns null.
        assertNull("not listening while the app is hidden", report.buildReport())

        policy.onVisibilityChanged(true)
        broadcast(wifiConnected)

        // Index 0 is the one change recorded after the second broadcast. The !! relies on
        // buildReport being non-null once an event is held.
        val change = report.buildReport()!!.getJSONArray("connectivityChange").getJSONObject(0)
        assertEquals(ConnectivityManager.TYPE_WIFI, change.getInt("type"))
        assertEquals("CONNECTED", change.getString("state"))
        assertNotNull(change.get("timestamp"))

        policy.onVisibilityChanged(false)
        assertNull("hiding the app drops the receiver and its last event", report.buildReport())
    }

    @Test
    fun aRunningSpeedTestKeepsMonitoringOnWhileHidden() {
        val policy = DeviceSpecificConnectivityListenerPolicy()
        val listener = SamsungConnectivityListener(context, Clock.getInstance())
        listener.observeDependencies(policy)

        // The override is turned on while the app is still hidden, and that alone must start
        // monitoring.
        policy.onOverrideChanged(true)
        broadcast(wifiConnected)
        assertNotNull(listener.latestInfo)

        policy.onVisibilityChanged(true)
        // Visibility is set before the override is cleared, so the policy stays on throughout and
        // latestInfo is kept.
        policy.onOverrideChanged(false)
        assertNotNull("still on while visible", listener.latestInfo)
    }
}
