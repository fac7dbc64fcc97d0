/*
 * Describes, per Android API range, the exact order in which a CellIdentityGsm's fields appear in
 * a Parcel, so a value can be written field by field and turned into the framework object. Each
 * subclass pairs a data class holding the fields with a companion parcelFormat that declares the
 * layout as ordered elements, a writeTo that emits them in that order, and a creator that maps a
 * read tuple back to constructor arguments. toCellIdentity passes the subclass through
 * copyParcelable and decodes the bytes with the framework CREATOR, so writeTo's order must match
 * the platform's own reading order for that API level. The shared formatLookup builds one
 * converter from both creators.
 */
package com.dranenor.android.parcelformats.android.telephony

import android.os.Build
import android.os.Parcel
import android.telephony.CellIdentityGsm
import android.util.ArraySet
import com.dranenor.android.parcelutils.ParcelReadWrite
import com.dranenor.android.parcelutils.ParcelFormat2
import com.dranenor.android.parcelutils.limitMaxApi
import com.dranenor.android.parcelutils.limitMinApi
import com.dranenor.android.parcelutils.copyParcelable
import com.dranenor.android.parcelutils.withElement0
import com.dranenor.android.parcelutils.withElement1
import com.dranenor.android.parcelutils.withElement2
import com.dranenor.android.parcelutils.withElement3
import com.dranenor.android.parcelutils.roundTrip4
import com.dranenor.android.parcelutils.ParcelFormats.writeConstant
import com.dranenor.kotlin.drop3
import com.dranenor.kotlin.head
import com.dranenor.kotlin.drop1
import com.dranenor.kotlin.drop2

sealed class GsmCellIdentityParcelFormat : CellIdentityFormat() {
    /**
     * The lambda only reads from the parcel that copyParcelable supplies, so the result is
     * whatever CellIdentityGsm.CREATOR decodes from the bytes this subclass produced.
     */
    fun toCellIdentity(): CellIdentityGsm? {
        return copyParcelable { parcel: Parcel ->
            readCellIdentity(parcel)
        }
    }

    /**
     * Layout for API 28 through 29 (P to Q): the constant, then MCC, MNC, long and short alpha
     * names, then lac, cid, arfcn and bsic.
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
         * Each call in the chain supplies the values for the next declared element, so the calls
         * must follow withElement0, 1 and 2 in order; the first call passes Unit because the
         * constant element carries its own value 1.
         */
        override fun writeTo(parcel: Parcel) {
            parcelFormat
                .write(parcel, Unit)
                .roundTrip4(parcel, mMccStr, mMncStr, mAlphaLong, mAlphaShort)
                .roundTrip4(parcel, mLac, mCid, mArfcn, mBsic)
                .noop()
        }

        companion object {

            // Leading constant int, followed by the four strings and the four ints
            val parcelFormat = ParcelFormat2
                .withElement0(writeConstant(ParcelReadWrite.IntCodec, 1))
                .withElement1(ParcelReadWrite.tuple4Codec(ParcelReadWrite.StringCodec))
                .withElement2(ParcelReadWrite.tuple4Codec(ParcelReadWrite.IntCodec))
                .limitMinApi(Build.VERSION_CODES.P)
                .limitMaxApi(Build.VERSION_CODES.Q)

            /**
             * drop1 skips the constant, so its head is the string tuple and drop2().head is the int
             * tuple. Constructor argument order must follow the parcel order, or fields are
             * swapped on read.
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
                        value.drop2().head.item3
                    )
                }
        }

    }

    /**
     * Layout from API 30 (R) with no upper bound; it matches V28 up to bsic and then adds the
     * additional PLMN set, which may be null.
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
         * Same chain as V28 plus a fourth call for element 3; leaving it out or moving it would
         * put the PLMN set out of step with the declared layout.
         */
        override fun writeTo(parcel: Parcel) {
            parcelFormat
                .write(parcel, Unit)
                .roundTrip4(parcel, mMccStr, mMncStr, mAlphaLong, mAlphaShort)
                .roundTrip4(parcel, mLac, mCid, mArfcn, mBsic)
                .write(parcel, mAdditionalPlmns)
                .noop()
        }

        /**
         * The class loader and element class given to ArraySetCodec are lambdas, so they are
         * evaluated only when the codec calls them; both refer to String because the set holds
         * PLMN strings.
         */
        companion object {

            // Same layout as V28, followed by the additional PLMN set
            val parcelFormat = ParcelFormat2
                .withElement0(writeConstant(ParcelReadWrite.IntCodec, 1))
                .withElement1(ParcelReadWrite.tuple4Codec(ParcelReadWrite.StringCodec))
                .withElement2(ParcelReadWrite.tuple4Codec(ParcelReadWrite.IntCodec))
                .withElement3(
                    ParcelReadWrite.ArraySetCodec(
                        { String::class.java.classLoader!! },
                        { String::class.java }
                    )
                )
                .limitMinApi(Build.VERSION_CODES.R)

            /**
             * drop3().head is the PLMN set, read after both tuples in the same order they are
             * written.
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
                        value.drop3().head
                    )
                }
        }

    }

    /**
     * The lazy delegate builds the converter on first access only, not when the class is loaded.
     */
    companion object {
        // Converter built from the V30 and V28 readers, in that order
        val formatLookup: (CellIdentityGsm) -> GsmCellIdentityParcelFormat by lazy { createFormatLookup() }

        /**
         * The list puts V30.creator before V28.creator; the API ranges declared in the two
         * parcelFormats do not overlap (P to Q versus R and later).
         */
        private fun createFormatLookup(): (CellIdentityGsm) -> GsmCellIdentityParcelFormat =
            ParcelFormat2.converter(
                listOf(
                    V30.creator,
                    V28.creator
                )
            )

        /**
         * Decoding goes through the framework's Parcelable CREATOR, so it follows the running
         * platform's field order rather than the layouts declared here.
         */
        private fun readCellIdentity(parcel: Parcel): CellIdentityGsm? =
            CellIdentityGsm.CREATOR.createFromParcel(parcel)
    }
}
