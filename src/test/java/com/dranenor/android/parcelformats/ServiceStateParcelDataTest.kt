/*
 * Tests ServiceStateParcelData.pairParser on platform ServiceState objects. A helper writes the
 * fields of a ServiceState into a Parcel one by one in the platform's V30 order, then constructs
 * the state from that parcel. The parser must recognise this as the V30 layout and report each
 * written value in the expected field. A default-constructed ServiceState fits no layout. The
 * parser then returns null data but still produces a non-empty base64 string of the marshalled
 * bytes.
 */
package com.dranenor.android.parcelformats

import android.os.Parcel
import android.telephony.AccessNetworkConstants
import android.telephony.NetworkRegistrationInfo
import android.telephony.ServiceState
import com.dranenor.android.parcelformats.android.telephony.ServiceStateParcelData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A ServiceState read from a parcel in the platform's (V30) layout, with one PS registration. */
internal fun serviceStateFromV30Parcel(): ServiceState {
    // A single PS registration is built, so the parsed registrationInfos must hold exactly one
    // entry with domain PS.
    val nri = NetworkRegistrationInfo.Builder()
        .setDomain(NetworkRegistrationInfo.DOMAIN_PS)
        .setTransportType(AccessNetworkConstants.TRANSPORT_TYPE_WWAN)
        .setRegistrationState(NetworkRegistrationInfo.REGISTRATION_STATE_HOME)
        .build()
    // The order of writes matters, because ServiceState(Parcel) reads them back in sequence. One
    // missing or extra write shifts every later field. The tests trace where the values land: 11
    // and 22 become signal and channel, 7 becomes secondaryValue, 1850 becomes subId, and 2
    // becomes quinaryValue.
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
    // The position is rewound so the constructor reads from the first int written.
    parcel.setDataPosition(0)
    // also recycles the parcel after the constructor has finished with it, and still returns the
    // state.
    return ServiceState(parcel).also { parcel.recycle() }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ServiceStateParcelDataTest {

    @Test
    fun serviceStateParsesAsTheNewestLayout() {
        // pairParser returns a function. Applying it gives the parsed data, or null, together with
        // the base64 form of the state's marshalled parcel.
        val (data, base64) = ServiceStateParcelData.pairParser()(serviceStateFromV30Parcel())
        // This fails the test if no layout matched, and smart-casts data to non-null for the
        // assertions that follow.
        data!!
        assertEquals("V30", ServiceStateParcelData.variantOf(data))
        assertEquals(11, data.signal)
        assertEquals(22, data.channel)
        assertEquals(1850, data.subId)
        assertEquals(7, data.secondaryValue())
        assertEquals(2, data.quinaryValue())
        assertEquals("LongRaw", data.description())
        assertEquals("ShortRaw", data.displayName)
        assertEquals(true, data.isRegistered)
        assertEquals(false, data.isRoaming)
        assertEquals(listOf(5000, 10000), data.bands!!.toList())
        assertEquals(NetworkRegistrationInfo.DOMAIN_PS, data.registrationInfos!!.single().domain)
        assertNull(data.priorityValue)
        assertTrue(base64.isNotEmpty())
    }

    @Test
    fun serviceStateWithUnsetNamesFitsNoLayout() {
        // The base64 string is produced even when no layout accepts the state, so the raw bytes
        // are still available.
        val (data, base64) = ServiceStateParcelData.pairParser()(ServiceState())
        assertNull(data)
        assertTrue(base64.isNotEmpty())
    }
}
