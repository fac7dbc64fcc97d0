package com.dranenor.android.parcelformats.android.telephony

import android.os.Parcel
import android.telephony.CellIdentityTdscdma
import android.telephony.ClosedSubscriberGroupInfo
import android.util.ArraySet
import com.dranenor.android.parcelutils.ParcelFormat
import com.dranenor.android.parcelutils.ParcelReadWrite
import com.dranenor.android.parcelutils.applyWith
import com.dranenor.android.parcelutils.applyWithThree
import com.dranenor.android.parcelutils.readParcelable
import com.dranenor.android.parcelutils.withElement0
import com.dranenor.android.parcelutils.withElement1
import com.dranenor.android.parcelutils.withElement2
import com.dranenor.android.parcelutils.withElement3
import com.dranenor.android.parcelutils.withElement4
import com.dranenor.android.parcelutils.withFlags
import com.dranenor.android.parcelutils.withLimit
import com.dranenor.android.parcelutils.writeConstant
import com.dranenor.kotlin.at0
import com.dranenor.kotlin.at1
import com.dranenor.kotlin.at2
import com.dranenor.kotlin.at3

/**
 * Parcel formats for the different versions of the [CellIdentityTdscdma] class.
 *
 * Fields by the API level that added them:
 * ```
 *
 *   API   Type                   Field
 *  28                  String          mMccStr
 *  28                  String          mMncStr
 *  28                  String          mAlphaLong
 *  28                  String          mAlphaShort
 *  28                  int             mLac
 *  28                  int             mCid
 *  28                  int             mCpid
 *  29                  int             mUarfcn
 *  30                  ArraySet<String> mAdditionalPlmns
 *  30                  ClosedSubscriberGroupInfo mCsgInfo
 * ```
 */
sealed class TdscdmaParcelFormat : CellIdentityFormat() {

    /**
     * Layout of API 28: a leading int 5, four nullable strings, then the three ints mLac, mCid and
     * mCpid.
     */
    data class V28(
        val mMccStr: String?,
        val mMncStr: String?,
        val mAlphaLong: String?,
        val mAlphaShort: String?,
        val mLac: Int,
        val mCid: Int,
        val mCpid: Int,
    ) : TdscdmaParcelFormat() {
        companion object {
            /**
             * The 28 passed to both wrappers is the API level of this layout, matching the class
             * table.
             */
            val parser = withFlags(
                withLimit(
                    ParcelFormat
                        // Leading int that has to be 5
                        .withElement0(
                            writeConstant(
                                ParcelReadWrite.IntCodec,
                                5,
                            )
                        )
                        .withElement1(
                            ParcelReadWrite.tuple4Codec(
                                ParcelReadWrite.StringCodec
                            ),
                        )
                        .withElement2(
                            ParcelReadWrite.tuple3Codec(
                                ParcelReadWrite.IntCodec
                            ),
                        ),

                    28
                ),
                28
            )

            /**
             * The constant leading int is not part of the mapped value, so at0 holds the four
             * strings and at1 the three ints. The order of the arguments must follow the order of
             * the fields in the parcel.
             */
            val factory: (Int) -> (Parcel) -> V28
                get() = parser.map { value ->
                    V28(
                        value.at0().head.first,
                        value.at0().head.second,
                        value.at0().head.third,
                        value.at0().head.fourth,
                        value.at1().head.first,
                        value.at1().head.second,
                        value.at1().head.third,
                    )
                }
        }

        /**
         * The writes must follow the element order of parser: constant, four strings, then three
         * ints.
         */
        override fun writeToParcel(parcel: Parcel) {
            // applyWithThree matches the tuple3Codec of element 2. Switching to the four-value
            // form would not fit this layout.
            parser.write(parcel, Unit)
                .applyWith(
                    parcel,
                    mMccStr, mMncStr,
                    mAlphaLong, mAlphaShort
                )
                .applyWithThree(
                    parcel,
                    mLac, mCid, mCpid,
                )
                .done()
        }

    }

