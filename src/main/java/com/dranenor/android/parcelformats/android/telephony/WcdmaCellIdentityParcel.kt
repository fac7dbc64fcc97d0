/*
 * Models the two parcel layouts of the platform WCDMA cell identity as Kotlin data classes, and
 * maps between them and CellIdentityWcdma. Each version's FORMAT lists its elements in parcel
 * order: a constant int 4, four strings, four ints, and from API 30 a string set and a CSG info
 * parcelable. writeTo emits the fields in that same element order. createReader rebuilds the data
 * class by taking each element back by its position, so writeTo, FORMAT and createReader must
 * change together. FACTORY joins both readers into one converter from a platform object, and
 * copyViaParcel goes the other way through the platform CREATOR.
 */
package com.dranenor.android.parcelformats.android.telephony

import android.os.Build
import android.os.Parcel
import android.telephony.CellIdentityWcdma
import android.telephony.ClosedSubscriberGroupInfo
import android.util.ArraySet
import com.dranenor.android.parcelutils.ParcelReadWrite
import com.dranenor.android.parcelutils.ParcelFormat2
import com.dranenor.android.parcelutils.constantValue
import com.dranenor.android.parcelutils.limitMaxApi
import com.dranenor.android.parcelutils.limitMinApi
import com.dranenor.android.parcelutils.ParcelFormats.readParcelable
import com.dranenor.android.parcelutils.withElement0
import com.dranenor.android.parcelutils.withElement4
import com.dranenor.android.parcelutils.withElement3
import com.dranenor.android.parcelutils.withElement1
import com.dranenor.android.parcelutils.withElement2
import com.dranenor.android.parcelutils.roundTrip4
import com.dranenor.kotlin.drop1
import com.dranenor.kotlin.drop2
import com.dranenor.kotlin.drop3
import com.dranenor.kotlin.drop4
import com.dranenor.kotlin.head

/**
 * The versions differ in the API range set on each FORMAT: V28 covers P through Q and V30 starts
 * at R, so the two ranges never overlap.
 */
sealed class WcdmaCellIdentityParcel : CellIdentityFormat() {

    /**
     * Layout for API 28 and 29: four nullable strings followed by four ints, with no PLMN set and
     * no CSG info.
     */
    data class V28(
        val mMccStr: String?,
        val mMncStr: String?,
        val mAlphaLong: String?,
        val mAlphaShort: String?,
        val mLac: Int,
        val mCid: Int,
        val mPsc: Int,
        val mUarfcn: Int
    ) : WcdmaCellIdentityParcel() {

        /**
         * FORMAT.write takes Unit because element 0 is a fixed constant with no field behind it.
         * The strings then go out as one tuple and the ints as another, matching withElement1 and
         * withElement2. Swapping the two roundTrip4 calls would put ints where the reader expects
         * strings.
         */
        override fun writeTo(parcel: Parcel) {
            FORMAT.write(parcel, Unit)
                .roundTrip4(parcel, mMccStr, mMncStr, mAlphaLong, mAlphaShort)
                .roundTrip4(parcel, mLac, mCid, mPsc, mUarfcn)
                .noop()
        }

        companion object {

            // Constant 4, then four strings and four ints; limited to API 28..29.
            val FORMAT =
                ParcelFormat2
                    .withElement0(ParcelReadWrite.IntCodec.constantValue(4))
                    .withElement1(ParcelReadWrite.tuple4Codec(ParcelReadWrite.StringCodec))
                    .withElement2(ParcelReadWrite.tuple4Codec(ParcelReadWrite.IntCodec))
                    .limitMinApi(Build.VERSION_CODES.P)
                    .limitMaxApi(Build.VERSION_CODES.Q)

            /**
             * The leading constant is element 0, so drop1() holds the four strings and drop2()
             * the four ints, in write order.
             */
            fun createReader(): (Int) -> (Parcel) -> V28 =
                FORMAT.readExactlyAt { value ->
                    V28(
                        mMccStr = value.drop1().head.item0,
                        mMncStr = value.drop1().head.item1,
                        mAlphaLong = value.drop1().head.item2,
                        mAlphaShort = value.drop1().head.item3,
                        mLac = value.drop2().head.item0,
                        mCid = value.drop2().head.item1,
                        mPsc = value.drop2().head.item2,
                        mUarfcn = value.drop2().head.item3
                    )
                }
        }
    }

