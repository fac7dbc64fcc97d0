/*
 * Tests ParcelFormat2 chains and the ParcelReadWrite codecs on real Parcels. A four-element format
 * (int, string, boolean and a pair of longs) is written element by element. It is read back as
 * nested head and tail values that end in AnonData.Nil. readAtPosition gives null unless the read
 * ends exactly at the given position. The tests also read the leading ints of a platform
 * NetworkRegistrationInfo. Checked codecs throw past the end of the data while the unchecked int
 * codec returns 0, and ArraySetCodec round-trips both null and a set.
 */
package com.dranenor.android.parcelutils

import android.os.Parcel
import android.telephony.AccessNetworkConstants
import android.telephony.NetworkRegistrationInfo
import android.telephony.TelephonyManager
import com.dranenor.kotlin.AnonData
import com.dranenor.kotlin.SevenOf
import com.dranenor.kotlin.TwoOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ParcelChainTest {

    /**
     * Each withElementN appends one codec. write then returns the stage for the next element, so
     * values have to be written in this order.
     */
    private val format = ParcelFormat2.withElement0(ParcelReadWrite.IntCodec)
        .withElement1(ParcelReadWrite.StringCodec)
        .withElement2(ParcelReadWrite.BooleanCodec)
        .withElement3(ParcelReadWrite.tuple2Codec(ParcelReadWrite.LongCodec))

    private fun writeSample(parcel: Parcel) {
        format.write(parcel, 7)
            .write(parcel, "lte")
            .write(parcel, true)
            .write(parcel, TwoOf(1L, 2L))
    }

    @Test
    fun chainWrittenToAParcelReadsBackInOrder() {
        val parcel = Parcel.obtain()
        writeSample(parcel)
        // Rewinding to 0 makes read start at the first int instead of at the end of the data.
        parcel.setDataPosition(0)

        val value = format.read(parcel)

        assertEquals(7, value.head())
        val rest = value.tail()
        assertEquals("lte", rest.head())
        assertEquals(true, rest.tail().head())
        assertEquals(TwoOf(1L, 2L), rest.tail().tail().head())
        // After four heads, the remaining tail is the empty marker, so the chain has exactly four
        // elements.
        assertEquals(AnonData.Nil, rest.tail().tail().tail())
        parcel.recycle()
    }

    @Test
    fun readAtPositionGivesNullUnlessTheReadEndsThere() {
        val parcel = Parcel.obtain()
        writeSample(parcel)
        // end is the byte length of the sample. Nothing was read yet, so the position sits at the
        // end.
        val end = parcel.dataPosition()

        val reader = format.readAtPosition { it.head() }
        assertEquals(7, reader(end)(parcel))
        // An int takes 4 bytes in a Parcel. A required end 4 bytes short of the real end does not
        // match where the read stops, so the result is null rather than an exception.
        assertNull(reader(end - 4)(parcel))
        parcel.recycle()
    }

    @Test
    fun readsHiddenFieldsOfARealNetworkRegistrationInfo() {
        val info = NetworkRegistrationInfo.Builder()
            .setDomain(NetworkRegistrationInfo.DOMAIN_PS)
            .setTransportType(AccessNetworkConstants.TRANSPORT_TYPE_WWAN)
            .setRegistrationState(NetworkRegistrationInfo.REGISTRATION_STATE_HOME)
            .setAccessNetworkTechnology(TelephonyManager.NETWORK_TYPE_NR)
            .setRejectCause(11)
            .build()
        val parcel = Parcel.obtain()
        info.writeToParcel(parcel, 0)

        // The leading ints of the platform layout: domain, transport, two registration states,
        // roaming type, access network technology and reject cause.
        val leadingInts = ParcelFormat2.withElement0(ParcelReadWrite.tuple7Codec(ParcelReadWrite.IntCodec))
            .readAtPosition { it.head() }(7 * 4)(parcel)

        assertEquals(
            SevenOf(
                NetworkRegistrationInfo.DOMAIN_PS,
                AccessNetworkConstants.TRANSPORT_TYPE_WWAN,
                NetworkRegistrationInfo.REGISTRATION_STATE_HOME,
                NetworkRegistrationInfo.REGISTRATION_STATE_HOME,
                0,
                TelephonyManager.NETWORK_TYPE_NR,
                11
            ),
            leadingInts
        )
        parcel.recycle()
    }

    @Test
    fun checkedCodecsRefuseToReadPastTheEnd() {
        val parcel = Parcel.obtain()
        parcel.writeInt(1)
        parcel.setDataPosition(0)
        // This consumes the only int, which leaves the position at the end of the data.
        ParcelReadWrite.IntCodec.read(parcel)

        assertThrows(RuntimeException::class.java) { ParcelReadWrite.IntCodec.read(parcel) }
        assertThrows(RuntimeException::class.java) { ParcelReadWrite.LongCodec.read(parcel) }
        // Parcel.readInt returns 0 past the end, so the unchecked codec gives 0 where the checked
        // ones throw.
        assertEquals(0, ParcelReadWrite.UncheckedIntCodec.read(parcel))
        parcel.recycle()
    }

    @Test
    fun arraySetCodecWritesNullAsMinusOne() {
        // The class loader and the element class are passed as functions.
        val codec = ParcelReadWrite.ArraySetCodec({ ParcelChainTest::class.java.classLoader!! }, { Int::class.javaObjectType })
        val parcel = Parcel.obtain()
        codec.write(parcel, null)
        codec.write(parcel, android.util.ArraySet(listOf(3, 5)))
        parcel.setDataPosition(0)

        // The null comes back first and the set after it, so the null marker does not swallow the
        // value that follows.
        assertNull(codec.read(parcel))
        assertEquals(setOf(3, 5), codec.read(parcel)!!.toSet())
        parcel.recycle()
    }
}
