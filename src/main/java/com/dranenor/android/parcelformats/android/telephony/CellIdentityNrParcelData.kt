/*
 * Models the parcel layout of the platform NR cell identity as five variants that differ by API
 * level and device brand, and converts between a CellIdentityNr and whichever variant matches it.
 * Each variant declares a ParcelFormat2 schema as a chain of numbered elements that starts with a
 * constant int tag. Its reader maps the decoded elements to constructor fields, and its writeTo
 * emits those fields again in the same element order. The companion factory hands an identity to
 * the variant readers one after another, and readCellIdentity rebuilds a platform object from a
 * variant through the platform creator. The writer and the schema must stay aligned element by
 * element, because a field moved in one but not the other shifts every later value.
 */
package com.dranenor.android.parcelformats.android.telephony

import android.os.Parcel
import android.telephony.CellIdentityNr
import android.util.ArraySet
import com.dranenor.android.parcelutils.ParcelFormat2
import com.dranenor.android.parcelutils.ParcelReadWrite
import com.dranenor.android.parcelutils.ParcelReadWrite.ArraySetCodec
import com.dranenor.android.parcelutils.ParcelReadWrite.IntArrayCodec
import com.dranenor.android.parcelutils.ParcelReadWrite.IntCodec
import com.dranenor.android.parcelutils.ParcelReadWrite.LongCodec
import com.dranenor.android.parcelutils.ParcelReadWrite.StringCodec
import com.dranenor.android.parcelutils.ParcelFormats.readParcelable
import com.dranenor.android.parcelutils.requireBrand
import com.dranenor.android.parcelutils.withElement0
import com.dranenor.android.parcelutils.withElement1
import com.dranenor.android.parcelutils.withElement2
import com.dranenor.android.parcelutils.withElement3
import com.dranenor.android.parcelutils.withElement4
import com.dranenor.android.parcelutils.withElement5
import com.dranenor.android.parcelutils.withElement6
import com.dranenor.android.parcelutils.limitMaxApi
import com.dranenor.android.parcelutils.limitMinApi
import com.dranenor.android.parcelutils.ParcelFormats.writeConstant
import com.dranenor.android.parcelutils.roundTrip4
import com.dranenor.android.parcelutils.roundTrip3
import com.dranenor.android.parcelutils.roundTrip2
import com.dranenor.kotlin.drop5
import com.dranenor.kotlin.drop1
import com.dranenor.kotlin.drop4
import com.dranenor.kotlin.drop2
import com.dranenor.kotlin.drop6
import com.dranenor.kotlin.drop3

/**
 * Every subclass is a data class holding the fields of one layout; the sealed parent gives them
 * readCellIdentity, and each one overrides writeTo to emit its own layout.
 */
sealed class CellIdentityNrParcelData : CellIdentityFormat() {

    companion object {

        // Readers are tried in this order
        val factory: (CellIdentityNr) -> CellIdentityNrParcelData? by lazy {
            // The converter is built on first access and then reused. V30 is listed ahead of
            // V30Huawei and V30Other, and V29 ahead of V29Huawei, so each plain layout gets its
            // attempt before its extended variants.
            ParcelFormat2.converter(
                listOf(
                    V30.reader(),
                    V30Huawei.reader(),
                    V30Other.reader(),
                    V29.reader(),
                    V29Huawei.reader(),
                )
            )
        }
    }

    /**
     * Returns a platform object rebuilt from this variant's layout, or null whenever the creator
     * yields null.
     */
    fun readCellIdentity(): CellIdentityNr? {
        return readParcelable(this) { parcel ->
            // Declared nullable so a null result from the creator passes through as null
            val id: CellIdentityNr? = CellIdentityNr.CREATOR.createFromParcel(parcel)
            // The conditional returns id unchanged, null included.
            if (id != null) id else null
        }
    }

