package com.dranenor.android.parcelformats.android.telephony

import android.os.Parcel
import android.telephony.CellIdentity
import com.dranenor.android.parcelformats.fakes.FakeDataSpecificRegistrationInfoV312
import com.dranenor.android.parcelformats.fakes.FakeVoiceSpecificRegistrationInfo2
import com.dranenor.android.parcelutils.ParcelFormat
import com.dranenor.android.parcelutils.ParcelFormat2
import com.dranenor.android.parcelutils.ParcelReadWrite
import com.dranenor.android.parcelutils.ParcelReadWrite.Int32
import com.dranenor.android.parcelutils.ParcelReadWrite.Int32List
import com.dranenor.android.parcelutils.ParcelReadWrite.MandatoryBoolean
import com.dranenor.android.parcelutils.ParcelReadWrite.ParcelableCodec
import com.dranenor.android.parcelutils.asList
import com.dranenor.android.parcelutils.description
import com.dranenor.android.parcelutils.flags
import com.dranenor.android.parcelutils.limitVersionTo
import com.dranenor.android.parcelutils.lowCost
import com.dranenor.android.parcelutils.single
import com.dranenor.android.parcelutils.with
import com.dranenor.android.parcelutils.withElement1
import com.dranenor.android.parcelutils.withElement2
import com.dranenor.android.parcelutils.withElement3
import com.dranenor.android.parcelutils.withElement4
import com.dranenor.android.parcelutils.withElement5
import com.dranenor.android.parcelutils.withElement6
import com.dranenor.android.parcelutils.withElement7
import com.dranenor.android.parcelutils.withElement8
import com.dranenor.android.parcelutils.withElement9
import com.dranenor.kotlin.drop1
import com.dranenor.kotlin.drop2
import com.dranenor.kotlin.drop3
import com.dranenor.kotlin.drop4
import com.dranenor.kotlin.drop5
import com.dranenor.kotlin.drop6
import com.dranenor.kotlin.drop7
import com.dranenor.kotlin.drop8
import com.dranenor.kotlin.drop9

sealed class NetworkRegistrationInfoParcelData : ParcelFormat {

    companion object {
        private const val ENABLED = true
        const val VERSION = "1.0.0"

        const val DOMAIN_UNKNOWN = 0
        const val DOMAIN_CS = 1
        /**
         * 3 is DOMAIN_CS (1) combined with the packet-switched bit (2), following the platform's
         * domain bitmask.
         */
        const val DOMAIN_CS_PS = 3

        private const val DEFAULT_VERSION = 1
        private const val MIN_VERSION = 0

        /**
         * makeFactories and makeConverter run only on first access of value, not when the class
         * loads.
         */
        private val FACTORIES = lazy { makeFactories() }
        private val CONVERTER = lazy { makeConverter() }

        private const val BASE_VERSION = 0
    }

