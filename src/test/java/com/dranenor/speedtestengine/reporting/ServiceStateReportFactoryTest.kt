package com.dranenor.speedtestengine.reporting

import android.os.Parcel
import android.telephony.AccessNetworkConstants
import android.telephony.NetworkRegistrationInfo
import android.telephony.ServiceState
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

    /** A ServiceState read from a parcel in the platform's (V30) layout, with one PS registration. */
    private fun serviceState(): ServiceState {
        val nri = NetworkRegistrationInfo.Builder()
            .setDomain(NetworkRegistrationInfo.DOMAIN_PS)
            .setTransportType(AccessNetworkConstants.TRANSPORT_TYPE_WWAN)
            .setRegistrationState(NetworkRegistrationInfo.REGISTRATION_STATE_HOME)
            .build()
        val parcel = Parcel.obtain()
        parcel.writeInt(ServiceState.STATE_IN_SERVICE); parcel.writeInt(ServiceState.STATE_IN_SERVICE)
        parcel.writeString("Long"); parcel.writeString("Short"); parcel.writeString("00101")
        parcel.writeInt(1); parcel.writeInt(0)
        parcel.writeInt(11); parcel.writeInt(22); parcel.writeInt(3); parcel.writeInt(4); parcel.writeInt(5); parcel.writeInt(6)
        parcel.writeInt(0); parcel.writeInt(7)
        parcel.writeList(listOf(nri))
        parcel.writeInt(1850)
        parcel.writeIntArray(intArrayOf(5000, 10000))
        parcel.writeInt(2)
        parcel.writeString("LongRaw"); parcel.writeString("ShortRaw")
        parcel.writeBoolean(true); parcel.writeBoolean(false)
        parcel.setDataPosition(0)
        return ServiceState(parcel).also { parcel.recycle() }
    }

    @Test
    fun aServiceStateIsReportedFromItsParcelWithItsRegistrations() {
        val report = factory.createModel(serviceState())!!

        assertEquals("V30", report.parcelMetadata().variant)
        assertTrue(report.parcelMetadata().base64Data!!.isNotEmpty())
        assertEquals(11, report.cdmaNetworkId())
        assertEquals(22, report.cdmaSystemId())
        assertEquals(1850, report.channelNumber())
        assertEquals("LongRaw", report.operatorAlphaLongRaw())
        assertEquals(listOf(5000, 10000), report.cellBandwidths())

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
        assertNull(factory.createModel(null))
    }
}
