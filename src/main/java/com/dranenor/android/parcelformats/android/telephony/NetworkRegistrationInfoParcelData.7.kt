package com.dranenor.android.parcelformats.android.telephony

import android.os.Parcel
import android.telephony.CellIdentity
import android.telephony.NetworkRegistrationInfo
import com.dranenor.android.parcelformats.fakes.FakeDataSpecificRegistrationInfoV312
import com.dranenor.android.parcelformats.fakes.FakeVoiceSpecificRegistrationInfo2
import com.dranenor.android.parcelutils.ParcelChain
import com.dranenor.android.parcelutils.ParcelFormat
import com.dranenor.android.parcelutils.ParcelReadWrite
import com.dranenor.android.parcelutils.applyWith7
import com.dranenor.android.parcelutils.asList
import com.dranenor.android.parcelutils.asTailRecursion
import com.dranenor.android.parcelutils.withElement0
import com.dranenor.android.parcelutils.withElement1
import com.dranenor.android.parcelutils.withElement2
import com.dranenor.android.parcelutils.withElement3
import com.dranenor.android.parcelutils.withElement4
import com.dranenor.android.parcelutils.withElement5
import com.dranenor.android.parcelutils.withElement6
import com.dranenor.android.parcelutils.withElement7
import com.dranenor.android.parcelutils.withElement8
import com.dranenor.android.parcelutils.withFlags
import com.dranenor.android.parcelutils.withLimit
import com.dranenor.kotlin.item1
import com.dranenor.kotlin.item2
import com.dranenor.kotlin.item3
import com.dranenor.kotlin.item4
import com.dranenor.kotlin.item5
import com.dranenor.kotlin.item6
import com.dranenor.kotlin.item7
import com.dranenor.kotlin.item8

/**
 * Each subclass both writes and reads one parcel layout. Field order in writeToParcel,
 * PARCEL_FORMAT and creator must stay identical, or reads shift into the wrong fields.
 */
sealed class NetworkRegistrationInfoParcelData : ParcelFormat {

