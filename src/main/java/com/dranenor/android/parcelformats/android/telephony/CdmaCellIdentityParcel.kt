package com.dranenor.android.parcelformats.android.telephony

import android.os.Parcel
import android.telephony.CellIdentityCdma
import com.dranenor.android.parcelutils.ParcelChains
import com.dranenor.android.parcelutils.ParcelFormat
import com.dranenor.android.parcelutils.ParcelFormats
import com.dranenor.android.parcelutils.ParcelType
import com.dranenor.kotlin.FiveOf
import com.dranenor.kotlin.FourOf
import com.dranenor.kotlin.HList
import com.dranenor.kotlin.HLists
import com.dranenor.kotlin.SevenOf

/**
 * The private constructor means only the classes nested here can extend this type, so each parcel
 * layout must be added as a nested class.
 */
abstract class CdmaCellIdentityParcel private constructor() : CellIdentityFormat() {

    companion object {
        /**
         * Built lazily, so the candidate layouts are first combined on first access rather than
         * when the class loads.
         */
        val factory by lazy {
            buildFactory()
        }

        private fun readCdmaIdentity(parcel: Parcel): CellIdentityCdma? {
            return CellIdentityCdma.CREATOR.createFromParcel(parcel)?.let {
                it
            }
        }

        private fun buildFactory(): (CellIdentityCdma) -> CdmaCellIdentityParcel? {
            // Candidate layouts, tried in list order
            return ParcelFormat.combine(
                listOf(
                    V28.getReaderFactory(),
                    V28SamsungV29.getReaderFactory(),
                )
            )
        }
    }

    /**
     * Converts back by reading a CellIdentityCdma from this object's written layout, so
     * writeToParcel must produce exactly what the platform reader expects.
     */
    fun toCdmaIdentity(): CellIdentityCdma? =
        ParcelFormats.readParcelable(this) { parcel ->
            readCdmaIdentity(parcel)
        }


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
                ParcelChains.append2(
                    ParcelChains.append(
                        ParcelChains.start(ParcelFormat, ParcelFormats.constant(ParcelType.IntType, 2)),
                        ParcelType.fourOf(ParcelType.StringType)
                    ),
                    ParcelType.fiveOf(ParcelType.IntType)
                ),
                28
            )

            /**
             * Slot order must match the layout: the four strings fill MCC, MNC and the two alpha
             * names, then the five ints run network, system, base station, longitude, latitude.
             */
            private fun fromValue(value: HList.Cons<FourOf<String?>, HList.Cons<FiveOf<Int>, HList.Nil>>): V28 {
                return V28(
                    mMccStr = HLists.first(value).head.first,
                    mMncStr = HLists.first(value).head.second,
                    mAlphaLong = HLists.first(value).head.third,
                    mAlphaShort = HLists.first(value).head.fourth,
                    mNetworkId = HLists.second(value).head.first,
                    mSystemId = HLists.second(value).head.second,
                    mBasestationId = HLists.second(value).head.third,
                    mLongitude = HLists.second(value).head.fourth,
                    mLatitude = HLists.second(value).head.fifth,
                )
            }

            fun getReaderFactory(): (Int) -> ((Parcel) -> V28?)? {
                return parserChain.readAtPosition { fromValue(it) }
            }
        }

        /**
         * Write order mirrors parserChain: the leading constant 2, then four strings, then five
         * ints. Unit is passed because the constant carries no field value. Reordering these
         * breaks the round trip with fromValue.
         */
        override fun writeToParcel(parcel: Parcel) {
            ParcelFormats.writeFive(
                ParcelFormats.writeFour(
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
            ).finish()
        }
    }

    /**
     * Same leading fields as V28, with two more ints (mCi, mTac) after mLatitude and a trailing
     * string, mDataPlmn.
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
            val parserChain = ParcelFormats.asChainFor(
                ParcelFormats.withLimit(
                    ParcelChains.append3(
                        ParcelChains.append2(
                            ParcelChains.append(
                                ParcelChains.start(ParcelFormat, ParcelFormats.constant(ParcelType.IntType, 2)),
                                ParcelType.fourOf(ParcelType.StringType)
                            ),
                            ParcelType.sevenOf(ParcelType.IntType)
                        ),
                        ParcelType.StringType
                    ),
                    29
                ),
                "samsung"
            )

            /**
             * The sixth and seventh ints become mCi and mTac, and the third list element is the
             * single trailing string.
             */
            private fun fromValue(
                value: HList.Cons<FourOf<String?>, HList.Cons<SevenOf<Int>, HList.Cons<String?, HList.Nil>>>
            ): V28SamsungV29 {
                return V28SamsungV29(
                    mMccStr = HLists.first(value).head.first,
                    mMncStr = HLists.first(value).head.second,
                    mAlphaLong = HLists.first(value).head.third,
                    mAlphaShort = HLists.first(value).head.fourth,
                    mNetworkId = HLists.second(value).head.first,
                    mSystemId = HLists.second(value).head.second,
                    mBasestationId = HLists.second(value).head.third,
                    mLongitude = HLists.second(value).head.fourth,
                    mLatitude = HLists.second(value).head.fifth,
                    mCi = HLists.second(value).head.sixth,
                    mTac = HLists.second(value).head.seventh,
                    mDataPlmn = HLists.third(value).head,
                )
            }

            fun getReaderFactory(): (Int) -> ((Parcel) -> V28SamsungV29?)? {
                return parserChain.readAtPosition { fromValue(it) }
            }
        }

        /**
         * Write order is the constant, four strings, seven ints ending with mCi and mTac, then
         * mDataPlmn last, matching parserChain and fromValue.
         */
        override fun writeToParcel(parcel: Parcel) {
            ParcelFormats.writeSeven(
                ParcelFormats.writeFour(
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
                .finish()
        }
    }
}
