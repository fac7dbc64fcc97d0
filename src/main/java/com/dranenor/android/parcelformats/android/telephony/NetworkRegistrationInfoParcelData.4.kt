package com.dranenor.android.parcelformats.android.telephony

import android.os.Parcel
import android.telephony.CellIdentity
import android.telephony.NetworkRegistrationInfo
import com.dranenor.android.parcelformats.fakes.FakeDataSpecificRegistrationInfoV292
import com.dranenor.android.parcelformats.fakes.FakeVoiceSpecificRegistrationInfo2
import com.dranenor.android.parcelutils.ParcelFormat
import com.dranenor.android.parcelutils.ParcelFormat2
import com.dranenor.android.parcelutils.ParcelReadWrite
import com.dranenor.android.parcelutils.applyWith2
import com.dranenor.android.parcelutils.applyWith6
import com.dranenor.android.parcelutils.asList
import com.dranenor.android.parcelutils.withDescription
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
import com.dranenor.android.parcelutils.withLimit30
import com.dranenor.android.parcelutils.withTailRecursion
import com.dranenor.kotlin.AnonData
import com.dranenor.kotlin.Eithers
import com.dranenor.kotlin.SixOf
import com.dranenor.kotlin.TwoOf

sealed class NetworkRegistrationInfoParcelData : ParcelFormat {
    companion object {
        private const val ENABLED = true

        /**
         * Built on first use, so the format classes' companions are not touched until a conversion
         * or parse needs them.
         */
        private val FACTORIES: Lazy<List<(Int) -> (Parcel) -> NetworkRegistrationInfoParcelData>> =
            lazy {
                createFactories()
            }

        private val CONVERTER: Lazy<(NetworkRegistrationInfo) -> NetworkRegistrationInfoParcelData> =
            lazy {
                createConverter()
            }

        const val DOMAIN_UNKNOWN = 0
        const val DOMAIN_CS = 1
        const val DOMAIN_CS_PS = 3

        /**
         * Defaults to 3, both circuit- and packet-switched.
         */
        const val DEFAULT_DOMAIN = DOMAIN_CS_PS

        private const val DEFAULT_VERSION = 1
        private const val MIN_VERSION = 0

        private const val BASE_VERSION = 0
        const val VERSION = "1.0.0"

        private fun createFactories(): List<(Int) -> (Parcel) -> NetworkRegistrationInfoParcelData> {
            // Order sets priority: the first format that parses without throwing wins.
            return listOf(V30Huawei.factory, V30OnePlus.factory)
        }

        private fun createConverter(): (NetworkRegistrationInfo) -> NetworkRegistrationInfoParcelData {

            return { toParcelData(it) }
        }

        private fun toParcelData(networkRegistrationInfo: NetworkRegistrationInfo): NetworkRegistrationInfoParcelData {
            // Serializes the info and reads it back with the first format that accepts it.
            val parcel = Parcel.obtain()
            try {
                networkRegistrationInfo.writeToParcel(parcel, 0)
                // Factories are tried in list order on the same bytes, so Huawei is attempted
                // before OnePlus. A factory that throws counts as a rejection; if every one
                // rejects, firstNotNullOf throws NoSuchElementException.
                return FACTORIES.value.firstNotNullOf { factory ->
                    runCatching { factory(0)(parcel) }.getOrNull()
                }
            } finally {
                // Runs even when every factory fails, so the obtained parcel is always returned.
                parcel.recycle()
            }
        }
    }