    /**
     * Layout accepted only at API level 29, since both the minimum and the maximum API are 29: the
     * tag, four strings, three ints and the NCI long, with no bands and no additional PLMNs.
     */
    data class V29(
        val mMccStr: String?,
        val mMncStr: String?,
        val mAlphaLong: String?,
        val mAlphaShort: String?,
        val mPci: Int,
        val mTac: Int,
        val mNrArfcn: Int,
        val mNci: Long,
    ) : CellIdentityNrParcelData() {

        /**
         * The order of calls here mirrors the element order of format, which is the order in which
         * a reader of this layout takes the values back.
         */
        override fun writeTo(parcel: Parcel) {
            // Unit stands for element 0, the constant tag, whose value comes from the schema
            // rather than from a field; each later call writes the next element, and noop closes
            // the chain.
            format.write(parcel, Unit)
                .roundTrip4(parcel, mMccStr, mMncStr, mAlphaLong, mAlphaShort)
                .roundTrip3(parcel, mPci, mTac, mNrArfcn)
                .write(parcel, mNci)
                .noop()
        }

        companion object {

            // Leading constant 6 tags the parcel as an NR identity
            val format =
                ParcelFormat2
                    .withElement0(writeConstant(IntCodec, 6))
                    .withElement1(ParcelReadWrite.tuple4Codec(StringCodec))
                    .withElement2(ParcelReadWrite.tuple3Codec(IntCodec))
                    .withElement3(LongCodec)
                    .limitMinApi(29)
                    .limitMaxApi(29)

            /**
             * Elements are reached by dropping the leading ones: drop1().head() is the four-string
             * tuple, drop2().head() the three-int tuple and drop3().head() the long, so the
             * constant tag at element 0 never lands in a field. For example, drop2().head().item1
             * is the second int, mTac.
             */
            fun reader(): (Int) -> (Parcel) -> V29 {
                return format.readExactlyAt { value ->
                    V29(
                        value.drop1().head().item0,
                        value.drop1().head().item1,
                        value.drop1().head().item2,
                        value.drop1().head().item3,
                        value.drop2().head().item0,
                        value.drop2().head().item1,
                        value.drop2().head().item2,
                        value.drop3().head(),
                    )
                }
            }
        }
    }

    /**
     * Adds unknownInt after mNci; besides the API 29 limits, its schema carries
     * requireBrand("huawei").
     */
    data class V29Huawei(
        val mMccStr: String?,
        val mMncStr: String?,
        val mAlphaLong: String?,
        val mAlphaShort: String?,
        val mPci: Int,
        val mTac: Int,
        val mNrArfcn: Int,
        val mNci: Long,
        val unknownInt: Int,
    ) : CellIdentityNrParcelData() {

        /**
         * unknownInt is written last, matching withElement4 in the schema.
         */
        override fun writeTo(parcel: Parcel) {
            format.write(parcel, Unit)
                .roundTrip4(parcel, mMccStr, mMncStr, mAlphaLong, mAlphaShort)
                .roundTrip3(parcel, mPci, mTac, mNrArfcn)
                .write(parcel, mNci)
                .write(parcel, unknownInt)
                .noop()
        }

        companion object {

            // Same as V29 with one extra trailing int
            val format =
                ParcelFormat2
                    .withElement0(writeConstant(IntCodec, 6))
                    .withElement1(ParcelReadWrite.tuple4Codec(StringCodec))
                    .withElement2(ParcelReadWrite.tuple3Codec(IntCodec))
                    .withElement3(LongCodec)
                    .withElement4(IntCodec)
                    .limitMinApi(29)
                    .limitMaxApi(29)
                    .requireBrand("huawei")

            /**
             * Same mapping as V29.reader, with drop4().head() supplying unknownInt from element 4.
             */
            fun reader(): (Int) -> (Parcel) -> V29Huawei {
                return format.readExactlyAt { value ->
                    V29Huawei(
                        value.drop1().head().item0,
                        value.drop1().head().item1,
                        value.drop1().head().item2,
                        value.drop1().head().item3,
                        value.drop2().head().item0,
                        value.drop2().head().item1,
                        value.drop2().head().item2,
                        value.drop3().head(),
                        value.drop4().head(),
                    )
                }
            }
        }
    }

