package com.dranenor.android.parcelformats.android.telephony

import android.os.Parcel
import android.telephony.CellIdentity
import android.telephony.NetworkRegistrationInfo
import com.dranenor.android.parcelformats.fakes.FakeDataSpecificRegistrationInfoV292
import com.dranenor.android.parcelformats.fakes.FakeVoiceSpecificRegistrationInfo2
import com.dranenor.android.parcelutils.ParcelFormat
import com.dranenor.android.parcelutils.ParcelFormats
import com.dranenor.android.parcelutils.ParcelReadWrite
import com.dranenor.android.parcelutils.asParcelable
import com.dranenor.android.parcelutils.build
import com.dranenor.android.parcelutils.maxSdk
import com.dranenor.android.parcelutils.minSdk
import com.dranenor.android.parcelutils.recreate
import com.dranenor.android.parcelutils.withElement0
import com.dranenor.android.parcelutils.withElement1
import com.dranenor.android.parcelutils.withElement2
import com.dranenor.android.parcelutils.withElement3
import com.dranenor.android.parcelutils.withElement4
import com.dranenor.android.parcelutils.withElement5
import com.dranenor.android.parcelutils.withElement6
import com.dranenor.android.parcelutils.writeSixOf
import com.dranenor.kotlin.drop1
import com.dranenor.kotlin.drop2
import com.dranenor.kotlin.drop3
import com.dranenor.kotlin.drop4
import com.dranenor.kotlin.drop5
import com.dranenor.kotlin.drop6

import kotlin.Lazy
import kotlin.Pair
import kotlin.collections.listOf
import kotlin.lazy

/**
 * Each subclass models one parcel layout. The protected constructor and the sealed class keep the
 * set of variants closed.
 */
sealed class NetworkRegistrationInfoParcelData protected constructor() : ParcelFormat {

