/*
 * Describes two parcel layouts of the platform CellIdentityLte as data classes that can write
 * themselves back to a Parcel: one for API levels 28 to 29 and one for 30 and up. Each layout's
 * companion builds a ParcelFormat2 from a leading constant Int, followed by codecs for the fields
 * in wire order. writeTo feeds the fields through that format in the same order, and creator reads
 * a parsed tuple back into the data class by element index. The Factory combines both creators
 * into a converter from a CellIdentityLte, and toCellIdentityLte turns the data back into a
 * platform object through its CREATOR.
 */
package com.dranenor.android.parcelformats.android.telephony

import android.os.Parcel
import android.telephony.CellIdentityLte
import android.telephony.ClosedSubscriberGroupInfo
import android.util.ArraySet
import com.dranenor.android.parcelutils.ParcelReadWrite
import com.dranenor.android.parcelutils.ParcelReadWrite.ArraySetCodec
import com.dranenor.android.parcelutils.ParcelReadWrite.IntArrayCodec
import com.dranenor.android.parcelutils.ParcelReadWrite.IntCodec
import com.dranenor.android.parcelutils.ParcelReadWrite.ParcelableCodec
import com.dranenor.android.parcelutils.ParcelReadWrite.StringCodec
import com.dranenor.android.parcelutils.ParcelFormat2
import com.dranenor.android.parcelutils.limitMaxApi
import com.dranenor.android.parcelutils.limitMinApi
import com.dranenor.android.parcelutils.ParcelFormats.readParcelable
import com.dranenor.android.parcelutils.withElement0
import com.dranenor.android.parcelutils.withElement1
import com.dranenor.android.parcelutils.withElement2
import com.dranenor.android.parcelutils.withElement3
import com.dranenor.android.parcelutils.withElement4
import com.dranenor.android.parcelutils.withElement5
import com.dranenor.android.parcelutils.withElement6
import com.dranenor.android.parcelutils.roundTrip4
import com.dranenor.android.parcelutils.roundTrip5
import com.dranenor.android.parcelutils.ParcelFormats.writeConstant
import com.dranenor.kotlin.drop6
import com.dranenor.kotlin.head
import com.dranenor.kotlin.drop1
import com.dranenor.kotlin.drop2
import com.dranenor.kotlin.drop3
import com.dranenor.kotlin.drop4
import com.dranenor.kotlin.drop5

/**
 * Sealed, so the two layout versions below are the only subclasses, and each supplies its own
 * writeTo for the CellIdentityFormat base.
 */
sealed class CellIdentityLteParcelData : CellIdentityFormat() {

    /**
     * Hands this data and the platform CREATOR to readParcelable, which supplies the Parcel the
     * CREATOR reads from; the nullable return type leaves room for no object coming back.
     */
    fun toCellIdentityLte(): CellIdentityLte? = readParcelable(this) { parcel ->
        CellIdentityLte.CREATOR.createFromParcel(parcel)
    }

    // Fields in the order they are written to the parcel.
    data class V28(
            val mMccStr: String?,
            val mMncStr: String?,
            val mAlphaLong: String?,
            val mAlphaShort: String?,
            val mCi: Int,
            val mPci: Int,
            val mTac: Int,
            val mEarfcn: Int,
            val mBandwidth: Int,
    ) : CellIdentityLteParcelData() {

        /**
         * Writing Unit for element 0 emits the constant 3, and then the four strings and five ints
         * follow. The chain order must match the withElement order in PF28, or a reader would take
         * a string slot as an int.
         */
        override fun writeTo(parcel: Parcel) {
            PF28.parcelFormat.write(parcel, Unit)
                    .roundTrip4(parcel, mMccStr, mMncStr, mAlphaLong, mAlphaShort)
                    .roundTrip5(parcel, mCi, mPci, mTac, mEarfcn, mBandwidth)
                    .noop()
        }

        companion object PF28 {

            /**
             * Element 0 is a fixed Int 3 that carries no field. Element 1 holds the four nullable
             * strings and element 2 the five ints, mCi through mBandwidth. The API limits confine
             * this layout to levels 28 and 29.
             */
            val parcelFormat =
                    ParcelFormat2
                            .withElement0(writeConstant(IntCodec, 3))
                            .withElement1(ParcelReadWrite.tuple4Codec(StringCodec))
                            .withElement2(ParcelReadWrite.tuple5Codec(IntCodec))
                            .limitMinApi(28)
                            .limitMaxApi(29)

            /**
             * The getter builds a new reader on each access. drop1().head selects element 1 and
             * drop2().head selects element 2, so item0 of element 2 becomes mCi and item4 becomes
             * mBandwidth; element 0, the constant, is not copied into the object.
             */
            val creator: (Int) -> (Parcel) -> V28
                get() = parcelFormat.readExactlyAt { value ->
                    V28(
                            value.drop1().head.item0,
                            value.drop1().head.item1,
                            value.drop1().head.item2,
                            value.drop1().head.item3,
                            value.drop2().head.item0,
                            value.drop2().head.item1,
                            value.drop2().head.item2,
                            value.drop2().head.item3,
                            value.drop2().head.item4,
                    )
                }

        }
    }


