/*
 * Converts TD-SCDMA cell identities between the platform class and three layout records, one for
 * each of API levels 28, 29 and 30, and each record can write itself to a parcel. Each record's
 * companion builds a parser from a fixed leading int 5, a tuple of four strings, a tuple of ints
 * (three in V28, four later) and, in V30 only, an ArraySet of strings and a
 * ClosedSubscriberGroupInfo. The factory maps the parsed value to the record's fields, and writeTo
 * emits the same elements in the same order, so the two must change together. The shared creator
 * passes the factories, V30 first, to ParcelFormat2.converter to get one function from a
 * CellIdentityTdscdma to a record, and toCellIdentity turns a record back into the platform
 * object.
 */
package com.dranenor.android.parcelformats.android.telephony

import android.os.Parcel
import android.telephony.CellIdentityTdscdma
import android.telephony.ClosedSubscriberGroupInfo
import android.util.ArraySet
import com.dranenor.android.parcelutils.ParcelFormat2
import com.dranenor.android.parcelutils.ParcelReadWrite
import com.dranenor.android.parcelutils.roundTrip4
import com.dranenor.android.parcelutils.roundTrip3
import com.dranenor.android.parcelutils.copyParcelable
import com.dranenor.android.parcelutils.withElement0
import com.dranenor.android.parcelutils.withElement1
import com.dranenor.android.parcelutils.withElement2
import com.dranenor.android.parcelutils.withElement3
import com.dranenor.android.parcelutils.withElement4
import com.dranenor.android.parcelutils.ParcelFormats.withFlags
import com.dranenor.android.parcelutils.ParcelFormats.withLimit
import com.dranenor.android.parcelutils.ParcelFormats.writeConstant
import com.dranenor.kotlin.drop1
import com.dranenor.kotlin.head
import com.dranenor.kotlin.drop2
import com.dranenor.kotlin.drop3
import com.dranenor.kotlin.drop4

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
     * Layout with seven fields: four nullable strings, then mLac, mCid and mCpid. In parcel order
     * the values are the int 5, the four strings and the three ints, eight in all.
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
        /**
         * parser is built once, when the companion is first used, and both factory and writeTo go
         * through it, so reading and writing share one element order.
         */
        companion object {
            /**
             * The same level, 28, goes to both withLimit and withFlags. Element 2 holds three
             * ints, where the V29 and V30 parsers hold four.
             */
            val parser = withFlags(
                withLimit(
                    ParcelFormat2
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
             * The constant leading int is element 0 of the mapped value, so drop1 holds the four
             * strings and drop2 the three ints. The order of the arguments must follow the order of
             * the fields in the parcel.
             */
            val factory: (Int) -> (Parcel) -> V28
                get() = parser.readExactlyAt { value ->
                    V28(
                        value.drop1().head.item0,
                        value.drop1().head.item1,
                        value.drop1().head.item2,
                        value.drop1().head.item3,
                        value.drop2().head.item0,
                        value.drop2().head.item1,
                        value.drop2().head.item2,
                    )
                }
        }

        /**
         * Writes the fields in parser element order. The Unit passed for element 0 supplies no
         * field, since that element is the constant 5; roundTrip4 then writes the strings and
         * roundTrip3 the ints. Swapping two arguments swaps those fields in the parcel.
         */
        override fun writeTo(parcel: Parcel) {
            parser.write(parcel, Unit)
                .roundTrip4(
                    parcel,
                    mMccStr, mMncStr,
                    mAlphaLong, mAlphaShort
                )
                .roundTrip3(
                    parcel,
                    mLac, mCid, mCpid,
                )
                .noop()
        }

    }

    /**
     * Adds mUarfcn after mCpid, so the parcel holds nine values: the int 5, four strings and four
     * ints.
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
         * Follows the same order as V28.writeTo, except that the second roundTrip4 writes four
         * ints with mUarfcn last. Its argument order must match the factory's item0 to item3.
         */
        override fun writeTo(parcel: Parcel) {
            parser.write(parcel, Unit)
                .roundTrip4(
                    parcel,
                    mMccStr, mMncStr,
                    mAlphaLong, mAlphaShort
                )
                .roundTrip4(
                    parcel,
                    mLac, mCid, mCpid,
                    mUarfcn
                )
                .noop()
        }

        companion object {
            /**
             * Differs from V28's parser only in the four-int tuple for element 2 and in passing 29
             * to withLimit and withFlags.
             */
            val parser = withFlags(
                withLimit(
                    ParcelFormat2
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
             * drop2().head.item3 is mUarfcn, the int that only this layout and V30 carry.
             */
            val factory: (Int) -> (Parcel) -> V29
                get() = parser.readExactlyAt { value ->
                    V29(
                        value.drop1().head.item0,
                        value.drop1().head.item1,
                        value.drop1().head.item2,
                        value.drop1().head.item3,
                        value.drop2().head.item0,
                        value.drop2().head.item1,
                        value.drop2().head.item2,
                        value.drop2().head.item3,
                    )
                }
        }
    }

    /**
     * Adds two nullable fields after the ints: a set of additional PLMN strings and the CSG info,
     * giving eleven values in parcel order.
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

        /**
         * After the strings and ints, writes the set and then the CSG info as elements 3 and 4,
         * each with its own write call because neither is part of a tuple.
         */
        override fun writeTo(parcel: Parcel) {
            parser.write(parcel, Unit)
                .roundTrip4(
                    parcel,
                    mMccStr, mMncStr,
                    mAlphaLong, mAlphaShort
                )
                .roundTrip4(
                    parcel,
                    mLac, mCid, mCpid,
                    mUarfcn
                )
                .write(parcel, mAdditionalPlmns)
                .write(parcel, mCsgInfo)
                .noop()
        }

        companion object {
            /**
             * Unlike V28 and V29, this parser is wrapped only in withLimit with 30, not in
             * withFlags. Elements 3 and 4 get codecs built from lambdas that supply the class
             * loader and the class, so those are looked up only when the codec calls them.
             */
            val parser = withLimit(
                ParcelFormat2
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
             * Elements 3 and 4 are single values rather than tuples, so drop3().head and
             * drop4().head are the set and the CSG info themselves, with no itemN step. Because
             * factory is a get(), each access builds a new function, while the parser it reads
             * with is shared.
             */
            val factory: (Int) -> (Parcel) -> V30
                get() = parser.readExactlyAt { value ->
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
                    )
                }
        }
    }

    /**
     * Hands copyParcelable a lambda that reads a CellIdentityTdscdma from a parcel through the
     * platform CREATOR. The result is typed nullable, so callers must handle null.
     */
    fun toCellIdentity(): CellIdentityTdscdma? =
        copyParcelable { parcel -> CellIdentityTdscdma.CREATOR.createFromParcel(parcel) }


    companion object {

        /**
         * Lazy in its default mode runs buildCreators once, on the first read of creator, under
         * synchronization, and keeps the result.
         */
        private val creators: Lazy<(CellIdentityTdscdma) -> TdscdmaParcelFormat> = lazy { buildCreators() }

        /**
         * Each read after the first returns the same cached function, so the converter is not
         * rebuilt.
         */
        val creator: (CellIdentityTdscdma) -> TdscdmaParcelFormat
            get() = creators.value

        // Newest format first
        private fun buildCreators(): (CellIdentityTdscdma) -> TdscdmaParcelFormat = ParcelFormat2.converter(
            listOf(
                V30.factory,
                V29.factory,
                V28.factory,
            )
        )

    }

}