    /**
     * Holds the sixteen fields in the order they sit in the parcel. equals, hashCode and toString
     * are written out by hand rather than generated.
     */
    data class V31Huawei(
        val mDomain: Int,
        val mTransportType: Int,
        val mRegistrationState: Int,
        val mRoamingType: Int,
        val mAccessNetworkTechnology: Int,
        val mRejectCause: Int,
        val mEmergencyOnly: Boolean,
        val mAvailableServices: List<Int>,
        val mCellIdentity: CellIdentity?,
        val mVoiceSpecificInfo: FakeVoiceSpecificRegistrationInfo2?,
        val mDataSpecificInfo: FakeDataSpecificRegistrationInfoV312?,
        val mNrState: Int,
        val mRplmn: String,
        val mIsUsingCarrierAggregation: Boolean,
        val mNsaState: Int,
        val mConfigRadioTech: Int,
    ) : NetworkRegistrationInfoParcelData() {

        companion object {

            /**
             * The element order here is the parcel layout. writeToParcel and parcelFactory must
             * follow the same order. The first six ints are read as one Tuple6, and mNsaState and
             * mConfigRadioTech are read as one trailing Tuple2. That is how sixteen fields fit
             * into a head plus nine elements.
             */
            val schema =
                // 1. mDomain
                // 2. mTransportType
                // 3. mRegistrationState
                // 4. mRoamingType
                // 5. mAccessNetworkTechnology
                // 6. mRejectCause
                ParcelFormat2.single(ParcelReadWrite.Tuple6(Int32))
                    // 7. mEmergencyOnly
                    .withElement1(MandatoryBoolean)
                    // 8. mAvailableServices
                    .withElement2(Int32List())
                    // 9. mCellIdentity
                    .withElement3(ParcelableCodec({ CellIdentity::class.java.classLoader!! }, { CellIdentity::class.java }))
                    // 10. mVoiceSpecificInfo
                    .withElement4(FakeVoiceSpecificRegistrationInfo2.parcelFactory.asList("android.telephony.VoiceSpecificRegistrationInfo"))
                    // 11. mDataSpecificInfo
                    .withElement5(FakeDataSpecificRegistrationInfoV312.parcelFactory.asList("android.telephony.DataSpecificRegistrationInfo"))
                    // 12. mNrState
                    .withElement6(Int32)
                    // 13. mRplmn
                    .withElement7(ParcelReadWrite.String)
                    // 14. mIsUsingCarrierAggregation
                    .withElement8(MandatoryBoolean)
                    // 15. mNsaState
                    // 16. mConfigRadioTech
                    .withElement9(ParcelReadWrite.Tuple2(Int32))
                    .limitVersionTo(31)
                    .flags(31)
                    .description("huawei")
                    .lowCost(true)

            // dropN skips the first N elements of the read values, head() takes the next one
            val parcelFactory
                get() = schema.readAtPosition { value ->
                    V31Huawei(
                        value.head().component1(),
                        value.head().component2(),
                        value.head().component3(),
                        value.head().component4(),
                        value.head().component5(),
                        value.head().component6(),
                        value.drop1().head(),
                        value.drop2().head(),
                        value.drop3().head(),
                        value.drop4().head(),
                        value.drop5().head(),
                        value.drop6().head(),
                        value.drop7().head(),
                        value.drop8().head(),
                        value.drop9().head().component1(),
                        value.drop9().head().component2(),
                    )
                }
        }

        /**
         * The chain ends in noop(), so this returns Unit once every element has been written.
         */
        override fun writeToParcel(parcel: Parcel) {
            // Each with() call writes the next schema element. Reordering, adding or dropping a
            // call shifts every later value, and parcelFactory would then read them into the wrong
            // fields. The first call carries the six ints of the Tuple6, and the last carries the
            // two ints of the Tuple2.
            return schema.with(
                parcel,
                // 1. mDomain
                mDomain,
                // 2. mTransportType
                mTransportType,
                // 3. mRegistrationState
                mRegistrationState,
                // 4. mRoamingType
                mRoamingType,
                // 5. mAccessNetworkTechnology
                mAccessNetworkTechnology,
                // 6. mRejectCause
                mRejectCause,
            ).with(
                parcel,
                // 7. mEmergencyOnly
                mEmergencyOnly
            ).with(
                parcel,
                mAvailableServices
            ).with(
                parcel,
                mCellIdentity
            ).with(
                parcel,
                mVoiceSpecificInfo
            ).with(
                parcel,
                mDataSpecificInfo
            ).with(
                parcel,
                mNrState
            ).with(
                parcel,
                mRplmn
            ).with(
                parcel,
                mIsUsingCarrierAggregation
            ).with(
                parcel,
                // 15. mNsaState
                mNsaState,
                // 16. mConfigRadioTech
                mConfigRadioTech,
            ).noop()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // This is an exact class match, so another NetworkRegistrationInfoParcelData subtype
            // with the same values never compares equal.
            if (other == null || V31Huawei::class.java != other::class.java) return false

            other as V31Huawei

            // 1. mDomain
            if (mDomain != other.mDomain) return false
            // 2. mTransportType
            if (mTransportType != other.mTransportType) return false
            // 3. mRegistrationState
            if (mRegistrationState != other.mRegistrationState) return false
            // 4. mRoamingType
            if (mRoamingType != other.mRoamingType) return false
            // 5. mAccessNetworkTechnology
            if (mAccessNetworkTechnology != other.mAccessNetworkTechnology) return false
            // 6. mRejectCause
            if (mRejectCause != other.mRejectCause) return false
            // 7. mEmergencyOnly
            if (mEmergencyOnly != other.mEmergencyOnly) return false
            // Lists compare element by element in order, so the same services in a different order
            // are unequal.
            if (mAvailableServices != other.mAvailableServices) return false
            // Cell identity goes through CellIdentityFormat.eq instead of CellIdentity's own
            // equals. The other nullable fields use ==, which treats two nulls as equal.
            if (!CellIdentityFormat.eq(mCellIdentity, other.mCellIdentity)) return false
            if (mVoiceSpecificInfo != other.mVoiceSpecificInfo) return false
            if (mDataSpecificInfo != other.mDataSpecificInfo) return false
            // 12. mNrState
            if (mNrState != other.mNrState) return false
            // 13. mRplmn
            if (mRplmn != other.mRplmn) return false
            // 14. mIsUsingCarrierAggregation
            if (mIsUsingCarrierAggregation != other.mIsUsingCarrierAggregation) return false
            // 15. mNsaState
            if (mNsaState != other.mNsaState) return false

            // The last field's comparison is returned directly.
            return mConfigRadioTech == other.mConfigRadioTech
        }

        /**
         * Uses the usual 31-multiplier fold in Int arithmetic. Overflow wraps silently, which is
         * harmless for a hash. Null references add 0. For example, mDomain=1 and mTransportType=2
         * give 31*1+2 = 33 after the second step.
         */
        override fun hashCode(): Int {
            var result = mDomain
            result = 31 * result + mTransportType
            result = 31 * result + mRegistrationState
            result = 31 * result + mRoamingType
            result = 31 * result + mAccessNetworkTechnology
            result = 31 * result + mRejectCause
            result = 31 * result + mEmergencyOnly.hashCode()
            result = 31 * result + mAvailableServices.hashCode()
            result = 31 * result + (mCellIdentity?.hashCode() ?: 0)
            result = 31 * result + (mVoiceSpecificInfo?.hashCode() ?: 0)
            result = 31 * result + (mDataSpecificInfo?.hashCode() ?: 0)
            result = 31 * result + mNrState
            result = 31 * result + mRplmn.hashCode()
            result = 31 * result + mIsUsingCarrierAggregation.hashCode()
            result = 31 * result + mNsaState
            result = 31 * result + mConfigRadioTech
            return result
        }

        override fun toString(): String {
            return "V31Huawei(mDomain=$mDomain, mTransportType=$mTransportType, mRegistrationState=$mRegistrationState, mRoamingType=$mRoamingType, mAccessNetworkTechnology=$mAccessNetworkTechnology, mRejectCause=$mRejectCause, mEmergencyOnly=$mEmergencyOnly, mAvailableServices=$mAvailableServices, mCellIdentity=$mCellIdentity, mVoiceSpecificInfo=$mVoiceSpecificInfo, mDataSpecificInfo=$mDataSpecificInfo, mNrState=$mNrState, mRplmn=$mRplmn, mIsUsingCarrierAggregation=$mIsUsingCarrierAggregation, mNsaState=$mNsaState, mConfigRadioTech=$mConfigRadioTech)"
        }

    }
}
