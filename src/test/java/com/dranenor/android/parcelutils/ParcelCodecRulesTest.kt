/*
 * Checks the codec rules that the parcel layouts depend on. A helper writes a value into a Parcel,
 * rewinds it, reads the value back and always recycles the parcel. The tests cover named codecs
 * with a null value and a wrong name, API-level and brand limits at SDK 35, and a scanner that
 * tries layouts in turn until one fits. They also check that readExactlyAt refuses any end
 * position other than where its read stops.
 */
package com.dranenor.android.parcelutils

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.dranenor.kotlin.drop1
import com.dranenor.kotlin.head
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The rules the parcel layouts rest on: a nested parcelable is named by its class (null by a null
 * name), and a layout can be tied to API levels and a brand.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class ParcelCodecRulesTest {

    /**
     * Recycling is in finally, so the parcel is released even when read throws inside
     * assertThrows.
     */
    private fun <T> written(write: (Parcel) -> Unit, read: (Parcel) -> T): T {
        val parcel = Parcel.obtain()
        try {
            write(parcel)
            parcel.setDataPosition(0)
            return read(parcel)
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun namedCodecReadsItsOwnClassAndNullAndRefusesAnother() {
        val codec = ParcelReadWrite.IntCodec.namedCodec("android.telephony.Example")

        assertEquals(5, written({ codec.write(it, 5) }, { codec.read(it) }))
        assertNull(written({ codec.write(it, null) }, { codec.read(it) }))
        val other = ParcelReadWrite.IntCodec.namedCodec("android.telephony.Other")
        // A value written under a different class name must make the reader throw, not be read as
        // the wrong type.
        assertThrows(RuntimeException::class.java) {
            written({ other.write(it, 5) }, { codec.read(it) })
        }
    }

    @Test
    fun layoutsAreTiedToApiLevelsAndBrand() {
        val chain = ParcelFormat2.withElement0(ParcelReadWrite.IntCodec)
        val write: (Parcel) -> Unit = { chain.write(it, 1) }

        // Config pins the SDK at 35. A minimum of 34 and a maximum of 35 accept it, which shows
        // that both bounds are inclusive.
        assertEquals(1, written(write) { chain.limitMinApi(34).limitMaxApi(35).read(it).head() })
        assertEquals(1, written(write) { chain.requireBrand(Build.BRAND).read(it).head() })
        // A minimum of 36 is above 35 and a maximum of 34 is below it, so each of these reads
        // throws.
        assertThrows(RuntimeException::class.java) { written(write) { chain.limitMinApi(36).read(it) } }
        assertThrows(RuntimeException::class.java) { written(write) { chain.limitMaxApi(34).read(it) } }
        // A brand string that is not the running device's Build.BRAND must be refused.
        assertThrows(RuntimeException::class.java) { written(write) { chain.requireBrand("huawei").read(it) } }
    }

    @Test
    fun scannerTriesEachLayoutFromTheStartUntilOneFits() {
        // oneInt reads only the leading 4 and does not fit the whole parcel. twoInts reads 4 and
        // then 2, which gives 4 * 10 + 2 = 42.
        val oneInt = ParcelFormat.withIndex0(ParcelReadWrite.IntCodec).makeCheckedSafeParcelTransform { it.head }
        val twoInts = ParcelFormat.withIndex0(ParcelReadWrite.IntCodec).withIndex1(ParcelReadWrite.IntCodec)
            .makeCheckedSafeParcelTransform { it.head * 10 + it.drop1.head }
        val written = object : Parcelable {
            override fun describeContents() = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(4)
                dest.writeInt(2)
            }
        }

        // The result is 42, so oneInt was rejected and twoInts read from the start of the parcel
        // rather than after oneInt's bytes.
        assertEquals(42, ParcelFormat.parcelableScanner<Parcelable, Int>(listOf(oneInt, twoInts))(written))
        // This variant returns a pair, and first holds the parsed value.
        assertEquals(42, ParcelFormat.parcelableScannerWithBase64MarshalledData<Parcelable, Int>(listOf(oneInt, twoInts))(written).first)
    }

    @Test
    fun readExactlyAtRefusesAParcelOfAnotherLength() {
        val chain = ParcelFormat2.withElement0(ParcelReadWrite.IntCodec).withElement1(ParcelReadWrite.IntCodec)
        val parcel = Parcel.obtain()
        chain.write(parcel, 1).write(parcel, 2)
        parcel.writeInt(3)
        // Three ints make end = 12 bytes, but the chain only covers 8 of them.
        val end = parcel.dataPosition()

        // Unlike readAtPosition, a mismatched end here throws IllegalArgumentException instead of
        // giving null.
        assertThrows(IllegalArgumentException::class.java) { chain.readExactlyAt { it.head() }(end)(parcel) }
        // end - 4 = 8 matches the two-int chain exactly, so the first int, 1, comes back.
        assertEquals(1, chain.readExactlyAt { it.head() }(end - 4)(parcel))
        parcel.recycle()
    }
}
