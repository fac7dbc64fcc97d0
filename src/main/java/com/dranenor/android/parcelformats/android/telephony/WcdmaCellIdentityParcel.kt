package com.dranenor.android.parcelformats.android.telephony

import android.os.Build
import android.os.Parcel
import android.telephony.CellIdentityWcdma
import android.telephony.ClosedSubscriberGroupInfo
import android.util.ArraySet
import com.dranenor.android.parcelutils.ParcelElement
import com.dranenor.android.parcelutils.ParcelFormat2
import com.dranenor.android.parcelutils.constant
import com.dranenor.android.parcelutils.maxSdk
import com.dranenor.android.parcelutils.minSdk
import com.dranenor.android.parcelutils.readParcelable
import com.dranenor.android.parcelutils.startWith
import com.dranenor.android.parcelutils.thenFifth
import com.dranenor.android.parcelutils.thenFourth
import com.dranenor.android.parcelutils.thenSecond
import com.dranenor.android.parcelutils.thenThird
import com.dranenor.android.parcelutils.writeFour
import com.dranenor.kotlin.Eithers

/**
 * One shape per platform layout of the WCDMA cell identity; the SDK limits on each FORMAT decide
 * which one applies.
 */
sealed class WcdmaCellIdentityParcel : CellIdentityFormat() {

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
         * Writes must follow FORMAT's element order exactly: strings, then ints, each group in
         * constructor order; a swap puts values in the wrong fields on read.
         */
        override fun writeToParcel(parcel: Parcel) {
            FORMAT.write(parcel, Unit)
                .writeFour(parcel, mMccStr, mMncStr, mAlphaLong, mAlphaShort)
                .writeFour(parcel, mLac, mCid, mPsc, mUarfcn)
                .end()
        }

        companion object {

            // Constant 4, then four strings and four ints; limited to API 28..29.
            val FORMAT =
                ParcelFormat2
                    .startWith(ParcelElement.IntElement.constant(4))
                    .thenSecond(ParcelElement.fourOf(ParcelElement.StringElement))
                    .thenThird(ParcelElement.fourOf(ParcelElement.IntElement))
                    .minSdk(Build.VERSION_CODES.P)
                    .maxSdk(Build.VERSION_CODES.Q)

            /**
             * The leading constant yields no value, so first(value) holds the four strings and
             * second(value) the four ints, in write order.
             */
            fun createReader(): (Int) -> (Parcel) -> V28 =
                FORMAT.reader { value ->
                    V28(
                        mMccStr = Eithers.first(value).head.item0,
                        mMncStr = Eithers.first(value).head.item1,
                        mAlphaLong = Eithers.first(value).head.item2,
                        mAlphaShort = Eithers.first(value).head.item3,
                        mLac = Eithers.second(value).head.item0,
                        mCid = Eithers.second(value).head.item1,
                        mPsc = Eithers.second(value).head.item2,
                        mUarfcn = Eithers.second(value).head.item3
                    )
                }
        }
    }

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
         * Same order as V28, with the PLMN set and CSG info appended last; either may be null.
         */
        override fun writeToParcel(parcel: Parcel) {
            FORMAT.write(parcel, Unit)
                .writeFour(parcel, mMccStr, mMncStr, mAlphaLong, mAlphaShort)
                .writeFour(parcel, mLac, mCid, mPsc, mUarfcn)
                .write(parcel, mAdditionalPlmns)
                .write(parcel, mCsgInfo)
                .end()
        }

        companion object {

            // Constant 4, four strings, four ints, the additional PLMNs and the CSG info; from API 30.
            val FORMAT =
                ParcelFormat2
                    .startWith(ParcelElement.IntElement.constant(4))
                    .thenSecond(ParcelElement.fourOf(ParcelElement.StringElement))
                    .thenThird(ParcelElement.fourOf(ParcelElement.IntElement))
                    .thenFourth(
                        ParcelElement.ArraySetElement(
                            { String::class.java.classLoader!! },
                            { String::class.java }
                        )
                    )
                    .thenFifth(
                        ParcelElement.ParcelableElement(
                            { ClosedSubscriberGroupInfo::class.java.classLoader!! },
                            { ClosedSubscriberGroupInfo::class.java }
                        )
                    )
                    .minSdk(Build.VERSION_CODES.R)

            /**
             * third(value) is the PLMN set and fourth(value) the CSG info, one slot behind their
             * thenFourth/thenFifth positions.
             */
            fun createReader(): (Int) -> (Parcel) -> V30 =
                FORMAT.reader { value ->
                    V30(
                        mMccStr = Eithers.first(value).head.item0,
                        mMncStr = Eithers.first(value).head.item1,
                        mAlphaLong = Eithers.first(value).head.item2,
                        mAlphaShort = Eithers.first(value).head.item3,
                        mLac = Eithers.second(value).head.item0,
                        mCid = Eithers.second(value).head.item1,
                        mPsc = Eithers.second(value).head.item2,
                        mUarfcn = Eithers.second(value).head.item3,
                        mAdditionalPlmns = Eithers.third(value).head,
                        mCsgInfo = Eithers.fourth(value).head
                    )
                }
        }
    }

    /**
     * Fills a parcel from this object and lets the platform CREATOR read it, so the layout written
     * must match the running SDK's reader.
     */
    fun copyViaParcel(): CellIdentityWcdma? =
        readParcelable(this) { parcel ->
            CellIdentityWcdma.CREATOR.createFromParcel(parcel)
        }

    companion object {

        val FACTORY: (CellIdentityWcdma) -> WcdmaCellIdentityParcel by lazy {
            // The SDK ranges do not overlap (28..29 for V28, 30 and up for V30), so a given level
            // matches at most one reader.
            ParcelFormat2.fromVersionedReaders(
                listOf(
                    V30.createReader(),
                    V28.createReader()
                )
            )
        }
    }
}
