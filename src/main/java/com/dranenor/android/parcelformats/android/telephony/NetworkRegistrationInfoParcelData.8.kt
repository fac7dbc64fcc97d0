package com.dranenor.android.parcelformats.android.telephony

import android.os.Parcel
import android.telephony.CellIdentity
import android.telephony.NetworkRegistrationInfo
import com.dranenor.android.parcelformats.fakes.FakeDataSpecificRegistrationInfoV342
import com.dranenor.android.parcelformats.fakes.FakeVoiceSpecificRegistrationInfo2
import com.dranenor.android.parcelutils.ParcelFormat
import com.dranenor.android.parcelutils.ParcelFormats
import com.dranenor.android.parcelutils.ParcelReadWrite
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
import com.dranenor.android.parcelutils.withMaxSdk
import com.dranenor.android.parcelutils.withMinSdk
import com.dranenor.android.parcelutils.withValidation
import com.dranenor.android.parcelutils.writeSeven
import com.dranenor.kotlin.tail1
import com.dranenor.kotlin.tail2
import com.dranenor.kotlin.tail3
import com.dranenor.kotlin.tail4
import com.dranenor.kotlin.tail5
import com.dranenor.kotlin.tail6
import com.dranenor.kotlin.tail7
import com.dranenor.kotlin.tail8

sealed class NetworkRegistrationInfoParcelData : ParcelFormat {
    companion object {
        const val DOMAIN_UNKNOWN = 0
        const val DOMAIN_CS = 1
        const val DOMAIN_CS_PS = 3

        private const val ENABLED: Boolean = true

        private const val DEFAULT_VERSION: Int = 1
        private const val MIN_VERSION: Int = 0
        private const val BASE_VERSION: Int = 0

        const val VERSION: String = "1.0.0"

        /**
         * Factories are built on first access rather than when the companion loads.
         */
        private val FACTORIES: Lazy<List<(Int) -> (Parcel) -> NetworkRegistrationInfoParcelData>> =
            lazy { createFactories() }

        /**
         * Like FACTORIES, the converter is created only once it is first needed.
         */
        private val CONVERTER: Lazy<(NetworkRegistrationInfo) -> NetworkRegistrationInfoParcelData> =
            lazy { createConverter() }
    }

    /**
     * Property order is load-bearing: writeToParcel uses component1 to component15, so reordering
     * or inserting a property changes what gets written where.
     */
    data class V34Variant0(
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
        val mIsUsingCarrierAggregation: Boolean
    ) : NetworkRegistrationInfoParcelData() {

        companion object {
            /**
             * This layout is limited to SDK 34 alone, because min and max are both 34. Other
             * levels need their own variant.
             */
            private val FORMAT = ParcelFormats
                .withElement0(ParcelReadWrite.sevenOf(ParcelReadWrite.IntValue)) // mDomain through mRejectCause
                .withElement1(ParcelReadWrite.BooleanValue) // Emergency only
                .withElement2(ParcelReadWrite.IntListValue()) // Available services
                .withElement3(
                    ParcelReadWrite.ParcelableValue(
                        { CellIdentity::class.java.classLoader!! },
                        { CellIdentity::class.java }
                    )
                )
                .withElement4(
                    FakeVoiceSpecificRegistrationInfo2.codec()
                        .withClassName("android.telephony.VoiceSpecificRegistrationInfo")
                )
                .withElement5(
                    FakeDataSpecificRegistrationInfoV342.codec()
                        .withClassName("android.telephony.DataSpecificRegistrationInfo")
                )
                .withElement6(ParcelReadWrite.IntValue) // NR state
                .withElement7(ParcelReadWrite.StringValue) // rplmn
                .withElement8(ParcelReadWrite.BooleanValue) // UsingCarrierAggregation
                .withMinSdk(34)
                .withMaxSdk(34)
                .withValidation(true)

            val format get() = FORMAT
            /**
             * The seven ints in head map to mDomain through mRejectCause in declaration order, and
             * tailN.head maps to elementN. The factory must be kept in step with FORMAT and the
             * constructor.
             */
            val factory
                get() = format.readAtPosition { value ->
                    V34Variant0(
                        value.head.component1(),
                        value.head.component2(),
                        value.head.component3(),
                        value.head.component4(),
                        value.head.component5(),
                        value.head.component6(),
                        value.head.component7(),
                        value.tail1.head,
                        value.tail2.head,
                        value.tail3.head,
                        value.tail4.head,
                        value.tail5.head,
                        value.tail6.head,
                        value.tail7.head,
                        value.tail8.head,
                    )
                }
        }

        override fun writeToParcel(
            parcel: Parcel
        ) {
            // Writes must follow FORMAT's element order. component1 to component7 fill element0's
            // seven ints, component8 is the emergency flag, and component15 is carrier
            // aggregation. Swapping any two writes shifts every later value in the parcel.
            FORMAT
                .writeSeven(
                    parcel,
                    component1(),
                    component2(),
                    component3(),
                    component4(),
                    component5(),
                    component6(),
                    component7()
                )
                .write(parcel, component8())
                .write(parcel, component9())
                .write(parcel, component10())
                .write(parcel, component11())
                .write(parcel, component12())
                .write(parcel, component13())
                .write(parcel, component14())
                .write(parcel, component15())
                .finish()
        }

        /**
         * Overridden so CellIdentity can be compared by content. Every other field uses plain
         * equality, so nested values rely on their own equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Requires an exact class match, so another subclass of the sealed parent is never
            // equal, even with identical fields.
            if (V34Variant0::class.java != other?.javaClass) return false

            other as V34Variant0

            if (mDomain != other.mDomain) return false
            if (mTransportType != other.mTransportType) return false
            if (mRegistrationState != other.mRegistrationState) return false
            if (mNetworkRegistrationState != other.mNetworkRegistrationState) return false
            if (mRoamingType != other.mRoamingType) return false
            if (mAccessNetworkTechnology != other.mAccessNetworkTechnology) return false
            if (mRejectCause != other.mRejectCause) return false
            if (mEmergencyOnly != other.mEmergencyOnly) return false
            if (mAvailableServices != other.mAvailableServices) return false
            // CellIdentity is compared by content rather than by its own equals
            if (!CellIdentityEquality.areEqual(mCellIdentity, other.mCellIdentity)) return false
            if (mVoiceSpecificInfo != other.mVoiceSpecificInfo) return false
            if (mDataSpecificInfo != other.mDataSpecificInfo) return false
            if (mNrState != other.mNrState) return false
            if (mRplmn != other.mRplmn) return false
            return mIsUsingCarrierAggregation == other.mIsUsingCarrierAggregation
        }
    }

}
