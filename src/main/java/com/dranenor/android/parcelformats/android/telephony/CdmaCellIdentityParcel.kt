/*
 * Models two parcel layouts of a CDMA cell identity as Kotlin data classes, each with a parser
 * chain built from ParcelFormat2 elements. The lazy factory gives the reader factories of both
 * layouts to ParcelFormat2.converter, which yields a function from a CellIdentityCdma to one of
 * the nested classes, or null. Each class's writeTo writes the same elements, in the same order,
 * that its chain reads. toCdmaIdentity goes the other way, using ParcelFormats.readParcelable and
 * the platform CREATOR.
 */
package com.dranenor.android.parcelformats.android.telephony

import android.os.Parcel
import android.telephony.CellIdentityCdma
import com.dranenor.android.parcelutils.ParcelFormat2
import com.dranenor.android.parcelutils.ParcelFormats
import com.dranenor.android.parcelutils.ParcelReadWrite
import com.dranenor.android.parcelutils.withElement0
import com.dranenor.android.parcelutils.withElement1
import com.dranenor.android.parcelutils.withElement2
import com.dranenor.android.parcelutils.withElement3
import com.dranenor.kotlin.FiveOf
import com.dranenor.kotlin.FourOf
import com.dranenor.kotlin.AnonData
import com.dranenor.kotlin.drop1
import com.dranenor.kotlin.drop2
import com.dranenor.kotlin.drop3
import com.dranenor.kotlin.head
import com.dranenor.kotlin.SevenOf

/**
 * The private constructor limits subclasses to the classes nested in this one, V28 and
 * V28SamsungV29.
 */
abstract class CdmaCellIdentityParcel private constructor() : CellIdentityFormat() {

    companion object {
        /**
         * Built on first access and then reused, so the converter and both parser chains are set
         * up once.
         */
        val factory by lazy {
            buildFactory()
        }

        /**
         * Decodes from the parcel's current position using the platform CREATOR, and hands back
         * whatever createFromParcel returns, null included.
         */
        private fun readCdmaIdentity(parcel: Parcel): CellIdentityCdma? {
            return CellIdentityCdma.CREATOR.createFromParcel(parcel)?.let {
                it
            }
        }

        /**
         * The result maps a platform CellIdentityCdma to a nested class, or to null.
         */
        private fun buildFactory(): (CellIdentityCdma) -> CdmaCellIdentityParcel? {
            // Candidate layouts, tried in list order
            return ParcelFormat2.converter(
                listOf(
                    V28.getReaderFactory(),
                    V28SamsungV29.getReaderFactory(),
                )
            )
        }
    }

    /**
     * Hands this object to ParcelFormats.readParcelable together with readCdmaIdentity, so the
     * platform CREATOR does the decoding. The result is null wherever readCdmaIdentity gives null.
     */
    fun toCdmaIdentity(): CellIdentityCdma? =
        ParcelFormats.readParcelable(this) { parcel ->
            readCdmaIdentity(parcel)
        }


    /**
     * The field order follows the chain: four strings from element 1, then five ints from element
     * 2.
     */
    data class V28(
        val mMccStr: String?,
        val mMncStr: String?,
        val mAlphaLong: String?,
        val mAlphaShort: String?,
        val mNetworkId: Int,
        val mSystemId: Int,
        val mBasestationId: Int,
        val mLongitude: Int,
        val mLatitude: Int,
    ) : CdmaCellIdentityParcel() {

        companion object {
            // Layout: constant int 2, four strings, five ints; limited to 28
            val parserChain = ParcelFormats.withLimit(
                ParcelFormat2
                    .withElement0(ParcelFormats.writeConstant(ParcelReadWrite.IntCodec, 2))
                    .withElement1(ParcelReadWrite.tuple4Codec(ParcelReadWrite.StringCodec))
                    .withElement2(ParcelReadWrite.tuple5Codec(ParcelReadWrite.IntCodec)),
                28
            )

            /**
             * The value is a cons list whose head is the Unit from the constant element. drop1
             * reaches the four strings and drop2 reaches the five ints, which are taken by
             * position. For example, ints (4, 7, 12, 0, 0) give mNetworkId 4, mSystemId 7 and
             * mBasestationId 12.
             */
            private fun fromValue(value: AnonData.Cons<Unit, AnonData.Cons<FourOf<String?>, AnonData.Cons<FiveOf<Int>, AnonData.Nil>>>): V28 {
                return V28(
                    mMccStr = value.drop1().head.item0,
                    mMncStr = value.drop1().head.item1,
                    mAlphaLong = value.drop1().head.item2,
                    mAlphaShort = value.drop1().head.item3,
                    mNetworkId = value.drop2().head.item0,
                    mSystemId = value.drop2().head.item1,
                    mBasestationId = value.drop2().head.item2,
                    mLongitude = value.drop2().head.item3,
                    mLatitude = value.drop2().head.item4,
                )
            }

            /**
             * The returned function takes an Int and gives a parcel reader that maps the decoded
             * value with fromValue. buildFactory passes this function to the converter.
             */
            fun getReaderFactory(): (Int) -> ((Parcel) -> V28) {
                return parserChain.readExactlyAt { fromValue(it) }
            }
        }

        /**
         * parserChain.write with Unit writes element 0, the constant 2. applyWith4 then writes the
         * strings and applyWith5 the ints. Changing this order would make the written parcel
         * disagree with what fromValue expects. noop ends the chain.
         */
        override fun writeTo(parcel: Parcel) {
            ParcelFormats.applyWith5(
                ParcelFormats.applyWith4(
                    parserChain.write(parcel, Unit),
                    parcel,
                    mMccStr,
                    mMncStr,
                    mAlphaLong,
                    mAlphaShort,
                ),
                parcel,
                mNetworkId,
                mSystemId,
                mBasestationId,
                mLongitude,
                mLatitude,
            ).noop()
        }
    }