    /**
     * Same as V28 with mUarfcn added as a fourth int after mCpid.
     */
    data class V29(
        val mMccStr: String?,
        val mMncStr: String?,
        val mAlphaLong: String?,
        val mAlphaShort: String?,
        val mLac: Int,
        val mCid: Int,
        val mCpid: Int,
        val mUarfcn: Int,
    ) : TdscdmaParcelFormat() {

        /**
         * The four ints go out in one applyWith group because element 2 is a tuple4Codec. mUarfcn
         * must stay last.
         */
        override fun writeToParcel(parcel: Parcel) {
            parser.write(parcel, Unit)
                .applyWith(
                    parcel,
                    mMccStr, mMncStr,
                    mAlphaLong, mAlphaShort
                )
                .applyWith(
                    parcel,
                    mLac, mCid, mCpid,
                    mUarfcn
                )
                .done()
        }

        companion object {
            /**
             * Differs from V28 only in element 2, which reads four ints instead of three.
             */
            val parser = withFlags(
                withLimit(
                    ParcelFormat
                        // Leading int that has to be 5
                        .withElement0(
                            writeConstant(
                                ParcelReadWrite.IntCodec,
                                5,
                            )
                        )
                        .withElement1(
                            ParcelReadWrite.tuple4Codec(
                                ParcelReadWrite.StringCodec
                            ),
                        )
                        .withElement2(
                            ParcelReadWrite.tuple4Codec(
                                ParcelReadWrite.IntCodec,
                            ),
                        ),

                    29
                ),
                29
            )

            /**
             * at1().head.fourth is mUarfcn, the int that only this layout and V30 carry.
             */
            val factory: (Int) -> (Parcel) -> V29
                get() = parser.map { value ->
                    V29(
                        value.at0().head.first,
                        value.at0().head.second,
                        value.at0().head.third,
                        value.at0().head.fourth,
                        value.at1().head.first,
                        value.at1().head.second,
                        value.at1().head.third,
                        value.at1().head.fourth,
                    )
                }
        }
    }

    /**
     * Same as V29 with two nullable trailing fields: the set of additional PLMN strings and the
     * CSG info.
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
        val mCsgInfo: ClosedSubscriberGroupInfo?,
    ) : TdscdmaParcelFormat() {

        override fun writeToParcel(parcel: Parcel) {
            // mAdditionalPlmns and mCsgInfo are written separately, after the int group, in the
            // order of elements 3 and 4.
            parser.write(parcel, Unit)
                .applyWith(
                    parcel,
                    mMccStr, mMncStr,
                    mAlphaLong, mAlphaShort
                )
                .applyWith(
                    parcel,
                    mLac, mCid, mCpid,
                    mUarfcn
                )
                .write(parcel, mAdditionalPlmns)
                .write(parcel, mCsgInfo)
                .done()
        }

        companion object {
            /**
             * Unlike V28 and V29, this parser is not wrapped in withFlags. The limit is 30.
             */
            val parser = withLimit(
                ParcelFormat
                    // Leading int that has to be 5
                    .withElement0(
                        writeConstant(
                            ParcelReadWrite.IntCodec,
                            5,
                        )
                    )
                    .withElement1(
                        ParcelReadWrite.tuple4Codec(
                            ParcelReadWrite.StringCodec
                        ),
                    )
                    .withElement2(
                        ParcelReadWrite.tuple4Codec(
                            ParcelReadWrite.IntCodec,
                        ),
                    )
                    .withElement3(
                        ParcelReadWrite.ArraySetCodec(
                            { String::class.java.classLoader!! },
                            { String::class.java },
                        )
                    )
                    .withElement4(
                        ParcelReadWrite.ParcelableCodec(
                            { ClosedSubscriberGroupInfo::class.java.classLoader!! },
                            { ClosedSubscriberGroupInfo::class.java },
                        ),
                    ),

                30
            )

            /**
             * at2 is the PLMN set and at3 the CSG info. Either can be null, matching the nullable
             * fields.
             */
            val factory: (Int) -> (Parcel) -> V30
                get() = parser.map { value ->
                    V30(
                        value.at0().head.first,
                        value.at0().head.second,
                        value.at0().head.third,
                        value.at0().head.fourth,
                        value.at1().head.first,
                        value.at1().head.second,
                        value.at1().head.third,
                        value.at1().head.fourth,
                        value.at2().head,
                        value.at3().head,
                    )
                }
        }
    }

    /**
     * Rebuilds a platform CellIdentityTdscdma through its CREATOR. The result is nullable, so
     * callers must handle a missing value.
     */
    fun toCellIdentity(): CellIdentityTdscdma? =
        readParcelable { parcel -> CellIdentityTdscdma.CREATOR.createFromParcel(parcel) }


    companion object {

        /**
         * Kotlin's default lazy is synchronized, so the factory list is built once, on the first
         * read of creator, even with several threads.
         */
        private val creators: Lazy<(CellIdentityTdscdma) -> TdscdmaParcelFormat> = lazy { buildCreators() }

        /**
         * Each read returns the same function instance held by creators.
         */
        val creator: (CellIdentityTdscdma) -> TdscdmaParcelFormat
            get() = creators.value

        // Newest format first
        private fun buildCreators(): (CellIdentityTdscdma) -> TdscdmaParcelFormat = ParcelFormat.fromCellIdentity(
            listOf(
                V30.factory,
                V29.factory,
                V28.factory,
            )
        )

    }

}
