package com.dranenor.android.parcelformats.android.telephony

import android.os.Build
import android.os.Parcel
import android.telephony.CellIdentityGsm
import android.util.ArraySet
import com.dranenor.android.parcelutils.ParcelCodec
import com.dranenor.android.parcelutils.ParcelFormat
import com.dranenor.android.parcelutils.limitToMaxApi
import com.dranenor.android.parcelutils.limitToMinApi
import com.dranenor.android.parcelutils.readParcelable
import com.dranenor.android.parcelutils.withElement0
import com.dranenor.android.parcelutils.withElement1
import com.dranenor.android.parcelutils.withElement2
import com.dranenor.android.parcelutils.withElement3
import com.dranenor.android.parcelutils.write4
import com.dranenor.android.parcelutils.writeConstant
import com.dranenor.kotlin.drop0
import com.dranenor.kotlin.drop1
import com.dranenor.kotlin.drop2

sealed class GsmCellIdentityParcelFormat : CellIdentityFormat() {
    /**
     * Rebuilds a platform CellIdentityGsm by handing a parcel to CellIdentityGsm.CREATOR, so the
     * layout written here must match what the running API level reads.
     */
    fun toCellIdentity(): CellIdentityGsm? {
        return readParcelable { parcel: Parcel ->
            readCellIdentity(parcel)
        }
    }

    /**
     * Layout used from P through Q only.
     */
    data class V28(
        val mMccStr: String?,
        val mMncStr: String?,
        val mAlphaLong: String?,
        val mAlphaShort: String?,
        val mLac: Int,
        val mCid: Int,
        val mArfcn: Int,
        val mBsic: Int,
    ) : GsmCellIdentityParcelFormat() {

        /**
         * Writes must follow the element order of parcelFormat. Unit is passed for the leading
         * element because its value is always the fixed 1, not a field.
         */
        override fun writeToParcel(parcel: Parcel) {
            parcelFormat
                .write(parcel, Unit)
                .write4(parcel, mMccStr, mMncStr, mAlphaLong, mAlphaShort)
                .write4(parcel, mLac, mCid, mArfcn, mBsic)
                .finish()
        }

        companion object {

            // Leading constant int, followed by the four strings and the four ints
            val parcelFormat = ParcelFormat
                .withElement0(writeConstant(ParcelCodec.IntCodec, 1))
                .withElement1(ParcelCodec.tuple4(ParcelCodec.StringCodec))
                .withElement2(ParcelCodec.tuple4(ParcelCodec.IntCodec))
                .limitToMinApi(Build.VERSION_CODES.P)
                .limitToMaxApi(Build.VERSION_CODES.Q)

            /**
             * drop0 skips the constant, so head is the string tuple and drop1().head is the int
             * tuple. Constructor argument order must follow the parcel order, or fields are
             * swapped on read.
             */
            val creator: (Int) -> (Parcel) -> V28
                get() = parcelFormat.toReader { value ->
                    V28(
                        value.drop0().head.first,
                        value.drop0().head.second,
                        value.drop0().head.third,
                        value.drop0().head.fourth,
                        value.drop1().head.first,
                        value.drop1().head.second,
                        value.drop1().head.third,
                        value.drop1().head.fourth
                    )
                }
        }

    }

    /**
     * Adds the additional PLMN set after the V28 fields and is used from R with no upper API
     * bound.
     */
    data class V30(
        val mMccStr: String?,
        val mMncStr: String?,
        val mAlphaLong: String?,
        val mAlphaShort: String?,
        val mLac: Int,
        val mCid: Int,
        val mArfcn: Int,
        val mBsic: Int,
        val mAdditionalPlmns: ArraySet<String>?,
    ) : GsmCellIdentityParcelFormat() {

        /**
         * The set is written last so it lines up with element3.
         */
        override fun writeToParcel(parcel: Parcel) {
            parcelFormat
                .write(parcel, Unit)
                .write4(parcel, mMccStr, mMncStr, mAlphaLong, mAlphaShort)
                .write4(parcel, mLac, mCid, mArfcn, mBsic)
                .write(parcel, mAdditionalPlmns)
                .finish()
        }

        companion object {

            // Same layout as V28, followed by the additional PLMN set
            val parcelFormat = ParcelFormat
                .withElement0(writeConstant(ParcelCodec.IntCodec, 1))
                .withElement1(ParcelCodec.tuple4(ParcelCodec.StringCodec))
                .withElement2(ParcelCodec.tuple4(ParcelCodec.IntCodec))
                .withElement3(
                    ParcelCodec.ArraySetCodec(
                        { String::class.java.classLoader!! },
                        { String::class.java }
                    )
                )
                .limitToMinApi(Build.VERSION_CODES.R)

            /**
             * drop2().head is the PLMN set, read after both tuples in the same order they are
             * written.
             */
            val creator: (Int) -> (Parcel) -> V30
                get() = parcelFormat.toReader { value ->
                    V30(
                        value.drop0().head.first,
                        value.drop0().head.second,
                        value.drop0().head.third,
                        value.drop0().head.fourth,
                        value.drop1().head.first,
                        value.drop1().head.second,
                        value.drop1().head.third,
                        value.drop1().head.fourth,
                        value.drop2().head
                    )
                }
        }

    }

    companion object {
        // Converter built from the V30 and V28 readers, in that order
        val formatLookup: (CellIdentityGsm) -> GsmCellIdentityParcelFormat by lazy { createFormatLookup() }

        private fun createFormatLookup(): (CellIdentityGsm) -> GsmCellIdentityParcelFormat =
            ParcelFormat.converter(
                listOf(
                    V30.creator,
                    V28.creator
                )
            )

        private fun readCellIdentity(parcel: Parcel): CellIdentityGsm? =
            CellIdentityGsm.CREATOR.createFromParcel(parcel)
    }
}