    data class V30Huawei(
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
        val mRplmn: String,
        val mNsaState: Int,
        val mConfigRadioTech: Int,
    ) : NetworkRegistrationInfoParcelData() {


        companion object {
            /**
             * Element order here is the wire order. writeToParcel and create both rely on it, so a
             * reorder must change all three together.
             */
            val parser = ParcelFormat2
                .withElement0(ParcelReadWrite.codecs.tuple6Codec(ParcelReadWrite.IntCodec))
                .withElement1(ParcelReadWrite.BooleanCodec)
                .withElement2(ParcelReadWrite.IntListCodec())
                .withElement3(ParcelReadWrite.ParcelableCodec(::cellIdentityClassLoader, ::cellIdentityClass))
                .withElement4(
                    asList(
                        FakeVoiceSpecificRegistrationInfo2.Companion.parcelCodec,
                        "android.telephony.VoiceSpecificRegistrationInfo"
                    )
                )
                .withElement5(
                    asList(
                        FakeDataSpecificRegistrationInfoV292.Companion.creator,
                        "android.telephony.DataSpecificRegistrationInfo"
                    )
                )
                .withElement6(ParcelReadWrite.IntCodec)
                .withElement7(ParcelReadWrite.NonNullStringCodec)
                .withElement8(ParcelReadWrite.codecs.tuple2Codec(ParcelReadWrite.IntCodec))
                .withLimit30(30).withFlags(30).withDescription("huawei")
                .withTailRecursion(true)

            val factory: (Int) -> (Parcel) -> V30Huawei
                get() = parser.readAtPosition { create(it) }

            private fun create(
                value: AnonData.Cons<SixOf<Int>,
                        AnonData.Cons<Boolean,
                        AnonData.Cons<List<Int>,
                        AnonData.Cons<CellIdentity?,
                        AnonData.Cons<FakeVoiceSpecificRegistrationInfo2?,
                        AnonData.Cons<FakeDataSpecificRegistrationInfoV292?,
                        AnonData.Cons<Int,
                        AnonData.Cons<String,
                        AnonData.Cons<TwoOf<Int>, AnonData.Nil>>>>>>>>>
            ): V30Huawei {
                // The at-N indexes count the six ints of the first element as positions 0 to 5, so
                // the Boolean sits at 6 and the trailing int pair at 13.
                return V30Huawei(
                    value.head().at1(),
                    value.head().at2(),
                    value.head().at3(),
                    value.head().at4(),
                    value.head().at5(),
                    value.head().at6(),
                    Eithers.at6(value).head(),
                    Eithers.at7(value).head(),
                    Eithers.at8(value).head(),
                    Eithers.at9(value)
                        .head(),
                    Eithers.at10(value)
                        .head(),
                    Eithers.at11(value).head(),
                    Eithers.at12(value).head(),
                    Eithers.at13(value).head().at1(),
                    Eithers.at13(value).head().at2(),
                )
            }

            /**
             * Throws NullPointerException if CellIdentity reports no class loader.
             */
            private fun cellIdentityClassLoader(): ClassLoader {
                return CellIdentity::class.java.classLoader!!
            }

            private fun cellIdentityClass(): Class<*> {
                return CellIdentity::class.java
            }
        }

        /**
         * Writes fields in exactly the parser's element order: six ints, Boolean, int list, cell
         * identity, voice info, data info, mNrState, mRplmn, then two ints. Any other order would
         * not read back through factory.
         */
        override fun writeToParcel(parcel: Parcel) {
            parser.applyWith6(
                parcel,
                mDomain,
                mTransportType,
                mRegistrationState,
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
                .applyWith2(
                    parcel,
                    mNsaState,
                    mConfigRadioTech
                ).noop()
        }

        /**
         * Hand-written so cell identities can be compared through CellIdentityFormat.areEqual
         * instead of CellIdentity.equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Exact class match, so an instance of any other sealed subclass is never equal, even
            // with the same field values.
            if (javaClass != other?.javaClass) return false

            other as V30Huawei

            if (mDomain != other.mDomain) return false
            if (mTransportType != other.mTransportType) return false
            if (mRegistrationState != other.mRegistrationState) return false
            if (mRoamingType != other.mRoamingType) return false
            if (mAccessNetworkTechnology != other.mAccessNetworkTechnology) return false
            if (mRejectCause != other.mRejectCause) return false
            if (mEmergencyOnly != other.mEmergencyOnly) return false
            if (mAvailableServices != other.mAvailableServices) return false
            // A null on both sides is passed to areEqual as well, not short-circuited here.
            if (!CellIdentityFormat.areEqual(
                    mCellIdentity,
                    other.mCellIdentity
                )
            ) return false
            if (mVoiceSpecificInfo != other.mVoiceSpecificInfo) return false
            if (mDataSpecificInfo != other.mDataSpecificInfo) return false
            if (mNrState != other.mNrState) return false
            if (mRplmn != other.mRplmn) return false
            if (mNsaState != other.mNsaState) return false
            if (mConfigRadioTech != other.mConfigRadioTech) return false

            return true
        }

        /**
         * Standard 31-multiplier fold in field order; Int overflow simply wraps. A null reference
         * field adds 0.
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
            result = 31 * result + mNsaState
            result = 31 * result + mConfigRadioTech
            return result
        }

        override fun toString(): String {
            return "V30Huawei(mDomain=$mDomain, mTransportType=$mTransportType, mRegistrationState=$mRegistrationState, mRoamingType=$mRoamingType, mAccessNetworkTechnology=$mAccessNetworkTechnology, mRejectCause=$mRejectCause, mEmergencyOnly=$mEmergencyOnly, mAvailableServices=$mAvailableServices, mCellIdentity=$mCellIdentity, mVoiceSpecificInfo=$mVoiceSpecificInfo, mDataSpecificInfo=$mDataSpecificInfo, mNrState=$mNrState, mRplmn=$mRplmn, mNsaState=$mNsaState, mConfigRadioTech=$mConfigRadioTech)"
        }
    }

}