    companion object {
        const val DOMAIN_UNKNOWN = 0
        const val DOMAIN_CS = 1
        const val DOMAIN_PS = 2
        /**
         * CS_PS is the bitwise OR of CS and PS: 1 | 2 = 3.
         */
        const val DOMAIN_CS_PS = 3

        const val TRANSPORT_0 = 0
        const val TRANSPORT_1 = 1
        const val TRANSPORT_2 = 2
        const val TRANSPORT_3 = 3

        const val REG_0 = 0
        const val REG_1 = 1
        const val REG_2 = 2
        const val REG_3 = 3
        const val REG_4 = 4
        const val REG_5 = 5
        const val REG_6 = 6

        private const val ENABLED = true

        private const val MAJOR_VERSION = 1

        private const val MINOR_VERSION = 0

        private const val PATCH_VERSION = 0

        /**
         * With the constants above, this gives "1.0.0".
         */
        const val VERSION = "$MAJOR_VERSION.$MINOR_VERSION.$PATCH_VERSION"

        // Candidate formats, tried from the newest platform layout to the oldest
        private val FACTORIES: Lazy<List<(Int) -> (Parcel) -> NetworkRegistrationInfoParcelData>> =
            lazy {
                // Each Huawei layout sits right after the generic layout of the same level, so the
                // generic one is tried first.
                listOf(
                    V37.factory(),
                    V34Variant1.factory(),
                    V34Variant0.factory(),
                    V34Variant1Huawei.factory(),
                    V33Variant1.factory(),
                    V31.factory(),
                    V31Huawei.factory(),
                    V30.factory(),
                    V30Huawei.factory(),
                    V29.factory(),
                    V29Huawei.factory()
                )
            }

        /**
         * Lazy, so the factory list and converter are built only on first use.
         */
        private val CONVERTER: Lazy<(NetworkRegistrationInfo) -> NetworkRegistrationInfoParcelData> =
            lazy { ParcelFormats.converter(factories) }

        private val PAIR_CONVERTER: Lazy<(NetworkRegistrationInfo) -> Pair<NetworkRegistrationInfoParcelData, String>> =
            lazy { ParcelFormats.describedConverter(factories) }

        private val factories: List<(Int) -> (Parcel) -> NetworkRegistrationInfoParcelData>
            get() = FACTORIES.value

        val pairFactory: (NetworkRegistrationInfo) -> Pair<NetworkRegistrationInfoParcelData, String>
            get() = PAIR_CONVERTER.value

        val factory: (NetworkRegistrationInfo) -> NetworkRegistrationInfoParcelData
            get() = CONVERTER.value

        /**
         * Both sides are converted to parcel data on every call, so equality means equal parcel
         * fields, not the platform equals.
         */
        fun areEqual(lhs: NetworkRegistrationInfo, rhs: NetworkRegistrationInfo): Boolean {
            return factory(lhs) == factory(rhs)
        }

        fun areAllEqual(lhs: List<NetworkRegistrationInfo>, rhs: List<NetworkRegistrationInfo>): Boolean {
            // The size check is needed because zip stops at the shorter list, so [a] against [a,
            // b] would otherwise pass. Two empty lists are equal.
            return lhs.size == rhs.size && lhs.zip(rhs).all { (first, second) -> areEqual(first, second) }
        }

        fun areEqualOrBothNull(lhs: NetworkRegistrationInfo?, rhs: NetworkRegistrationInfo?): Boolean {
            // Two nulls are equal. Exactly one null is never equal.
            return (lhs != null && rhs != null && areEqual(lhs, rhs)) || (lhs == null && rhs == null)
        }

        /**
         * The when is exhaustive over the sealed class, so a new variant does not compile until it
         * gets a name here.
         */
        fun formatName(parcelData: NetworkRegistrationInfoParcelData): String {
            return when (parcelData) {
                is V29 -> "V29"
                is V29Huawei -> "V29Huawei"
                is V30 -> "V30"
                is V30Huawei -> "V30Huawei"
                is V31 -> "V31"
                is V31Huawei -> "V31Huawei"
                is V33Variant1 -> "V33Variant1"
                is V34Variant0 -> "V34Variant0"
                is V34Variant1 -> "V34Variant1"
                is V34Variant1Huawei -> "V34Variant1Huawei"
                is V37 -> "V37"
            }
        }
    }

    fun toNetworkRegistrationInfo(): NetworkRegistrationInfo? {
        // The result is read back through the platform CREATOR, and null is returned when that
        // yields null.
        return recreate { parcel -> NetworkRegistrationInfo.CREATOR.createFromParcel(parcel) ?: null }
    }