    data class V33Variant1 internal constructor(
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
        val mDataSpecificInfo: FakeDataSpecificRegistrationInfoV312?,
        val mNrState: Int,
        val mRplmn: String,
        val mIsUsingCarrierAggregation: Boolean,
    ) : NetworkRegistrationInfoParcelData() {

        /**
         * Writes in PARCEL_FORMAT element order: seven ints, then emergency flag, services list,
         * cell identity, voice info, data info, NR state, RPLMN string and carrier-aggregation
         * flag. Reordering any write breaks reading back through creator.
         */
        override fun writeToParcel(parcel: Parcel) {
            PARCEL_FORMAT.applyWith7(
                parcel,
                mDomain,
                mTransportType,
                mRegistrationState,
                mNetworkRegistrationState,
                mRoamingType,
                mAccessNetworkTechnology,
                mRejectCause,
            ).write(
                parcel,
                mEmergencyOnly,
            ).write(
                parcel,
                mAvailableServices,
            ).write(
                parcel,
                mCellIdentity,
            ).write(
                parcel,
                mVoiceSpecificInfo,
            ).write(
                parcel,
                mDataSpecificInfo,
            ).write(
                parcel,
                mNrState,
            ).write(
                parcel,
                mRplmn,
            ).write(
                parcel,
                mIsUsingCarrierAggregation,
            ).finish()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Compares exact runtime classes, so a value of another
            // NetworkRegistrationInfoParcelData subclass is never equal to this one.
            if (javaClass != other?.javaClass) return false

            other as V33Variant1

            if (mDomain != other.mDomain) return false
            if (mTransportType != other.mTransportType) return false
            if (mRegistrationState != other.mRegistrationState) return false
            if (mNetworkRegistrationState != other.mNetworkRegistrationState) return false
            if (mRoamingType != other.mRoamingType) return false
            if (mAccessNetworkTechnology != other.mAccessNetworkTechnology) return false
            if (mRejectCause != other.mRejectCause) return false
            if (mEmergencyOnly != other.mEmergencyOnly) return false
            if (mAvailableServices != other.mAvailableServices) return false
            // Cell identity is compared through CellIdentityFormat.sameIdentity rather than
            // equals, so two parcels carrying matching identity data compare equal.
            if (!CellIdentityFormat.sameIdentity(mCellIdentity, other.mCellIdentity)) return false
            if (mVoiceSpecificInfo != other.mVoiceSpecificInfo) return false
            if (mDataSpecificInfo != other.mDataSpecificInfo) return false
            if (mNrState != other.mNrState) return false
            if (mRplmn != other.mRplmn) return false
            if (mIsUsingCarrierAggregation != other.mIsUsingCarrierAggregation) return false

            return true
        }

        /**
         * Standard 31-multiplier fold in declaration order. Int overflow wraps silently, and null
         * nested objects contribute 0.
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
            return result
        }

        override fun toString(): String {
            return "V33Variant1(" +
                    "mDomain=$mDomain" +
                    ", mTransportType=$mTransportType" +
                    ", mRegistrationState=$mRegistrationState" +
                    ", mNetworkRegistrationState=$mNetworkRegistrationState" +
                    ", mRoamingType=$mRoamingType" +
                    ", mAccessNetworkTechnology=$mAccessNetworkTechnology" +
                    ", mRejectCause=$mRejectCause" +
                    ", mEmergencyOnly=$mEmergencyOnly" +
                    ", mAvailableServices=$mAvailableServices" +
                    ", mCellIdentity=$mCellIdentity" +
                    ", mVoiceSpecificInfo=$mVoiceSpecificInfo" +
                    ", mDataSpecificInfo=$mDataSpecificInfo" +
                    ", mNrState=$mNrState" +
                    ", mRplmn=$mRplmn" +
                    ", mIsUsingCarrierAggregation=$mIsUsingCarrierAggregation" +
                    ")"
        }

        companion object {

            /**
             * Element 0 groups the seven leading ints into one tuple codec. Elements 1 to 8 follow
             * in the order the constructor expects the remaining fields.
             */
            private val PARCEL_FORMAT =
                ParcelChain
                    .withElement0(
                        ParcelReadWrite.tuple7Codec(
                            ParcelReadWrite.READ_INT,
                        ),
                    )
                    .withElement1(
                        ParcelReadWrite.READ_BOOLEAN,
                    )
                    .withElement2(
                        ParcelReadWrite.READ_INT_LIST(),
                    )
                    .withElement3(
                        ParcelReadWrite.ParcelableCodec(
                            ::getLoadClassLoader,
                            ::getCellIdentityClass,
                        ),
                    )
                    .withElement4(
                        FakeVoiceSpecificRegistrationInfo2.format().asList("android.telephony.VoiceSpecificRegistrationInfo"),
                    )
                    .withElement5(
                        FakeDataSpecificRegistrationInfoV312.format().asList("android.telephony.DataSpecificRegistrationInfo"),
                    )
                    .withElement6(
                        ParcelReadWrite.READ_INT,
                    )
                    .withElement7(
                        ParcelReadWrite.READ_STRING,
                    )
                    .withElement8(
                        ParcelReadWrite.READ_BOOLEAN,
                    )
                    .withLimit(33)
                    .withFlags(33)
                    .asTailRecursion(true)

            private fun getCellIdentityClass(): Class<CellIdentity> {
                return CellIdentity::class.java
            }

            /**
             * The !! throws NullPointerException if CellIdentity reports no class loader, and that
             * failure surfaces while reading the cell identity.
             */
            private fun getLoadClassLoader(): ClassLoader {
                return CellIdentity::class.java.classLoader!!
            }

            fun parcelChain() = PARCEL_FORMAT

            /**
             * Maps the decoded chain back into constructor order: t1 supplies the seven ints, and
             * t2 to t9 each supply one field.
             */
            internal fun creator() = parcelChain().readAtPosition<V33Variant1> { value ->
                val t1 = value.item0()
                val t2 = value.item1()
                val t3 = value.item2()
                val t4 = value.item3()
                val t5 = value.item4()
                val t6 = value.item5()
                val t7 = value.item6()
                val t8 = value.item7()
                val t9 = value.item8()
                // The argument order here must match the constructor parameter order exactly.
                // Adjacent ints of the same type would not be caught by the compiler if swapped.
                V33Variant1(
                    t1.item0(),
                    t1.item1(),
                    t1.item2(),
                    t1.item3(),
                    t1.item4(),
                    t1.item5(),
                    t1.item6(),
                    t2.item0(),
                    t3.item0(),
                    t4.item0(),
                    t5.item0(),
                    t6.item0(),
                    t7.item0(),
                    t8.item0(),
                    t9.item0(),
                )
            }
        }
    }

    companion object {

        private const val MIN_VERSION = 0
        private const val BASE_VERSION = MIN_VERSION
        private const val DEFAULT_VERSION = 1
        private const val ENABLED = true
        /**
         * Built from the constants above. With DEFAULT_VERSION 1 and both others 0, this yields
         * "1.0.0".
         */
        const val VERSION = "$DEFAULT_VERSION.$BASE_VERSION.$MIN_VERSION"

        /**
         * These mirror the platform NetworkRegistrationInfo constants. As const vals, their values
         * are inlined at compile time from the SDK being built against.
         */
        const val DOMAIN_UNKNOWN: Int = NetworkRegistrationInfo.DOMAIN_UNKNOWN

        /** The registration domain is circuit switched (mobile voice).  */
        const val DOMAIN_CS: Int = NetworkRegistrationInfo.DOMAIN_CS

        const val DOMAIN_CS_PS: Int = NetworkRegistrationInfo.DOMAIN_CS_PS

        /**
         * Created on first access to value. Kotlin's default lazy is synchronized, so each
         * initializer runs at most once even across threads.
         */
        private val FACTORIES = lazy { createFactories() }
        private val CONVERTER = lazy { createConverter() }
    }
}
