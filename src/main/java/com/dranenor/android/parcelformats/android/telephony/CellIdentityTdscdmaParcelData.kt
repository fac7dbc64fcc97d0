/*
 * Describes the three known parcel layouts of CellIdentityTdscdma (API 28, API 29, and API 30
 * onward) as typed formats, so an instance can be read into plain fields and written back. Each
 * subclass owns a companion parcelFormat, which is a slot-by-slot codec chain, and a
 * parcelTransform built from it that maps the decoded slots into the data class. The shared
 * companion bundles those transforms into one lazily built scanner that turns a
 * CellIdentityTdscdma into a matching subclass. writeTo emits fields in the same slot order as the
 * format, and toCellIdentityTdscdma hands that output to the platform CREATOR.
 */
package com.dranenor.android.parcelformats.android.telephony

import android.os.Parcel
import android.telephony.CellIdentityTdscdma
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
import com.dranenor.android.parcelutils.roundTrip3
import com.dranenor.kotlin.drop1
import com.dranenor.kotlin.drop2
import com.dranenor.kotlin.drop3
import com.dranenor.kotlin.drop4
import com.dranenor.kotlin.head

/**
 * The class is sealed, so V28, V29 and V30 are its only subclasses and callers can match on them
 * exhaustively.
 */
sealed class CellIdentityTdscdmaParcelData : CellIdentityFormat() {

    companion object {
        /**
         * The scanner is built on first access and then reused. The list runs from the widest
         * layout to the narrowest, and each transform also carries its own API range from
         * min/maxApiLevel.
         */
        val fromCellIdentityTdscdma:
                (CellIdentityTdscdma) -> CellIdentityTdscdmaParcelData? by lazy {
            ParcelFormat.parcelableScanner(
                listOf(
                    // Android 11 (API 30) added an ArraySet and a ClosedSubscriberGroupInfo
                    V30.parcelTransform(),
                    // Android 10 (API 29) added 1 int field
                    V29.parcelTransform(),
                    // Android 9 (API 28)
                    V28.parcelTransform()
                )
            )
        }
    }

    /**
     * Rebuilds a platform object from these fields by giving the CREATOR lambda to copyParcelable,
     * so the result depends on writeTo producing exactly the order CREATOR reads.
     */
    fun toCellIdentityTdscdma(): CellIdentityTdscdma? {
        return copyParcelable { parcel -> CellIdentityTdscdma.CREATOR.createFromParcel(parcel) }
    }

    /**
     * This layout is pinned to API 28 only: four nullable strings followed by three ints, seven
     * fields in all.
     */
    data class V28(
        val mMccStr: String?,
        val mMncStr: String?,
        val mAlphaLong: String?,
        val mAlphaShort: String?,
        val mLac: Int,
        val mCid: Int,
        val mCpid: Int
    ) : CellIdentityTdscdmaParcelData() {
        /**
         * Unit fills slot 0, whose constant codec needs no value. The strings go before the ints
         * because the format declares index1 before index2.
         */
        override fun writeTo(parcel: Parcel) {
            // This must match the order CellIdentityTdscdma uses for marshalling/unmarshalling
            parcelFormat
                .write(parcel, Unit)
                .roundTrip4(parcel, mMccStr, mMncStr, mAlphaLong, mAlphaShort)
                .roundTrip3(parcel, mLac, mCid, mCpid)
                .endNoOp()
        }

        companion object {
            // Every format starts with the fixed int 5
            val parcelFormat =
                ParcelFormat
                    .withIndex0(ParcelReadWrite.IntCodec.constantValue(5))
                    .withIndex1(ParcelReadWrite.tuple4Codec(ParcelReadWrite.StringCodec))
                    .withIndex2(ParcelReadWrite.tuple3Codec(ParcelReadWrite.IntCodec))
                    .minApiLevel(28)
                    .maxApiLevel(28)

            /**
             * value is the decoded slot chain. drop1.head is the string 4-tuple and drop2.head is
             * the int 3-tuple, so item0..item3 of the first map to mMccStr..mAlphaShort and
             * item0..item2 of the second map to mLac, mCid and mCpid.
             */
            fun parcelTransform() =
                parcelFormat.makeCheckedSafeParcelTransform { value ->
                    V28(
                        value.drop1.head.item0,
                        value.drop1.head.item1,
                        value.drop1.head.item2,
                        value.drop1.head.item3,
                        value.drop2.head.item0,
                        value.drop2.head.item1,
                        value.drop2.head.item2
                    )
                }
        }
    }

