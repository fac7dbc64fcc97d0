/*
 * Checks, under Robolectric, that a service-state listener registered through
 * TelephonyListenerRegistry receives changes pushed through the shadow TelephonyManager, and
 * receives nothing once stopListening is called. The test grants the phone-state and fine-location
 * permissions before registering. It idles the main looper after every change so that queued
 * callbacks are delivered before each assertion.
 */
package com.dranenor.androidcompat

import android.Manifest
import android.app.Application
import android.content.Context
import android.telephony.ServiceState
import android.telephony.TelephonyManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TelephonyListenerRegistryTest {

    @Test
    fun serviceStateListenerHearsChangesUntilItStops() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(context).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION)
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val states = mutableListOf<ServiceState?>()

        val registration = TelephonyListenerRegistry.createServiceStateListener(telephonyManager, object : ServiceStateListener {
            override fun onServiceStateChanged(serviceState: ServiceState?) {
                states.add(serviceState)
            }
        })
        // The registration must be the ListenerState.Telephony variant, which is the
        // TelephonyCallback path the message names.
        assertTrue("a TelephonyCallback from API 31", registration is ListenerState.Telephony)
        // Idling delivers any callback queued by registration, and clearing drops it, so the list
        // counts only the test's own changes; the final size check of 1 depends on this.
        ShadowLooper.idleMainLooper()
        states.clear()

        val roaming = ServiceState().apply { state = ServiceState.STATE_IN_SERVICE; roaming = true }
        shadowOf(telephonyManager).setServiceState(roaming)
        ShadowLooper.idleMainLooper()
        // last() is the roaming state just set, so roaming must read true.
        assertEquals(true, states.last()?.roaming)

        // After stopping, the empty ServiceState set next must not arrive, so the list keeps only
        // the one roaming entry.
        TelephonyListenerRegistry.stopListening(registration, telephonyManager)
        shadowOf(telephonyManager).setServiceState(ServiceState())
        ShadowLooper.idleMainLooper()
        assertEquals(1, states.size)
    }
}
