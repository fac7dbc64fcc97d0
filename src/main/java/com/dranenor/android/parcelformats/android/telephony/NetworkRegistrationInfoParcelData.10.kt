package com.dranenor.android.parcelformats.android.telephony

import android.os.Parcel
import android.telephony.CellIdentity
import android.telephony.NetworkRegistrationInfo
import com.dranenor.android.parcelformats.fakes.FakeDataSpecificRegistrationInfoV342
import com.dranenor.android.parcelformats.fakes.FakeVoiceSpecificRegistrationInfo2
import com.dranenor.android.parcelutils.ParcelFormat
import com.dranenor.android.parcelutils.ParcelFormats
import com.dranenor.android.parcelutils.ParcelReadWrite
import com.dranenor.android.parcelutils.applyWith
import com.dranenor.android.parcelutils.description
import com.dranenor.android.parcelutils.flags
import com.dranenor.android.parcelutils.limit
import com.dranenor.android.parcelutils.lock
import com.dranenor.android.parcelutils.withClassName
import com.dranenor.android.parcelutils.withElement0
import com.dranenor.android.parcelutils.withElement1
import com.dranenor.android.parcelutils.withElement2
import com.dranenor.android.parcelutils.withElement3
import com.dranenor.android.parcelutils.withElement4
import com.dranenor.android.parcelutils.withElement5
import com.dranenor.android.parcelutils.withElement6
import com.dranenor.android.parcelutils.withElement7
import com.dranenor.android.parcelutils.withElement8
import com.dranenor.android.parcelutils.withElement9

sealed class NetworkRegistrationInfoParcelData : ParcelFormat {
    companion object {
        private const val ENABLED = true
        private const val DEFAULT_VERSION = 1
        private const val MIN_VERSION = 0
        private const val BASE_VERSION = 0

        /**
         * Both domain bits are set here. For example, if DOMAIN_CS is 1 and DOMAIN_PS is 2, the
         * value is 3.
         */
        const val DOMAIN_CS_PS = NetworkRegistrationInfo.DOMAIN_CS or NetworkRegistrationInfo.DOMAIN_PS

        const val VERSION = "1.0.0"

        /**
         * This is built on first access rather than when the companion is initialised, so its cost
         * is paid only if it is used.
         */
        private val FACTORIES by lazy { createFactories() }

        /**
         * This is also created lazily, on first use, the same way as FACTORIES.
         */
        private val CONVERTER by lazy { createConverter() }
    }