    /**
     * Layout for API 30 and above, with no upper bound because only limitMinApi is set. It adds
     * mBands after the three ints and a nullable set of additional PLMN strings after mNci.
     */
    data class V30(
        val mMccStr: String?,
        val mMncStr: String?,
        val mAlphaLong: String?,
        val mAlphaShort: String?,
        val mPci: Int,
        val mTac: Int,
        val mNrArfcn: Int,
        val mBands: IntArray,
        val mNci: Long,
        val mAdditionalPlmns: ArraySet<String>?,
    ) : CellIdentityNrParcelData() {

        /**
         * mBands goes between the int tuple and mNci, and mAdditionalPlmns after mNci, matching
         * elements 3, 4 and 5.
         */
        override fun writeTo(parcel: Parcel) {
            format.write(parcel, Unit)
                .roundTrip4(parcel, mMccStr, mMncStr, mAlphaLong, mAlphaShort)
                .roundTrip3(parcel, mPci, mTac, mNrArfcn)
                .write(parcel, mBands)
                .write(parcel, mNci)
                .write(parcel, mAdditionalPlmns)
                .noop()
        }

        /**
         * Overridden because the generated data-class equals compares an IntArray by reference;
         * here mBands is compared by content, so instances holding equal band values compare
         * equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Requires the exact same class rather than an is-check, so a V30 never equals a
            // V30Other, even when every field is identical.
            if (javaClass != other?.javaClass) return false

            other as V30

            if (mMccStr != other.mMccStr) return false
            if (mMncStr != other.mMncStr) return false
            if (mAlphaLong != other.mAlphaLong) return false
            if (mAlphaShort != other.mAlphaShort) return false
            if (mPci != other.mPci) return false
            if (mTac != other.mTac) return false
            if (mNrArfcn != other.mNrArfcn) return false
            if (!mBands.contentEquals(other.mBands)) return false
            if (mNci != other.mNci) return false
            // Uses the set's own equals; a null set equals only another null.
            if (mAdditionalPlmns != other.mAdditionalPlmns) return false

            return true
        }

        /**
         * Kept consistent with equals: every field compared there feeds the hash, mBands through
         * contentHashCode, and each null adds 0. Each step multiplies by 31 and adds, wrapping on
         * Int overflow. For example, with all four strings null, mPci 1 and mTac 0, the result
         * stays 0 through the strings, becomes 1 after mPci and 31 after mTac.
         */
        override fun hashCode(): Int {
            var result = mMccStr?.hashCode() ?: 0
            result = 31 * result + (mMncStr?.hashCode() ?: 0)
            result = 31 * result + (mAlphaLong?.hashCode() ?: 0)
            result = 31 * result + (mAlphaShort?.hashCode() ?: 0)
            result = 31 * result + mPci
            result = 31 * result + mTac
            result = 31 * result + mNrArfcn
            result = 31 * result + mBands.contentHashCode()
            // Long.hashCode xors the high and low 32 bits, so an NCI of 1 and an NCI of 1 shl 32
            // both hash to 1.
            result = 31 * result + mNci.hashCode()
            result = 31 * result + (mAdditionalPlmns?.hashCode() ?: 0)
            return result
        }

        companion object {

            /**
             * The ArraySetCodec gets its class loader and element class through lambdas, so both
             * are taken from String's class only when the codec invokes them.
             */
            val format =
                ParcelFormat2
                    .withElement0(writeConstant(IntCodec, 6))
                    .withElement1(ParcelReadWrite.tuple4Codec(StringCodec))
                    .withElement2(ParcelReadWrite.tuple3Codec(IntCodec))
                    .withElement3(IntArrayCodec)
                    .withElement4(LongCodec)
                    .withElement5(
                        ArraySetCodec(
                            { String::class.java.classLoader!! },
                            { String::class.java }
                        )
                    )
                    .limitMinApi(30)

            /**
             * drop3 yields mBands, drop4 yields mNci and drop5 yields mAdditionalPlmns; element 0
             * is left unused, as in V29.
             */
            fun reader(): (Int) -> (Parcel) -> V30 {
                return format.readExactlyAt { value ->
                    V30(
                        value.drop1().head().item0,
                        value.drop1().head().item1,
                        value.drop1().head().item2,
                        value.drop1().head().item3,
                        value.drop2().head().item0,
                        value.drop2().head().item1,
                        value.drop2().head().item2,
                        value.drop3().head(),
                        value.drop4().head(),
                        value.drop5().head(),
                    )
                }
            }
        }
    }