    data class V29(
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
            val mNrState: Int
    ) : NetworkRegistrationInfoParcelData() {

        /**
         * This layout is limited to SDK 29 by its min and max bounds.
         */
        companion object {
            // Field layout of the API 29 parcel
            val format = ParcelFormats
                    .withElement0(ParcelReadWrite.sixOf(ParcelReadWrite.IntValue))
                    .withElement1(ParcelReadWrite.BooleanValue)
                    .withElement2(ParcelReadWrite.IntListValue())
                    .withElement3(
                            ParcelReadWrite.ParcelableValue(
                                    { CellIdentity::class.java.classLoader!! },
                                    { CellIdentity::class.java }
                            )
                    )
                    .withElement4(
                            FakeVoiceSpecificRegistrationInfo2.format
                                    .asParcelable("android.telephony.VoiceSpecificRegistrationInfo")
                    )
                    .withElement5(
                            FakeDataSpecificRegistrationInfoV292.format
                                    .asParcelable("android.telephony.DataSpecificRegistrationInfo")
                    )
                    .withElement6(ParcelReadWrite.IntValue)
                    .minSdk(29)
                    .maxSdk(29)
                    .build(true)

            /**
             * Element 0 is the six-int group, so head.first to head.sixth fill the first six
             * fields. dropN().head then yields element N in declaration order.
             */
            fun factory(): (Int) -> (Parcel) -> V29 = format.factory { value ->
                V29(
                        value.head.first,
                        value.head.second,
                        value.head.third,
                        value.head.fourth,
                        value.head.fifth,
                        value.head.sixth,
                        value.drop1().head,
                        value.drop2().head,
                        value.drop3().head,
                        value.drop4().head,
                        value.drop5().head,
                        value.drop6().head
                )
            }
        }

        override fun writeTo(parcel: Parcel) {
            // Writes must follow the element order of format: six ints, then the Boolean, list,
            // cell identity, voice info, data info and NR state. Moving any write shifts every
            // later field when the parcel is read back.
            format.writeSixOf(parcel, component1(), component2(), component3(), component4(), component5(), component6())
                    .write(parcel, component7())
                    .write(parcel, component8())
                    .write(parcel, component9())
                    .write(parcel, component10())
                    .write(parcel, component11())
                    .write(parcel, component12())
                    .end()
        }

        override fun toString(): String {
            return "V29(mDomain=" + mDomain + ", mTransportType=" + mTransportType + ", mRegistrationState=" + mRegistrationState + ", mRoamingType=" + mRoamingType + ", mAccessNetworkTechnology=" + mAccessNetworkTechnology + ", mRejectCause=" + mRejectCause + ", mEmergencyOnly=" + mEmergencyOnly + ", mAvailableServices=" + mAvailableServices + ", mCellIdentity=" + mCellIdentity + ", mVoiceSpecificInfo=" + mVoiceSpecificInfo + ", mDataSpecificInfo=" + mDataSpecificInfo + ", mNrState=" + mNrState + ")"
        }

        /**
         * Fields are folded in equals order with a factor of 31, and null members add 0. For
         * example, mDomain 2 and mTransportType 1 give 2 * 31 + 1 = 63 before the next field.
         * Overflow wraps silently.
         */
        override fun hashCode(): Int {
            var hashCode = this.mDomain
            hashCode = (hashCode * 31) + this.mTransportType
            hashCode = (hashCode * 31) + this.mRegistrationState
            hashCode = (hashCode * 31) + this.mRoamingType
            hashCode = (hashCode * 31) + this.mAccessNetworkTechnology
            hashCode = (hashCode * 31) + this.mRejectCause
            hashCode = (hashCode * 31) + this.mEmergencyOnly.hashCode()
            return ((((((((hashCode * 31) + this.mAvailableServices.hashCode()) * 31) + (
                    this.mCellIdentity?.hashCode() ?: 0)) * 31) + (
                    this.mVoiceSpecificInfo?.hashCode() ?: 0)) * 31) + (
                    this.mDataSpecificInfo?.hashCode() ?: 0)) * 31 + this.mNrState
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The exact-class check keeps a V29 from equalling any other variant, even one with
            // matching field values.
            if (other?.javaClass != javaClass) return false

            other as V29

            if (mDomain != other.mDomain) return false
            if (mTransportType != other.mTransportType) return false
            if (mRegistrationState != other.mRegistrationState) return false
            if (mRoamingType != other.mRoamingType) return false
            if (mAccessNetworkTechnology != other.mAccessNetworkTechnology) return false
            if (mRejectCause != other.mRejectCause) return false
            if (mEmergencyOnly != other.mEmergencyOnly) return false
            if (mAvailableServices != other.mAvailableServices) return false
            // Cell identity is compared through its own parcel-layout helper rather than plain
            // equals. Two nulls match, and one null never matches a non-null value.
            if (!CellIdentityParcelData.areEqualOrBothNull(mCellIdentity, other.mCellIdentity)) return false
            if (mVoiceSpecificInfo != other.mVoiceSpecificInfo) return false
            if (mDataSpecificInfo != other.mDataSpecificInfo) return false
            if (mNrState != other.mNrState) return false

            return true
        }
    }
}