    public data class V34Variant1Huawei(
        public val mDomain: Int,
        public val mTransportType: Int,
        public val mRegistrationState: Int,
        public val mNetworkRegistrationState: Int,
        public val mRoamingType: Int,
        public val mAccessNetworkTechnology: Int,
        public val mRejectCause: Int,
        public val mEmergencyOnly: Boolean,
        public val mAvailableServices: List<Int>,
        public val mCellIdentity: CellIdentity?,
        public val mVoiceSpecificInfo: FakeVoiceSpecificRegistrationInfo2?,
        public val mDataSpecificInfo: FakeDataSpecificRegistrationInfoV342?,
        public val mNrState: Int,
        public val mRplmn: String,
        public val mIsUsingCarrierAggregation: Boolean,
        public val mIsNonTerrestrialNetwork: Boolean,
        public val mNsaState: Int,
        public val mConfigRadioTech: Int,
    ) : NetworkRegistrationInfoParcelData() {

        /**
         * The parcel gets the two booleans, and then the two trailing ints, as pairs, in the same
         * order as elements 8 and 9 of FORMAT.
         */
        override fun writeToParcel(parcel: Parcel) {
            // Each call writes the next element of FORMAT, from element 0 to element 9, so this
            // chain must keep that order. Moving or dropping a call shifts every later field in
            // the parcel.
            FORMAT
                .applyWith(parcel, mDomain, mTransportType, mRegistrationState, mNetworkRegistrationState, mRoamingType, mAccessNetworkTechnology, mRejectCause)
                .write(parcel, mEmergencyOnly)
                .write(parcel, mAvailableServices)
                .write(parcel, mCellIdentity)
                .write(parcel, mVoiceSpecificInfo)
                .write(parcel, mDataSpecificInfo)
                .write(parcel, mNrState)
                .write(parcel, mRplmn)
                .applyWith(parcel, mIsUsingCarrierAggregation, mIsNonTerrestrialNetwork)
                .applyWith(parcel, mNsaState, mConfigRadioTech)
                .noop()
        }

        /**
         * Instances are equal only when their runtime classes match, so a subclass or another
         * variant is never equal to this one, even with the same field values.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            // This cast cannot fail, because the class check above has already returned false for
            // null and for any other class.
            other as V34Variant1Huawei

            if (mDomain != other.mDomain) return false
            if (mTransportType != other.mTransportType) return false
            if (mRegistrationState != other.mRegistrationState) return false
            if (mNetworkRegistrationState != other.mNetworkRegistrationState) return false
            if (mRoamingType != other.mRoamingType) return false
            if (mAccessNetworkTechnology != other.mAccessNetworkTechnology) return false
            if (mRejectCause != other.mRejectCause) return false
            if (mEmergencyOnly != other.mEmergencyOnly) return false
            if (mAvailableServices != other.mAvailableServices) return false
            // Cell identities are compared by content rather than by their own equals
            if (!CellIdentityParcelData.contentEquals(mCellIdentity, other.mCellIdentity)) return false
            if (mVoiceSpecificInfo != other.mVoiceSpecificInfo) return false
            if (mDataSpecificInfo != other.mDataSpecificInfo) return false
            if (mNrState != other.mNrState) return false
            if (mRplmn != other.mRplmn) return false
            if (mIsUsingCarrierAggregation != other.mIsUsingCarrierAggregation) return false
            if (mIsNonTerrestrialNetwork != other.mIsNonTerrestrialNetwork) return false
            if (mNsaState != other.mNsaState) return false
            return mConfigRadioTech == other.mConfigRadioTech
        }

        /**
         * This folds the fields into one value, multiplying by 31 at each step in field order. Int
         * overflow wraps silently. For example, with mDomain = 1 and mTransportType = 2, the
         * second step gives 31 * 1 + 2 = 33.
         */
        override fun hashCode(): Int {
            var result = mDomain
            result = 31 * result + mTransportType
            result = 31 * result + mRegistrationState
            result = 31 * result + mNetworkRegistrationState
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
            result = 31 * result + mIsNonTerrestrialNetwork.hashCode()
            result = 31 * result + mNsaState
            result = 31 * result + mConfigRadioTech
            return result
        }

        companion object {
            // Field layout in parcel order: the seven leading ints, the emergency flag, the services,
            // the cell identity, the voice and data infos, the NR state, the RPLMN and two pairs at the end.
            internal val FORMAT = ParcelFormats
                .withElement0(ParcelReadWrite.septuple(ParcelReadWrite.IntRW))
                .withElement1(ParcelReadWrite.BooleanRW)
                .withElement2(ParcelReadWrite.IntListRW())
                .withElement3(
                    ParcelReadWrite.ParcelableRW(
                        { CellIdentity::class.java.classLoader!! },
                        { CellIdentity::class.java }
                    )
                )
                .withElement4(
                    FakeVoiceSpecificRegistrationInfo2.parcelFormat()
                        .withClassName("android.telephony.VoiceSpecificRegistrationInfo")
                )
                .withElement5(
                    FakeDataSpecificRegistrationInfoV342.parcelFormat()
                        .withClassName("android.telephony.DataSpecificRegistrationInfo")
                )
                .withElement6(ParcelReadWrite.IntRW)
                .withElement7(ParcelReadWrite.StringRW)
                .withElement8(ParcelReadWrite.pair(ParcelReadWrite.BooleanRW))
                .withElement9(ParcelReadWrite.pair(ParcelReadWrite.IntRW))
                .limit(36)
                .flags(36)
                .description("huawei")
                .lock(true)
        }
    }
}