    /**
     * Has the V28 fields plus mCi, mTac and a trailing mDataPlmn string.
     */
    data class V28SamsungV29(
        val mMccStr: String?,
        val mMncStr: String?,
        val mAlphaLong: String?,
        val mAlphaShort: String?,
        val mNetworkId: Int,
        val mSystemId: Int,
        val mBasestationId: Int,
        val mLongitude: Int,
        val mLatitude: Int,
        val mCi: Int,
        val mTac: Int,
        val mDataPlmn: String?,
    ) : CdmaCellIdentityParcel() {

        companion object {
            // Layout: constant int 2, four strings, seven ints, one string; limited to 29 and "samsung"
            val parserChain = ParcelFormats.withDescription(
                ParcelFormats.withLimit(
                    ParcelFormat2
                        .withElement0(ParcelFormats.writeConstant(ParcelReadWrite.IntCodec, 2))
                        .withElement1(ParcelReadWrite.tuple4Codec(ParcelReadWrite.StringCodec))
                        .withElement2(ParcelReadWrite.tuple7Codec(ParcelReadWrite.IntCodec))
                        .withElement3(ParcelReadWrite.StringCodec),
                    29
                ),
                "samsung"
            )

            /**
             * Ints at item5 and item6 of the seven become mCi and mTac. drop3 reaches element 3, a
             * single string rather than a tuple, so its head is used directly.
             */
            private fun fromValue(
                value: AnonData.Cons<Unit, AnonData.Cons<FourOf<String?>, AnonData.Cons<SevenOf<Int>, AnonData.Cons<String?, AnonData.Nil>>>>
            ): V28SamsungV29 {
                return V28SamsungV29(
                    mMccStr = value.drop1().head.item0,
                    mMncStr = value.drop1().head.item1,
                    mAlphaLong = value.drop1().head.item2,
                    mAlphaShort = value.drop1().head.item3,
                    mNetworkId = value.drop2().head.item0,
                    mSystemId = value.drop2().head.item1,
                    mBasestationId = value.drop2().head.item2,
                    mLongitude = value.drop2().head.item3,
                    mLatitude = value.drop2().head.item4,
                    mCi = value.drop2().head.item5,
                    mTac = value.drop2().head.item6,
                    mDataPlmn = value.drop3().head,
                )
            }

            fun getReaderFactory(): (Int) -> ((Parcel) -> V28SamsungV29) {
                return parserChain.readExactlyAt { fromValue(it) }
            }
        }

        /**
         * Follows V28's order, but writes seven ints through applyWith7. The final string element
         * is written with a plain write of mDataPlmn before noop.
         */
        override fun writeTo(parcel: Parcel) {
            ParcelFormats.applyWith7(
                ParcelFormats.applyWith4(
                    parserChain.write(parcel, Unit),
                    parcel,
                    mMccStr,
                    mMncStr,
                    mAlphaLong,
                    mAlphaShort,
                ),
                parcel,
                mNetworkId,
                mSystemId,
                mBasestationId,
                mLongitude,
                mLatitude,
                mCi,
                mTac,
            ).write(parcel, mDataPlmn)
                .noop()
        }
    }
}
