package com.dranenor.android.parcelformats.android.telephony

import android.os.Parcel
import android.telephony.CellIdentity
import android.telephony.NetworkRegistrationInfo
import com.dranenor.android.parcelformats.fakes.FakeDataSpecificRegistrationInfoV342
import com.dranenor.android.parcelformats.fakes.FakeVoiceSpecificRegistrationInfo2
import com.dranenor.android.parcelutils.ParcelCodec
import com.dranenor.android.parcelutils.ParcelFormat
import com.dranenor.android.parcelutils.ParcelSchema
import com.dranenor.android.parcelutils.asNestedParcelable
import com.dranenor.android.parcelutils.sinceApi
import com.dranenor.android.parcelutils.untilApi
import com.dranenor.android.parcelutils.withElement0
import com.dranenor.android.parcelutils.withElement1
import com.dranenor.android.parcelutils.withElement2
import com.dranenor.android.parcelutils.withElement3
import com.dranenor.android.parcelutils.withElement4
import com.dranenor.android.parcelutils.withElement5
import com.dranenor.android.parcelutils.withElement6
import com.dranenor.android.parcelutils.withElement7
import com.dranenor.android.parcelutils.withElement8
import com.dranenor.android.parcelutils.withOption
import com.dranenor.android.parcelutils.writeSevenOf
import com.dranenor.android.parcelutils.writeTwoOf
import com.dranenor.kotlin.HList
import com.dranenor.kotlin.SevenOf
import com.dranenor.kotlin.TwoOf
import com.dranenor.kotlin.drop1
import com.dranenor.kotlin.drop2
import com.dranenor.kotlin.drop3
import com.dranenor.kotlin.drop4
import com.dranenor.kotlin.drop5
import com.dranenor.kotlin.drop6
import com.dranenor.kotlin.drop7
import com.dranenor.kotlin.drop8

sealed class NetworkRegistrationInfoParcelData : ParcelFormat {

