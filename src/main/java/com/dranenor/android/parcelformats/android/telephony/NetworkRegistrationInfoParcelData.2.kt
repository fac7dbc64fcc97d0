package com.dranenor.android.parcelformats.android.telephony

import android.os.Parcel
import android.telephony.CellIdentity
import com.dranenor.android.parcelformats.fakes.FakeDataSpecificRegistrationInfoV292
import com.dranenor.android.parcelformats.fakes.FakeVoiceSpecificRegistrationInfo2
import com.dranenor.android.parcelutils.ParcelFormat
import com.dranenor.android.parcelutils.ParcelFormats
import com.dranenor.android.parcelutils.ParcelReadWrite
import com.dranenor.android.parcelutils.asDescription
import com.dranenor.android.parcelutils.asFlags
import com.dranenor.android.parcelutils.asLimit
import com.dranenor.android.parcelutils.asTailRecursion
import com.dranenor.android.parcelutils.withClassName
import com.dranenor.android.parcelutils.withElement0
import com.dranenor.android.parcelutils.withElement1
import com.dranenor.android.parcelutils.withElement2
import com.dranenor.android.parcelutils.withElement3
import com.dranenor.android.parcelutils.withElement4
import com.dranenor.android.parcelutils.withElement5
import com.dranenor.android.parcelutils.withElement6
import com.dranenor.android.parcelutils.write
import com.dranenor.android.parcelutils.writeAtPosition
import com.dranenor.kotlin.AnonData
import com.dranenor.kotlin.SixOf
import com.dranenor.kotlin.ThreeOf
import com.dranenor.kotlin.fifthCons
import com.dranenor.kotlin.fourthCons
import com.dranenor.kotlin.secondCons
import com.dranenor.kotlin.seventhCons
import com.dranenor.kotlin.sixthCons
import com.dranenor.kotlin.thirdCons

sealed class NetworkRegistrationInfoParcelData(): ParcelFormat {

    companion object {
        const val DOMAIN_UNKNOWN = 0
        const val DOMAIN_CS = 1
        const val DOMAIN_CS_PS = 3

        const val DEFAULT_DOMAIN = DOMAIN_CS_PS

        private const val ENABLED: Boolean = true

        private const val MIN_VERSION = 0
        private const val DEFAULT_VERSION = 1
        private const val BASE_VERSION: Int = 0
        const val VERSION: String = "1.0.0"

        /**
         * Built on first access and then reused. Kotlin's default lazy is synchronized, so
         * concurrent first accesses build it once.
         */
        private val FACTORIES by lazy { createFactories() }

        private val CONVERTER by lazy { createConverter() }
    }