    /**
     * This is the same as V28, except the int tuple widens from three to four to add mUarfcn as
     * its last element; it is pinned to API 29.
     */
    data class V29(
        val mMccStr: String?,
        val mMncStr: String?,
        val mAlphaLong: String?,
        val mAlphaShort: String?,
        val mLac: Int,
        val mCid: Int,
        val mCpid: Int,
        val mUarfcn: Int
    ) : CellIdentityTdscdmaParcelData() {
        /**
         * mUarfcn travels in the same int tuple as mLac, mCid and mCpid, so it is written as the
         * fourth element of that group, not after it.
         */
        override fun writeTo(parcel: Parcel) {
            // This must match the order CellIdentityTdscdma uses for marshalling/unmarshalling
            parcelFormat
                .write(parcel, Unit)
                .roundTrip4(parcel, mMccStr, mMncStr, mAlphaLong, mAlphaShort)
                .roundTrip4(parcel, mLac, mCid, mCpid, mUarfcn)
                .endNoOp()

        }

        companion object {
            // Every format starts with the fixed int 5
            val parcelFormat =
                ParcelFormat
                    .withIndex0(ParcelReadWrite.IntCodec.constantValue(5))
                    .withIndex1(ParcelReadWrite.tuple4Codec(ParcelReadWrite.StringCodec))
                    .withIndex2(ParcelReadWrite.tuple4Codec(ParcelReadWrite.IntCodec))
                    .minApiLevel(29)
                    .maxApiLevel(29)

            /**
             * drop2.head.item3 is the new fourth int and maps to mUarfcn; every other field is
             * read as in V28.
             */
            fun parcelTransform() =
                parcelFormat.makeCheckedSafeParcelTransform { value ->
                    V29(
                        value.drop1.head.item0,
                        value.drop1.head.item1,
                        value.drop1.head.item2,
                        value.drop1.head.item3,
                        value.drop2.head.item0,
                        value.drop2.head.item1,
                        value.drop2.head.item2,
                        value.drop2.head.item3
                    )
                }
        }
    }

    /**
     * This layout applies from API 30 with no upper bound: the V29 fields plus an ArraySet of
     * strings in slot 3 and a ClosedSubscriberGroupInfo in slot 4, both nullable.
     */
    data class V30(
        val mMccStr: String?,
        val mMncStr: String?,
        val mAlphaLong: String?,
        val mAlphaShort: String?,
        val mLac: Int,
        val mCid: Int,
        val mCpid: Int,
        val mUarfcn: Int,
        val mAdditionalPlmns: ArraySet<String>?,
        val mCsgInfo: ClosedSubscriberGroupInfo?
    ) : CellIdentityTdscdmaParcelData() {
        /**
         * The set and the CSG info are written one after the other following the int tuple,
         * matching slots 3 and 4 of the format.
         */
        override fun writeTo(parcel: Parcel) {
            // This must match the order CellIdentityTdscdma uses for marshalling/unmarshalling
            parcelFormat
                .write(parcel, Unit)
                .roundTrip4(parcel, mMccStr, mMncStr, mAlphaLong, mAlphaShort)
                .roundTrip4(parcel, mLac, mCid, mCpid, mUarfcn)
                .write(parcel, mAdditionalPlmns)
                .write(parcel, mCsgInfo)
                .endNoOp()
        }

        /**
         * This is the only format here without maxApiLevel, so it stays applicable on API levels
         * above 30. The codecs for slots 3 and 4 take lambdas that supply the class loader and
         * class of the element and parcelable types.
         */
        companion object {
            // Every format starts with the fixed int 5
            val parcelFormat =
                ParcelFormat
                    .withIndex0(ParcelReadWrite.IntCodec.constantValue(5))
                    .withIndex1(ParcelReadWrite.tuple4Codec(ParcelReadWrite.StringCodec))
                    .withIndex2(ParcelReadWrite.tuple4Codec(ParcelReadWrite.IntCodec))
                    .withIndex3(
                        ParcelReadWrite.ArraySetCodec<String>(
                            { String::class.java.classLoader!! },
                            { String::class.java }
                        )
                    )
                    .withIndex4(
                        ParcelReadWrite.ParcelableCodec<ClosedSubscriberGroupInfo>(
                            { ClosedSubscriberGroupInfo::class.java.classLoader!! },
                            { ClosedSubscriberGroupInfo::class.java }
                        )
                    )
                    .minApiLevel(30)

            /**
             * Slots 3 and 4 are single values rather than tuples, so drop3.head and drop4.head
             * pass straight through as mAdditionalPlmns and mCsgInfo.
             */
            fun parcelTransform() =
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
                        value.drop4.head
                    )
                }
        }
    }
}