    // Fields in the order they are written to the parcel.
    data class V30(
            val mMccStr: String?,
            val mMncStr: String?,
            val mAlphaLong: String?,
            val mAlphaShort: String?,
            val mCi: Int,
            val mPci: Int,
            val mTac: Int,
            val mEarfcn: Int,
            val mBands: IntArray,
            val mBandwidth: Int,
            val mAdditionalPlmns: ArraySet<String>?,
            val mCsgInfo: ClosedSubscriberGroupInfo?
    ) : CellIdentityLteParcelData() {

        /**
         * Unlike V28, the ints split at mEarfcn: four go as a tuple, then the band array, then
         * mBandwidth alone, then the two nullable objects. This order has to follow PF30's element
         * order exactly.
         */
        override fun writeTo(parcel: Parcel) {
            PF30.parcelFormat.write(parcel, Unit)
                    .roundTrip4(parcel, mMccStr, mMncStr, mAlphaLong, mAlphaShort)
                    .roundTrip4(parcel, mCi, mPci, mTac, mEarfcn)
                    .write(parcel, mBands)
                    .write(parcel, mBandwidth)
                    .write(parcel, mAdditionalPlmns)
                    .write(parcel, mCsgInfo)
                    .noop()
        }

        /**
         * Overridden because a data class compares an IntArray property by reference. Here two V30
         * values with equal band contents compare equal, and every other field is compared with
         * ==.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as V30

            if (mMccStr != other.mMccStr) return false
            if (mMncStr != other.mMncStr) return false
            if (mAlphaLong != other.mAlphaLong) return false
            if (mAlphaShort != other.mAlphaShort) return false
            if (mCi != other.mCi) return false
            if (mPci != other.mPci) return false
            if (mTac != other.mTac) return false
            if (mEarfcn != other.mEarfcn) return false
            if (!mBands.contentEquals(other.mBands)) return false
            if (mBandwidth != other.mBandwidth) return false
            if (mAdditionalPlmns != other.mAdditionalPlmns) return false
            if (mCsgInfo != other.mCsgInfo) return false

            return true
        }

        /**
         * Kept consistent with equals: mBands contributes its contentHashCode, and each null field
         * contributes 0. Each step multiplies by 31 and adds the next field, so with mMccStr null
         * and mMncStr hashing to 5, the value after the second step is 31*0+5 = 5. Int overflow
         * simply wraps.
         */
        override fun hashCode(): Int {
            var result = mMccStr?.hashCode() ?: 0
            result = 31 * result + (mMncStr?.hashCode() ?: 0)
            result = 31 * result + (mAlphaLong?.hashCode() ?: 0)
            result = 31 * result + (mAlphaShort?.hashCode() ?: 0)
            result = 31 * result + mCi
            result = 31 * result + mPci
            result = 31 * result + mTac
            result = 31 * result + mEarfcn
            result = 31 * result + mBands.contentHashCode()
            result = 31 * result + mBandwidth
            result = 31 * result + (mAdditionalPlmns?.hashCode() ?: 0)
            result = 31 * result + (mCsgInfo?.hashCode() ?: 0)
            return result
        }

        companion object PF30 {

            /**
             * Elements 5 and 6 may be null on the wire, and their codecs get the class loader and
             * class as lambdas. No maximum API is set, so this layout covers level 30 and every
             * later level.
             */
            val parcelFormat =
                    ParcelFormat2
                            .withElement0(writeConstant(IntCodec, 3))
                            .withElement1(ParcelReadWrite.tuple4Codec(StringCodec))
                            .withElement2(ParcelReadWrite.tuple4Codec(IntCodec))
                            .withElement3(IntArrayCodec)
                            .withElement4(IntCodec) // bandwidth
                            .withElement5(ArraySetCodec(
                                    { String::class.java.classLoader!! },
                                    { String::class.java }
                            )) // additional PLMNs, may be null
                            .withElement6(ParcelableCodec(
                                    { ClosedSubscriberGroupInfo::class.java.classLoader!! },
                                    { ClosedSubscriberGroupInfo::class.java }
                            )) // CSG info, may be null
                            .limitMinApi(30)

            /**
             * Elements 3 through 6 are single values, so drop3().head to drop6().head map directly
             * to mBands, mBandwidth, mAdditionalPlmns and mCsgInfo. Elements 1 and 2 are unpacked
             * by item index as in V28.
             */
            val creator: (Int) -> (Parcel) -> V30
                get() = parcelFormat.readExactlyAt { value ->
                    V30(
                            value.drop1().head.item0,
                            value.drop1().head.item1,
                            value.drop1().head.item2,
                            value.drop1().head.item3,
                            value.drop2().head.item0,
                            value.drop2().head.item1,
                            value.drop2().head.item2,
                            value.drop2().head.item3,
                            value.drop3().head,
                            value.drop4().head,
                            value.drop5().head,
                            value.drop6().head,
                    )
                }

        }

    }

    /**
     * Entry point for building parcel data from a platform CellIdentityLte.
     */
    companion object Factory {

        // Newer layout is tried first.
        val creator: (CellIdentityLte) -> CellIdentityLteParcelData by lazy {
            // The list holds each version's creator in trial order, and their API limits, 28 to 29
            // for V28 and 30 up for V30, do not overlap. The lazy delegate builds the converter
            // once, on first use.
            ParcelFormat2.converter(
                listOf(
                    V30.creator,
                    V28.creator
                )
            )
        }

    }

}
