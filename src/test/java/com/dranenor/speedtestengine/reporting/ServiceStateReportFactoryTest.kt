/*
 * Builds a ServiceStateReport from a ServiceState read out of a V30 parcel fixture, and checks the
 * copied fields, the parcel metadata and the one network registration; a null state yields no
 * report. The permissions checker is a dynamic proxy that returns false from every call, so the
 * factory runs as if no permission were granted.
 */
package com.dranenor.speedtestengine.reporting

import android.telephony.AccessNetworkConstants
import android.telephony.NetworkRegistrationInfo
import com.dranenor.android.parcelformats.serviceStateFromV30Parcel
import com.dranenor.speedtest.app.permissions.PermissionsChecker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ServiceStateReportFactoryTest {

    private val permissions = Proxy.newProxyInstance(
        PermissionsChecker::class.java.classLoader, arrayOf(PermissionsChecker::class.java)
    ) { _, _, _ -> false } as PermissionsChecker

    private val factory = ServiceStateReportFactory(permissions)

    @Test
    fun aServiceStateIsReportedFromItsParcelWithItsRegistrations() {
        // The !! makes a null model fail here with a NullPointerException.
        val report = factory.createModel(serviceStateFromV30Parcel())!!

        assertEquals("V30", report.parcelMetadata().variant)
        assertTrue(report.parcelMetadata().base64Data!!.isNotEmpty())
        assertEquals(11, report.cdmaNetworkId())
        assertEquals(22, report.cdmaSystemId())
        assertEquals(1850, report.channelNumber())
        assertEquals("LongRaw", report.operatorAlphaLongRaw())
        // The expected values are the ones the fixture parcel holds.
        assertEquals(listOf(5000, 10000), report.cellBandwidths())

        // single() fails unless exactly one registration is reported.
        val registration = report.networkRegistrationInfos().single()
        assertEquals(NetworkRegistrationInfo.DOMAIN_PS, registration.domain)
        assertEquals(AccessNetworkConstants.TRANSPORT_TYPE_WWAN, registration.transportType)
        assertEquals(NetworkRegistrationInfo.REGISTRATION_STATE_HOME, registration.registrationState)
        assertEquals("android.telephony.NetworkRegistrationInfo", registration.sourceClass)
        assertTrue(registration.parcelMetadata.base64Data!!.isNotEmpty())
        // Without the fine location permission no cell identity is reported.
        assertNull(registration.cellIdentity)
    }

    @Test
    fun noServiceStateGivesNoReport() {
        // A null service state gives a null model rather than an exception.
        assertNull(factory.createModel(null))
    }
}
