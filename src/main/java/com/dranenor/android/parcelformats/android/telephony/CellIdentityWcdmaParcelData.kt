/*
 * Models the parcel layouts of CellIdentityWcdma as Kotlin data, one subclass per layout, so an
 * identity can be read from its parcel field by field and written back. Each subclass pairs a
 * ParcelFormat chain with a reader built from that chain and a writeTo that walks the same chain.
 * The reader, the writer and the constructor must therefore list fields in one order. The
 * companion's scanner is given both readers, and toCellIdentityWcdma rebuilds the platform object.
 */
package com.dranenor.android.parcelformats.android.telephony

import android.os.Parcel
import android.telephony.CellIdentityWcdma
import android.telephony.ClosedSubscriberGroupInfo
import android.util.ArraySet

import com.dranenor.android.parcelutils.ParcelFormat
import com.dranenor.android.parcelutils.ParcelReadWrite
import com.dranenor.android.parcelutils.constantValue
import com.dranenor.android.parcelutils.copyParcelable
import com.dranenor.android.parcelutils.maxApiLevel
import com.dranenor.android.parcelutils.minApiLevel
import com.dranenor.android.parcelutils.withIndex0
import com.dranenor.android.parcelutils.withIndex1
import com.dranenor.android.parcelutils.withIndex2
import com.dranenor.android.parcelutils.withIndex3
import com.dranenor.android.parcelutils.withIndex4
import com.dranenor.android.parcelutils.roundTrip4
import com.dranenor.kotlin.drop1
import com.dranenor.kotlin.drop2
import com.dranenor.kotlin.drop3
import com.dranenor.kotlin.drop4
import com.dranenor.kotlin.head

sealed class CellIdentityWcdmaParcelData : CellIdentityFormat() {
    /**
     * Rebuilds the object by having CellIdentityWcdma.CREATOR read the parcel that copyParcelable
     * supplies; the result is nullable.
     */
    fun toCellIdentityWcdma(): CellIdentityWcdma? {
        return copyParcelable { parcel ->
            CellIdentityWcdma.CREATOR.createFromParcel(parcel)
        }
    }

    /**
     * Layout for API levels 28 to 29: four strings, then four ints, with no PLMN set or CSG info.
     */
    data class V28(
        val mMccStr: String?,
        val mMncStr: String?,
        val mAlphaLong: String?,
        val mAlphaShort: String?,

        val mLac: Int,
        val mCid: Int,
        val mPsc: Int,
        val mUarfcn: Int,
    ) : CellIdentityWcdmaParcelData() {

        companion object {
            /**
             * Slot 0 is a fixed int of 4; slot 1 holds the four strings and slot 2 the four ints,
             * each in constructor order.
             */
            val parcelFormat =
                ParcelFormat.withIndex0(ParcelReadWrite.IntCodec.constantValue(4))
                    .withIndex1(ParcelReadWrite.tuple4Codec(ParcelReadWrite.StringCodec))
                    .withIndex2(ParcelReadWrite.tuple4Codec(ParcelReadWrite.IntCodec))
                    .minApiLevel(28)
                    .maxApiLevel(29)

            /**
             * Fields are picked by slot and tuple position: drop1.head is slot 1 and drop2.head is
             * slot 2, so drop2.head.item1 is the second int, mCid. Swapping items here would swap
             * fields without an error.
             */
            fun parcelTransform(): (Int) -> (Parcel) -> V28 =
                parcelFormat.makeCheckedSafeParcelTransform { value ->
                    V28(
                        value.drop1.head.item0,
                        value.drop1.head.item1,
                        value.drop1.head.item2,
                        value.drop1.head.item3,
                        value.drop2.head.item0,
                        value.drop2.head.item1,
                        value.drop2.head.item2,
                        value.drop2.head.item3,
                    )
                }
        }

        override fun writeTo(parcel: Parcel) {
            // Destructuring follows constructor order, so reordering same-typed properties would
            // change what is written without a compile error.
            val (mccStr, mncStr, alphaLong, alphaShort, lac, cid, psc, uarfcn) = this
            // Unit goes to slot 0 because its value is fixed by the constant codec. Each
            // roundTrip4 then fills the next slot with four values.
            parcelFormat.write(parcel, Unit)
                .roundTrip4(parcel, mccStr, mncStr, alphaLong, alphaShort)
                .roundTrip4(parcel, lac, cid, psc, uarfcn)
                .endNoOp()
        }
    }

    /**
     * Layout from API level 30 up, with no upper bound: the V28 fields followed by the nullable
     * additional PLMN set and CSG info.
     */
    data class V30  constructor(
        val mMccStr: String?,
        val mMncStr: String?,
        val mAlphaLong: String?,
        val mAlphaShort: String?,
        val mLac: Int,
        val mCid: Int,
        val mPsc: Int,
        val mUarfcn: Int,

        val mAdditionalPlmns: ArraySet<String>?,
        val mCsgInfo: ClosedSubscriberGroupInfo?,
    ) : CellIdentityWcdmaParcelData() {

        companion object {
            /**
             * Slots 3 and 4 read through the class loaders of String and
             * ClosedSubscriberGroupInfo; each !! throws if that loader is null.
             */
            val parcelFormat =
                ParcelFormat.withIndex0(ParcelReadWrite.IntCodec.constantValue(4))
                    .withIndex1(ParcelReadWrite.tuple4Codec(ParcelReadWrite.StringCodec))
                    .withIndex2(ParcelReadWrite.tuple4Codec(ParcelReadWrite.IntCodec))
                    .withIndex3(
                        ParcelReadWrite.ArraySetCodec(
                            { String::class.java.classLoader!! },
                            { String::class.java },
                        )
                    )
                    .withIndex4(
                        ParcelReadWrite.ParcelableCodec(
                            { ClosedSubscriberGroupInfo::class.java.classLoader!! },
                            { ClosedSubscriberGroupInfo::class.java },
                        )
                    )
                    .minApiLevel(30)

            /**
             * Slots 3 and 4 hold single values, so drop3.head and drop4.head are taken whole.
             */
            fun parcelTransform(): (Int) -> (Parcel) -> V30 =
                parcelFormat.makeCheckedSafeParcelTransform { value ->
                    V30(
                        value.drop1.head.item0,
                        value.drop1.head.item1,
                        value.drop1.head.item2,
                        value.drop1.head.item3,
                        value.drop2.head.item0,
                        value.drop2.head.item1,
                        value.drop2.head.item2,
                        value.drop2.head.item3,
                        value.drop3.head,
                        value.drop4.head,
                    )
                }
        }

        override fun writeTo(parcel: Parcel) {
            val (mccStr, mncStr, alphaLong, alphaShort, lac, cid, psc, uarfcn, additionalPlmns, csgInfo) = this
            parcelFormat.write(parcel, Unit)
                .roundTrip4(parcel, mccStr, mncStr, alphaLong, alphaShort)
                .roundTrip4(parcel, lac, cid, psc, uarfcn)
                .write(parcel, additionalPlmns)
                .write(parcel, csgInfo)
                .endNoOp()
        }
    }

    companion object {
        // Reads a CellIdentityWcdma into whichever of the known layouts matches.
        val fromCellIdentityWcdma: (CellIdentityWcdma) -> CellIdentityWcdmaParcelData? by lazy {
            // V30's reader is listed ahead of V28's; their API ranges (30 up versus 28 to 29) do
            // not overlap.
            ParcelFormat.parcelableScanner(listOf(V30.parcelTransform(), V28.parcelTransform()))
        }
    }
}