    /**
     * One parcel layout of NetworkRegistrationInfo, tied by format to API levels 34 through 36.
     * Its properties appear in the same order they are written to the parcel.
     */
    data class V34Variant1(
        val mDomain: Int,
        val mTransportType: Int,
        val mRegistrationState: Int,
        val mNetworkRegistrationState: Int,
        val mRoamingType: Int,
        val mAccessNetworkTechnology: Int,
        val mRejectCause: Int,
        val mEmergencyOnly: Boolean,
        val mAvailableServices: List<Int>,
        val mCellIdentity: CellIdentity?,
        val mVoiceSpecificInfo: FakeVoiceSpecificRegistrationInfo2?,
        val mDataSpecificInfo: FakeDataSpecificRegistrationInfoV342?,
        val mNrState: Int,
        val mRplmn: String,
        val mIsUsingCarrierAggregation: Boolean,
        val mIsNonTerrestrialNetwork: Boolean,
    ) : NetworkRegistrationInfoParcelData() {

        override fun writeTo(parcel: Parcel) {
            // The write order must match the element order of format. The seven ints go out as one
            // tuple element and the two trailing booleans as another, so adding or moving a field
            // means changing writeTo, format and fromFields together.
            format.writeSevenOf(
                parcel,
                mDomain,
                mTransportType,
                mRegistrationState,
                mNetworkRegistrationState,
                mRoamingType,
                mAccessNetworkTechnology,
                mRejectCause
            )
                .write(parcel, mEmergencyOnly)
                .write(parcel, mAvailableServices)
                .write(parcel, mCellIdentity)
                .write(parcel, mVoiceSpecificInfo)
                .write(parcel, mDataSpecificInfo)
                .write(parcel, mNrState)
                .write(parcel, mRplmn)
                .writeTwoOf(parcel, mIsUsingCarrierAggregation, mIsNonTerrestrialNetwork)
                .finish()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // A null other has a null javaClass and is rejected here. Since V34Variant1 is final,
            // this check matches only instances of this exact class.
            if (javaClass != other?.javaClass) return false

            other as V34Variant1

            if (mDomain != other.mDomain) return false
            if (mTransportType != other.mTransportType) return false
            if (mRegistrationState != other.mRegistrationState) return false
            if (mNetworkRegistrationState != other.mNetworkRegistrationState) return false
            if (mRoamingType != other.mRoamingType) return false
            if (mAccessNetworkTechnology != other.mAccessNetworkTechnology) return false
            if (mRejectCause != other.mRejectCause) return false
            if (mEmergencyOnly != other.mEmergencyOnly) return false
            if (mAvailableServices != other.mAvailableServices) return false
            // CellIdentity is compared through its own helper, not its equals()
            if (!CellIdentityEquality.areEqual(mCellIdentity, other.mCellIdentity)) return false
            if (mVoiceSpecificInfo != other.mVoiceSpecificInfo) return false
            if (mDataSpecificInfo != other.mDataSpecificInfo) return false
            if (mNrState != other.mNrState) return false
            if (mRplmn != other.mRplmn) return false
            if (mIsUsingCarrierAggregation != other.mIsUsingCarrierAggregation) return false
            return mIsNonTerrestrialNetwork == other.mIsNonTerrestrialNetwork
        }

        companion object {

            private fun getCellIdentityClassLoader(): ClassLoader {
                // The !! makes a missing class loader fail with a NullPointerException when the
                // codec calls this, rather than passing null on.
                return CellIdentity::class.java.classLoader!!
            }

            private fun getCellIdentityClass(): Class<CellIdentity> {
                return CellIdentity::class.java
            }

            // Fields in parcel order, from mDomain to the trailing pair of booleans
            val format = ParcelSchema.withElement0(ParcelCodec.tuple7Codec(ParcelCodec.IntCodec))
                .withElement1(ParcelCodec.BooleanCodec)
                .withElement2(ParcelCodec.IntListCodec())
                .withElement3(
                    ParcelCodec.ParcelableCodec(::getCellIdentityClassLoader, ::getCellIdentityClass)
                )
                .withElement4(
                    FakeVoiceSpecificRegistrationInfo2.format
                        .asNestedParcelable("android.telephony.VoiceSpecificRegistrationInfo")
                )
                .withElement5(
                    FakeDataSpecificRegistrationInfoV342.format
                        .asNestedParcelable("android.telephony.DataSpecificRegistrationInfo")
                )
                .withElement6(ParcelCodec.IntCodec)
                .withElement7(ParcelCodec.NonNullStringCodec)
                .withElement8(ParcelCodec.tuple2Codec(ParcelCodec.BooleanCodec))
                .sinceApi(34)
                .untilApi(36)
                .withOption(true)

            /**
             * The nine list elements mirror format, element by element. Element 0 holds the seven
             * ints and element 8 the boolean pair.
             */
            private fun fromFields(
                value: HList.Cons<SevenOf<Int>, HList.Cons<Boolean, HList.Cons<List<Int>, HList.Cons<CellIdentity?,
                    HList.Cons<FakeVoiceSpecificRegistrationInfo2?, HList.Cons<FakeDataSpecificRegistrationInfoV342?,
                        HList.Cons<Int, HList.Cons<String, HList.Cons<TwoOf<Boolean>, HList.Nil>>>>>>>>>
            ): V34Variant1 {
                // The seven ints map in order to the first seven parameters. The value at
                // dropN().head becomes parameter N + 8, so drop3().head is mCellIdentity and
                // drop7().head is mRplmn. Element 8 is split back into its two booleans.
                return V34Variant1(
                    value.head.first,
                    value.head.second,
                    value.head.third,
                    value.head.fourth,
                    value.head.fifth,
                    value.head.sixth,
                    value.head.seventh,
                    value.drop1().head,
                    value.drop2().head,
                    value.drop3().head,
                    value.drop4().head,
                    value.drop5().head,
                    value.drop6().head,
                    value.drop7().head,
                    value.drop8().head.first,
                    value.drop8().head.second,
                )
            }

            /**
             * This wraps the reader from format so callers receive a V34Variant1 instead of the
             * raw field list. The Int is passed straight through to format.readingAs.
             */
            fun parcelReader(): (Int) -> (Parcel) -> V34Variant1 = format.readingAs { fromFields(it) }
        }
    }

    companion object {
        const val DOMAIN_UNKNOWN = 0
        const val DOMAIN_CS = 1
        const val DOMAIN_CS_PS = 3
        private const val DEFAULT_ENABLED = true
        private const val DEFAULT_TRANSPORT_TYPE = 1
        private const val DEFAULT_REGISTRATION_STATE = 0
        private const val DEFAULT_REJECT_CAUSE = 0
        const val FORMAT_VERSION = "1.0.0"

        /**
         * The list of readers is built on first access, not when the companion object loads.
         */
        private val variantReaders: Lazy<List<(Int) -> (Parcel) -> NetworkRegistrationInfoParcelData>> =
            lazy { createVariantReaders() }

        /**
         * The converter is also built lazily, on first access.
         */
        private val infoConverter: Lazy<(NetworkRegistrationInfo) -> NetworkRegistrationInfoParcelData> =
            lazy { createInfoConverter() }
    }
}
