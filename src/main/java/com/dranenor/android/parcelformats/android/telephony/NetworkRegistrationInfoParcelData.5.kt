package com.dranenor.android.parcelformats.android.telephony

import android.os.Parcel
import android.telephony.CellIdentity
import android.telephony.NetworkRegistrationInfo
import com.dranenor.android.parcelformats.fakes.DataSpecificRegistrationInfo
import com.dranenor.android.parcelformats.fakes.VoiceSpecificRegistrationInfo
import com.dranenor.android.parcelutils.ParcelCodec
import com.dranenor.android.parcelutils.ParcelFormat
import com.dranenor.android.parcelutils.ParcelWritable
import com.dranenor.android.parcelutils.asCodec
import com.dranenor.android.parcelutils.checked
import com.dranenor.android.parcelutils.maxApi
import com.dranenor.android.parcelutils.minApi
import com.dranenor.android.parcelutils.of
import com.dranenor.android.parcelutils.then
import com.dranenor.android.parcelutils.writeTuple
import com.dranenor.kotlin.drop1
import com.dranenor.kotlin.drop2
import com.dranenor.kotlin.drop3
import com.dranenor.kotlin.drop4
import com.dranenor.kotlin.drop5
import com.dranenor.kotlin.drop6
import com.dranenor.kotlin.drop7
import com.dranenor.kotlin.drop8

/**
 * Each subclass describes one parcel layout of NetworkRegistrationInfo for its own API range.
 */
sealed class NetworkRegistrationInfoParcelData : ParcelWritable {

    companion object {
        const val DOMAIN_UNKNOWN = 0
        const val DOMAIN_CS = 1
        /**
         * The value 3 combines DOMAIN_CS (1) with the packet-switched bit (2), so domains act as
         * bit flags.
         */
        const val DOMAIN_CS_PS = 3
        private const val DEFAULT_FLAG = true
        private const val DEFAULT_TYPE = 1
        private const val DEFAULT_STATE = 0
        private const val DEFAULT_VALUE = 0
        const val VERSION = "1.0.0"

        /**
         * Both lookups are built lazily, on first use, and then reused.
         */
        private val readers: List<(Int) -> (Parcel) -> NetworkRegistrationInfoParcelData> by lazy { createReaders() }
        private val converter: (NetworkRegistrationInfo) -> NetworkRegistrationInfoParcelData by lazy { createConverter() }
    }

    data class V31(
        val mDomain: Int,
        val mTransportType: Int,
        val mRegistrationState: Int,
        val mRoamingType: Int,
        val mAccessNetworkTechnology: Int,
        val mRejectCause: Int,
        val mEmergencyOnly: Boolean,
        val mAvailableServices: List<Int>,
        val mCellIdentity: CellIdentity?,
        val mVoiceSpecificInfo: VoiceSpecificRegistrationInfo?,
        val mDataSpecificInfo: DataSpecificRegistrationInfo?,
        val mNrState: Int,
        val mRplmn: String,
        val mIsUsingCarrierAggregation: Boolean
    ) : NetworkRegistrationInfoParcelData() {
        /**
         * This layout covers API 31 through 33 only, and the ParcelableCodec for CellIdentity
         * loads with CellIdentity's own class loader.
         */
        companion object {
            // Layout of the fields in the order they are written to the parcel.
            val format = ParcelFormat.of(ParcelCodec.tuple6(ParcelCodec.IntCodec))
                .then(ParcelCodec.BooleanCodec)
                .then(ParcelCodec.IntListCodec())
                .then(
                    ParcelCodec.ParcelableCodec<CellIdentity>(
                        { CellIdentity::class.java.classLoader!! },
                        { CellIdentity::class.java }
                    )
                )
                .then(VoiceSpecificRegistrationInfo.format.asCodec("android.telephony.VoiceSpecificRegistrationInfo"))
                .then(DataSpecificRegistrationInfo.format.asCodec("android.telephony.DataSpecificRegistrationInfo"))
                .then(ParcelCodec.IntCodec)
                .then(ParcelCodec.NonNullStringCodec)
                .then(ParcelCodec.BooleanCodec)
                .minApi(31)
                .maxApi(33)
                .checked(true)

            /**
             * The six leading ints arrive as one tuple in head, and each dropN().head takes the
             * next field in written order: drop1 is mEmergencyOnly and drop8 is
             * mIsUsingCarrierAggregation. Reordering format requires the same change here and in
             * writeTo.
             */
            fun reader(): (Int) -> (Parcel) -> V31 = format.mapTo { value ->
                V31(
                    value.head.component1(),
                    value.head.component2(),
                    value.head.component3(),
                    value.head.component4(),
                    value.head.component5(),
                    value.head.component6(),
                    value.drop1().head,
                    value.drop2().head,
                    value.drop3().head,
                    value.drop4().head,
                    value.drop5().head,
                    value.drop6().head,
                    value.drop7().head,
                    value.drop8().head
                )
            }
        }

        /**
         * Writes must follow the exact order of format, with the six ints first, or reader will
         * assign values to the wrong fields.
         */
        override fun writeTo(parcel: Parcel) {
            format.writeTuple(parcel, component1(), component2(), component3(), component4(), component5(), component6())
                .write(parcel, component7())
                .write(parcel, component8())
                .write(parcel, component9())
                .write(parcel, component10())
                .write(parcel, component11())
                .write(parcel, component12())
                .write(parcel, component13())
                .write(parcel, component14())
                .end()
        }

        /**
         * Equality is written by hand so that mCellIdentity goes through
         * CellIdentityParcelData.areEqual, while every other field keeps plain equality.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // An exact class match is required, so only another V31 can be equal.
            if (V31::class.java != other?.javaClass) return false
            other as V31
            if (mDomain != other.mDomain) return false
            if (mTransportType != other.mTransportType) return false
            if (mRegistrationState != other.mRegistrationState) return false
            if (mRoamingType != other.mRoamingType) return false
            if (mAccessNetworkTechnology != other.mAccessNetworkTechnology) return false
            if (mRejectCause != other.mRejectCause) return false
            if (mEmergencyOnly != other.mEmergencyOnly) return false
            if (mAvailableServices != other.mAvailableServices) return false
            // CellIdentity is compared by its own helper rather than by equals.
            if (!CellIdentityParcelData.areEqual(mCellIdentity, other.mCellIdentity)) return false
            if (mVoiceSpecificInfo != other.mVoiceSpecificInfo) return false
            if (mDataSpecificInfo != other.mDataSpecificInfo) return false
            if (mNrState != other.mNrState) return false
            if (mRplmn != other.mRplmn) return false
            return mIsUsingCarrierAggregation == other.mIsUsingCarrierAggregation
        }
    }
}