    /**
     * The V30 layout with one more int after mAdditionalPlmns, limited to API 30 and above plus
     * the "huawei" brand requirement.
     */
    data class V30Huawei(
        val mMccStr: String?,
        val mMncStr: String?,
        val mAlphaLong: String?,
        val mAlphaShort: String?,
        val mPci: Int,
        val mTac: Int,
        val mNrArfcn: Int,
        val mBands: IntArray,
        val mNci: Long,
        val mAdditionalPlmns: ArraySet<String>?,
        val unknownInt: Int,
    ) : CellIdentityNrParcelData() {

        /**
         * unknownInt closes the chain as element 6.
         */
        override fun writeTo(parcel: Parcel) {
            format.write(parcel, Unit)
                .roundTrip4(parcel, mMccStr, mMncStr, mAlphaLong, mAlphaShort)
                .roundTrip3(parcel, mPci, mTac, mNrArfcn)
                .write(parcel, mBands)
                .write(parcel, mNci)
                .write(parcel, mAdditionalPlmns)
                .write(parcel, unknownInt)
                .noop()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as V30Huawei

            if (mMccStr != other.mMccStr) return false
            if (mMncStr != other.mMncStr) return false
            if (mAlphaLong != other.mAlphaLong) return false
            if (mAlphaShort != other.mAlphaShort) return false
            if (mPci != other.mPci) return false
            if (mTac != other.mTac) return false
            if (mNrArfcn != other.mNrArfcn) return false
            if (!mBands.contentEquals(other.mBands)) return false
            if (mNci != other.mNci) return false
            if (mAdditionalPlmns != other.mAdditionalPlmns) return false

            // unknownInt takes part in equality, so two instances that differ only there are
            // unequal.
            return unknownInt == other.unknownInt
        }

        override fun hashCode(): Int {
            var result = mMccStr?.hashCode() ?: 0
            result = 31 * result + (mMncStr?.hashCode() ?: 0)
            result = 31 * result + (mAlphaLong?.hashCode() ?: 0)
            result = 31 * result + (mAlphaShort?.hashCode() ?: 0)
            result = 31 * result + mPci
            result = 31 * result + mTac
            result = 31 * result + mNrArfcn
            result = 31 * result + mBands.contentHashCode()
            result = 31 * result + mNci.hashCode()
            result = 31 * result + (mAdditionalPlmns?.hashCode() ?: 0)
            // unknownInt is mixed in last, matching its place in equals.
            result = 31 * result + unknownInt
            return result
        }

        companion object {

            // Same as V30 with one extra trailing int
            val format =
                ParcelFormat2
                    .withElement0(writeConstant(IntCodec, 6))
                    .withElement1(ParcelReadWrite.tuple4Codec(StringCodec))
                    .withElement2(ParcelReadWrite.tuple3Codec(IntCodec))
                    .withElement3(IntArrayCodec)
                    .withElement4(LongCodec)
                    .withElement5(
                        ArraySetCodec(
                            { String::class.java.classLoader!! },
                            { String::class.java }
                        )
                    )
                    .withElement6(IntCodec)
                    .limitMinApi(30)
                    .requireBrand("huawei")

            /**
             * drop6().head() supplies unknownInt; the remaining fields are mapped as in
             * V30.reader.
             */
            fun reader(): (Int) -> (Parcel) -> V30Huawei {
                return format.readExactlyAt { value ->
                    V30Huawei(
                        value.drop1().head().item0,
                        value.drop1().head().item1,
                        value.drop1().head().item2,
                        value.drop1().head().item3,
                        value.drop2().head().item0,
                        value.drop2().head().item1,
                        value.drop2().head().item2,
                        value.drop3().head(),
                        value.drop4().head(),
                        value.drop5().head(),
                        value.drop6().head(),
                    )
                }
            }
        }
    }

