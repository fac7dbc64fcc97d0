package com.dranenor.android.parcelformats.android.telephony

import android.os.Parcel
import android.telephony.CellIdentity
import android.telephony.NetworkRegistrationInfo
import com.dranenor.android.parcelformats.fakes.FakeDataSpecificRegistrationInfoV292
import com.dranenor.android.parcelformats.fakes.FakeVoiceSpecificRegistrationInfo2
import com.dranenor.android.parcelutils.ElementFormat
import com.dranenor.android.parcelutils.ParcelFormat
import com.dranenor.android.parcelutils.ParcelFormat2
import com.dranenor.android.parcelutils.ParcelFormats
import com.dranenor.android.parcelutils.ParcelSchema
import com.dranenor.android.parcelutils.withElement0
import com.dranenor.android.parcelutils.withElement1
import com.dranenor.android.parcelutils.withElement2
import com.dranenor.android.parcelutils.withElement3
import com.dranenor.android.parcelutils.withElement4
import com.dranenor.android.parcelutils.withElement5
import com.dranenor.android.parcelutils.withElement6
import com.dranenor.android.parcelutils.withElement7
import com.dranenor.kotlin.drop1
import com.dranenor.kotlin.drop2
import com.dranenor.kotlin.drop3
import com.dranenor.kotlin.drop4
import com.dranenor.kotlin.drop5
import com.dranenor.kotlin.drop6
import com.dranenor.kotlin.drop7

/**
 * Able to write a parcel format version and extract it, too.
 */
sealed class NetworkRegistrationInfoParcelData : ParcelFormat {

    data class V30(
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
            val mRplmn: String
    ) : NetworkRegistrationInfoParcelData() {

        /**
         * The schema is tagged with version 30 and API level 30 and is enabled. The nested voice
         * and data infos are labelled with the platform class names so they line up with the
         * framework's own classes in the parcel.
         */
        companion object {
            // Element layout of the parcel, in property order
            val schema =
                    ParcelFormat2.withEnabled(
                            ParcelFormat2.withApiLevel(
                                    ParcelFormat2.withVersion(
                                            ParcelSchema
                                                    .withElement0(ElementFormat.sixOf(ElementFormat.IntFormat))
                                                    .withElement1(ElementFormat.BooleanFormat)
                                                    .withElement2(ElementFormat.IntListFormat())
                                                    .withElement3(ElementFormat.ParcelableFormat(
                                                            { CellIdentity::class.java.classLoader!! },
                                                            { CellIdentity::class.java }))
                                                    .withElement4(ParcelFormat2.withClassName(
                                                            FakeVoiceSpecificRegistrationInfo2.schema,
                                                            "android.telephony.VoiceSpecificRegistrationInfo"))
                                                    .withElement5(ParcelFormat2.withClassName(
                                                            FakeDataSpecificRegistrationInfoV292.schema,
                                                            "android.telephony.DataSpecificRegistrationInfo"))
                                                    .withElement6(ElementFormat.IntFormat)
                                                    .withElement7(ElementFormat.StringFormat),
                                            30),
                                    30),
                            true)

            /**
             * The Int argument is handed straight to readAtPosition. The function it returns
             * builds a V30 from each parcel it is given.
             */
            fun readerFactory(): (Int) -> (Parcel) -> V30 =
                    schema.readAtPosition { value ->
                        value.run {
                            // first holds the six leading ints in constructor order, from mDomain
                            // to mRejectCause. drop1() through drop7() expose schema elements 1 to
                            // 7 in turn.
                            V30(
                                    first.first, first.second, first.third,
                                    first.fourth, first.fifth, first.sixth,
                                    drop1().first,
                                    drop2().first,
                                    drop3().first,
                                    drop4().first,
                                    drop5().first,
                                    drop6().first,
                                    drop7().first
                            )
                        }
                    }
        }

        /**
         * Write order must match the schema element order exactly: the six ints first, then the
         * boolean, list, cell identity, voice info, data info, NR state and RPLMN. The reader
         * consumes fields in that same order, so any reordering shifts every later field.
         */
        override fun writeToParcel(parcel: Parcel) {
            ParcelFormat2.apply(
                    schema, parcel,
                    mDomain, mTransportType, mRegistrationState, mRoamingType, mAccessNetworkTechnology, mRejectCause)
                    .write(parcel, mEmergencyOnly)
                    .write(parcel, mAvailableServices)
                    .write(parcel, mCellIdentity)
                    .write(parcel, mVoiceSpecificInfo)
                    .write(parcel, mDataSpecificInfo)
                    .write(parcel, mNrState)
                    .write(parcel, mRplmn)
                    .noop()
        }

        /**
         * Hand-written so CellIdentity is compared through CellIdentityFormat.areEqual rather than
         * its own equals. The other fields use plain equality.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (javaClass != other?.javaClass) return false

            other as V30

            if (mDomain != other.mDomain) return false
            if (mTransportType != other.mTransportType) return false
            if (mRegistrationState != other.mRegistrationState) return false
            if (mRoamingType != other.mRoamingType) return false
            if (mAccessNetworkTechnology != other.mAccessNetworkTechnology) return false
            if (mRejectCause != other.mRejectCause) return false
            if (mEmergencyOnly != other.mEmergencyOnly) return false
            if (mAvailableServices != other.mAvailableServices) return false
            if (!CellIdentityFormat.areEqual(mCellIdentity, other.mCellIdentity)) return false
            if (mVoiceSpecificInfo != other.mVoiceSpecificInfo) return false
            if (mDataSpecificInfo != other.mDataSpecificInfo) return false
            if (mNrState != other.mNrState) return false
            if (mRplmn != other.mRplmn) return false

            return true
        }

        /**
         * Standard 31-multiplier hash; Int overflow wraps silently. For example, with mDomain = 1
         * and mTransportType = 2 the result is 31 * 1 + 2 = 33 after the second step.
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
            return result
        }
    }

    companion object {
        private const val ENABLED: Boolean = true

        /**
         * DEFAULT_VERSION is passed both to the factory list and to the converter, so both resolve
         * against the same version.
         */
        private const val DEFAULT_VERSION: Int = 1

        private const val MIN_VERSION = 0

        private const val BASE_VERSION = 0

        const val VERSION: String = "1.0.0"

        /**
         * DEFAULT_DOMAIN has the same value as DOMAIN_CS_PS.
         */
        const val DOMAIN_CS_PS = 3
        const val DOMAIN_UNKNOWN = 0
        const val DOMAIN_CS = 1
        const val DEFAULT_DOMAIN = 3

        /**
         * Built once, on first access. It yields an empty list when ENABLED is false.
         */
        private val FACTORIES = lazy {
            if (ENABLED) {
                ParcelFormats.implementations(
                        DEFAULT_VERSION, NetworkRegistrationInfoParcelData.BASE_VERSION,
                        V30.readerFactory())
            } else {
                listOf()
            }
        }

        private val CONVERTER = lazy {
            if (ENABLED) {
                implementations(DEFAULT_VERSION, NetworkRegistrationInfo.CREATOR::createFromParcel)
            } else {
                { dummyFactory(BASE_VERSION) }
            }
        }
    }
}
