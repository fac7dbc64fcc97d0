/*
 * Tests the NetworkRegistrationInfoCompat accessors on registrations built with the platform
 * Builder. getNrState must return the NR state set on the same object each time it changes.
 * isDataServiceAvailable is true only when the data service is offered and the state is
 * registered. The registered PLMN and the access technology must come back as they were built.
 */
package com.dranenor.androidcompat

import android.app.Application
import android.telephony.AccessNetworkConstants
import android.telephony.NetworkRegistrationInfo
import android.telephony.TelephonyManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkRegistrationInfoCompatTest {

    /**
     * Everything is fixed except the offered services and the registration state, which defaults
     * to home. Each assertion therefore varies one condition at a time.
     */
    private fun registration(services: List<Int>, registrationState: Int = NetworkRegistrationInfo.REGISTRATION_STATE_HOME) =
        NetworkRegistrationInfo.Builder()
            .setDomain(NetworkRegistrationInfo.DOMAIN_PS)
            .setTransportType(AccessNetworkConstants.TRANSPORT_TYPE_WWAN)
            .setRegistrationState(registrationState)
            .setAccessNetworkTechnology(TelephonyManager.NETWORK_TYPE_LTE)
            .setAvailableServices(services)
            .setRegisteredPlmn("00101")
            .build()

    @Test
    fun readsTheHiddenNrStateBackFromTheRegistrationsParcel() {
        val nri = registration(listOf(NetworkRegistrationInfo.SERVICE_TYPE_DATA))
        nri.setNrState(NetworkRegistrationInfo.NR_STATE_CONNECTED)
        assertEquals(NetworkRegistrationInfo.NR_STATE_CONNECTED, NetworkRegistrationInfoCompat.getNrState(nri))

        // The state is changed on the same object, so the second read has to reflect that change.
        nri.setNrState(NetworkRegistrationInfo.NR_STATE_NOT_RESTRICTED)
        assertEquals(NetworkRegistrationInfo.NR_STATE_NOT_RESTRICTED, NetworkRegistrationInfoCompat.getNrState(nri))
    }

    @Test
    fun dataServiceCountsOnlyWhenOfferedAndRegistered() {
        assertTrue(NetworkRegistrationInfoCompat.isDataServiceAvailable(registration(listOf(NetworkRegistrationInfo.SERVICE_TYPE_DATA))))
        // Offering only voice service must not count as data.
        assertFalse("voice only", NetworkRegistrationInfoCompat.isDataServiceAvailable(registration(listOf(NetworkRegistrationInfo.SERVICE_TYPE_VOICE))))
        // Searching is not registered, so offering data is not enough.
        assertFalse("searching", NetworkRegistrationInfoCompat.isDataServiceAvailable(
            registration(listOf(NetworkRegistrationInfo.SERVICE_TYPE_DATA), NetworkRegistrationInfo.REGISTRATION_STATE_NOT_REGISTERED_SEARCHING)))
        // getRegisteredPlmn returns a wrapper, and value holds the PLMN string.
        assertEquals("00101", NetworkRegistrationInfoCompat.getRegisteredPlmn(registration(emptyList())).value)
        assertEquals(TelephonyManager.NETWORK_TYPE_LTE, NetworkRegistrationInfoCompat.getAccessNetworkTechnology(registration(emptyList())))
    }
}