    /**
     * Same fields as V30, but its parcel ends with two more string slots that are schema
     * constants, so they carry no data and have no field here.
     */
    data class V30Other(
        val mMccStr: String?,
        val mMncStr: String?,
        val mAlphaLong: String?,
        val mAlphaShort: String?,
        val mPci: Int,
        val mTac: Int,
        val mNrArfcn: Int,
        val mBands: IntArray,
        val mNci: Long,
        val mAdditionalPlmns: ArraySet<String>?,
    ) : CellIdentityNrParcelData() {

        override fun writeTo(parcel: Parcel) {
            // roundTrip2 receives Unit twice because both trailing strings come from the schema
            // constants, not from field values.
            format.write(parcel, Unit)
                .roundTrip4(parcel, mMccStr, mMncStr, mAlphaLong, mAlphaShort)
                .roundTrip3(parcel, mPci, mTac, mNrArfcn)
                .write(parcel, mBands)
                .write(parcel, mNci)
                .write(parcel, mAdditionalPlmns)
                .roundTrip2(parcel, Unit, Unit)
                .noop()
        }

        /**
         * The trailing constants are not fields, so they take no part here or in hashCode.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as V30Other

            if (mMccStr != other.mMccStr) return false
            if (mMncStr != other.mMncStr) return false
            if (mAlphaLong != other.mAlphaLong) return false
            if (mAlphaShort != other.mAlphaShort) return false
            if (mPci != other.mPci) return false
            if (mTac != other.mTac) return false
            if (mNrArfcn != other.mNrArfcn) return false
            if (!mBands.contentEquals(other.mBands)) return false
            if (mNci != other.mNci) return false
            if (mAdditionalPlmns != other.mAdditionalPlmns) return false

            return true
        }

        override fun hashCode(): Int {
            var result = mMccStr?.hashCode() ?: 0
            result = 31 * result + (mMncStr?.hashCode() ?: 0)
            result = 31 * result + (mAlphaLong?.hashCode() ?: 0)
            result = 31 * result + (mAlphaShort?.hashCode() ?: 0)
            result = 31 * result + mPci
            result = 31 * result + mTac
            result = 31 * result + mNrArfcn
            result = 31 * result + mBands.contentHashCode()
            result = 31 * result + mNci.hashCode()
            result = 31 * result + (mAdditionalPlmns?.hashCode() ?: 0)
            return result
        }

        companion object {

            // Same as V30 followed by two constant null strings
            val format =
                ParcelFormat2
                    .withElement0(writeConstant(IntCodec, 6))
                    .withElement1(ParcelReadWrite.tuple4Codec(StringCodec))
                    .withElement2(ParcelReadWrite.tuple3Codec(IntCodec))
                    .withElement3(IntArrayCodec)
                    .withElement4(LongCodec)
                    .withElement5(
                        ArraySetCodec(
                            { String::class.java.classLoader!! },
                            { String::class.java }
                        )
                    )
                    .withElement6(
                        ParcelReadWrite.tuple2Codec(
                            writeConstant(StringCodec, null)
                        )
                    )
                    .limitMinApi(30)

            /**
             * Element 6 is never read into a field, since its two slots are schema constants.
             */
            fun reader(): (Int) -> (Parcel) -> V30Other {
                return format.readExactlyAt { value ->
                    V30Other(
                        value.drop1().head().item0,
                        value.drop1().head().item1,
                        value.drop1().head().item2,
                        value.drop1().head().item3,
                        value.drop2().head().item0,
                        value.drop2().head().item1,
                        value.drop2().head().item2,
                        value.drop3().head(),
                        value.drop4().head(),
                        value.drop5().head(),
                    )
                }
            }
        }
    }
}