    /**
     * Holds the same leading eight fields as V28, plus the additional PLMN set and the CSG info
     * that follow the ints in the parcel; both of these are nullable.
     */
    data class V30(
        val mMccStr: String?,
        val mMncStr: String?,
        val mAlphaLong: String?,
        val mAlphaShort: String?,
        val mLac: Int,
        val mCid: Int,
        val mPsc: Int,
        val mUarfcn: Int,
        val mAdditionalPlmns: ArraySet<String>?,
        val mCsgInfo: ClosedSubscriberGroupInfo?
    ) : WcdmaCellIdentityParcel() {

        /**
         * After the int tuple, writes the PLMN set and then the CSG info, in the order of
         * withElement3 and withElement4; noop closes the chain.
         */
        override fun writeTo(parcel: Parcel) {
            FORMAT.write(parcel, Unit)
                .roundTrip4(parcel, mMccStr, mMncStr, mAlphaLong, mAlphaShort)
                .roundTrip4(parcel, mLac, mCid, mPsc, mUarfcn)
                .write(parcel, mAdditionalPlmns)
                .write(parcel, mCsgInfo)
                .noop()
        }

        companion object {

            // Constant 4, four strings, four ints, the additional PLMNs and the CSG info; from API 30.
            val FORMAT =
                ParcelFormat2
                    .withElement0(ParcelReadWrite.IntCodec.constantValue(4))
                    .withElement1(ParcelReadWrite.tuple4Codec(ParcelReadWrite.StringCodec))
                    .withElement2(ParcelReadWrite.tuple4Codec(ParcelReadWrite.IntCodec))
                    .withElement3(
                        ParcelReadWrite.ArraySetCodec(
                            { String::class.java.classLoader!! },
                            { String::class.java }
                        )
                    )
                    .withElement4(
                        ParcelReadWrite.ParcelableCodec(
                            { ClosedSubscriberGroupInfo::class.java.classLoader!! },
                            { ClosedSubscriberGroupInfo::class.java }
                        )
                    )
                    .limitMinApi(Build.VERSION_CODES.R)

            /**
             * drop3() is the PLMN set and drop4() the CSG info, at their withElement3/withElement4
             * positions.
             */
            fun createReader(): (Int) -> (Parcel) -> V30 =
                FORMAT.readExactlyAt { value ->
                    V30(
                        mMccStr = value.drop1().head.item0,
                        mMncStr = value.drop1().head.item1,
                        mAlphaLong = value.drop1().head.item2,
                        mAlphaShort = value.drop1().head.item3,
                        mLac = value.drop2().head.item0,
                        mCid = value.drop2().head.item1,
                        mPsc = value.drop2().head.item2,
                        mUarfcn = value.drop2().head.item3,
                        mAdditionalPlmns = value.drop3().head,
                        mCsgInfo = value.drop4().head
                    )
                }
        }
    }

    /**
     * Passes this object to readParcelable with a lambda that decodes a CellIdentityWcdma through
     * the platform CREATOR, so the result is built from this version's field layout. The return
     * type allows null.
     */
    fun copyViaParcel(): CellIdentityWcdma? =
        readParcelable(this) { parcel ->
            CellIdentityWcdma.CREATOR.createFromParcel(parcel)
        }

    companion object {

        /**
         * Built lazily, so ParcelFormat2.converter runs once, on first access. The readers are
         * listed V30 first, then V28. For example, on API 29 only V28's P to Q range holds, and on
         * API 30 only V30's range from R onward holds.
         */
        val FACTORY: (CellIdentityWcdma) -> WcdmaCellIdentityParcel by lazy {
            ParcelFormat2.converter(
                listOf(
                    V30.createReader(),
                    V28.createReader()
                )
            )
        }
    }
}