    data class V29Huawei(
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
        val mDataSpecificInfo: FakeDataSpecificRegistrationInfoV292?,
        val mNrState: Int,
        val mNsaState: Int,
        val mConfigRadioTech: Int,
    ) : NetworkRegistrationInfoParcelData() {

        companion object {
            // Parcel layout: six ints, emergency flag, services, cell identity,
            // voice and data specific info, then three ints.
            val parcelFormat = ParcelFormats.withElement0(ParcelReadWrite.tuple6Codec(ParcelReadWrite.IntCodec))
                    .withElement1(ParcelReadWrite.BooleanCodec)
                    .withElement2(ParcelReadWrite.IntListCodec())
                    .withElement3(ParcelReadWrite.ParcelableCodec(
                        { CellIdentity::class.java.classLoader!! }, { CellIdentity::class.java }
                    ))
                    .withElement4(withClassName(
                        FakeVoiceSpecificRegistrationInfo2.parcelCodec(),
                        "android.telephony.VoiceSpecificRegistrationInfo"
                    ))
                    .withElement5(withClassName(
                        FakeDataSpecificRegistrationInfoV292.creator(),
                        "android.telephony.DataSpecificRegistrationInfo"
                    ))
                    .withElement6(ParcelReadWrite.tuple3Codec(ParcelReadWrite.IntCodec))
                    .asLimit(29)
                    .asFlags(29)
                    .asDescription("huawei")
                    .asTailRecursion(true)

            /**
             * Declared with a getter, so readAtPosition runs again on every access rather than
             * once.
             */
            val factory get() = parcelFormat.readAtPosition(::fromValue)

            @Suppress("UNCHECKED_CAST")
            private fun fromValue(value: AnonData.Cons<*, *>) = V29Huawei(
                (value.head() as SixOf<Int>).component1(),
                (value.head() as SixOf<Int>).component2(),
                (value.head() as SixOf<Int>).component3(),
                (value.head() as SixOf<Int>).component4(),
                (value.head() as SixOf<Int>).component5(),
                (value.head() as SixOf<Int>).component6(),
                value.secondCons().head() as Boolean,
                value.thirdCons().head() as List<Int>,
                value.fourthCons().head() as CellIdentity?,
                value.fifthCons().head() as FakeVoiceSpecificRegistrationInfo2?,
                value.sixthCons().head() as FakeDataSpecificRegistrationInfoV292?,
                (value.seventhCons().head() as ThreeOf<Int>).component1(),
                (value.seventhCons().head() as ThreeOf<Int>).component2(),
                (value.seventhCons().head() as ThreeOf<Int>).component3()
            )
        }

        override fun writeToParcel(parcel: Parcel) {
            // Values must be written in the same order as elements 0 to 6 of parcelFormat. Most
            // fields are Int, so swapping two of them still compiles but writes each value into
            // the other's slot.
            parcelFormat.writeAtPosition(parcel,
                mDomain, mTransportType, mRegistrationState, mRoamingType, mAccessNetworkTechnology,
                mRejectCause)
                .writeNext(parcel, mEmergencyOnly)
                .writeNext(parcel, mAvailableServices)
                .writeNext(parcel, mCellIdentity)
                .writeNext(parcel, mVoiceSpecificInfo)
                .writeNext(parcel, mDataSpecificInfo)
                .write(parcel, mNrState, mNsaState, mConfigRadioTech)
                .noop()
        }

        /**
         * Requires the exact same runtime class, so an instance of any other class is never equal
         * even when every field matches.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false
            other as V29Huawei
            if (mDomain != other.mDomain) return false
            if (mTransportType != other.mTransportType) return false
            if (mRegistrationState != other.mRegistrationState) return false
            if (mRoamingType != other.mRoamingType) return false
            if (mAccessNetworkTechnology != other.mAccessNetworkTechnology) return false
            if (mRejectCause != other.mRejectCause) return false
            if (mEmergencyOnly != other.mEmergencyOnly) return false
            if (mAvailableServices != other.mAvailableServices) return false
            // Cell identities are compared through CellIdentityFormat.identitiesEqual, not
            // CellIdentity.equals, while hashCode still uses CellIdentity.hashCode.
            if (!CellIdentityFormat.identitiesEqual(mCellIdentity, other.mCellIdentity)) return false
            if (mVoiceSpecificInfo != other.mVoiceSpecificInfo) return false
            if (mDataSpecificInfo != other.mDataSpecificInfo) return false
            if (mNrState != other.mNrState) return false
            if (mNsaState != other.mNsaState) return false
            if (mConfigRadioTech != other.mConfigRadioTech) return false
            return true
        }

        override fun hashCode(): Int {
            // Standard 31-multiplier hash, and Int overflow wraps silently. Null nested objects
            // add 0, and a Boolean adds 1231 for true or 1237 for false.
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
            result = 31 * result + mNsaState
            result = 31 * result + mConfigRadioTech
            return result
        }

        override fun toString(): String {
            return "V29Huawei(mDomain=$mDomain, mTransportType=$mTransportType, mRegistrationState=$mRegistrationState, mRoamingType=$mRoamingType, mAccessNetworkTechnology=$mAccessNetworkTechnology, mRejectCause=$mRejectCause, mEmergencyOnly=$mEmergencyOnly, mAvailableServices=$mAvailableServices, mCellIdentity=$mCellIdentity, mVoiceSpecificInfo=$mVoiceSpecificInfo, mDataSpecificInfo=$mDataSpecificInfo, mNrState=$mNrState, mNsaState=$mNsaState, mConfigRadioTech=$mConfigRadioTech)"
        }
    }
}
