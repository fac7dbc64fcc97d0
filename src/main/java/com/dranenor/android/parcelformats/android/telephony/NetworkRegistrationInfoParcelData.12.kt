package com.dranenor.android.parcelformats.android.telephony

import android.os.Build
import android.os.Parcel
import android.telephony.CellIdentity
import android.telephony.NetworkRegistrationInfo
import com.dranenor.android.parcelformats.fakes.FakeDataSpecificRegistrationInfoV342
import com.dranenor.android.parcelformats.fakes.FakeVoiceSpecificRegistrationInfo2
import com.dranenor.android.parcelutils.ParcelFormat
import com.dranenor.android.parcelutils.ParcelFormat2
import com.dranenor.kotlin.drop1
import com.dranenor.kotlin.drop2
import com.dranenor.kotlin.drop3
import com.dranenor.kotlin.drop4
import com.dranenor.kotlin.drop5
import com.dranenor.kotlin.drop6
import com.dranenor.kotlin.drop7
import com.dranenor.kotlin.drop8
import com.dranenor.kotlin.drop9

/**
 * Each subclass holds one field layout. The converter picks one by SDK level, and parcel reading
 * goes through FACTORIES.
 */
sealed class NetworkRegistrationInfoParcelData : ParcelFormat {

    companion object {

        /**
         * The suppression applies only to DOMAIN_UNKNOWN.
         */
        @Suppress("ConstPropertyName")
        const val DOMAIN_UNKNOWN = NetworkRegistrationInfo.DOMAIN_UNKNOWN
        /**
         * These constants take their values from NetworkRegistrationInfo, so they always equal the
         * platform constants.
         */
        const val DOMAIN_CS = NetworkRegistrationInfo.DOMAIN_CS
        const val DOMAIN_CS_PS = NetworkRegistrationInfo.DOMAIN_CS_PS

        /**
         * Both values are built on first use rather than when the companion loads. Later reads
         * reuse the same list and lambda.
         */
        private val FACTORIES by lazy { createFactories() }
        /**
         * The converter picks the variant from Build.VERSION.SDK_INT at call time, so one instance
         * works on any device.
         */
        private val CONVERTER by lazy { createConverter() }

        private const val ENABLED: Boolean = true

        private const val MAJOR_VERSION = 1
        private const val MINOR_VERSION = 0
        private const val PATCH_VERSION = 0

        /**
         * With the parts above this reads "1.0.0". Changing any part changes the published string.
         */
        const val VERSION = "$MAJOR_VERSION.$MINOR_VERSION.$PATCH_VERSION"

        /**
         * Only the V37 factory is registered, so every parcel read through FACTORIES yields a V37
         * whatever the device SDK level.
         */
        private fun createFactories(): List<(Int) -> (Parcel) -> NetworkRegistrationInfoParcelData> =
            listOf(V37.factory())

        private fun createConverter(): (NetworkRegistrationInfo) -> NetworkRegistrationInfoParcelData {
            return {
                with(it) {
                    // ENABLED is a compile-time true, so every conversion goes through the
                    // SDK-level branches. V28 is built only when it is false.
                    if (ENABLED) {
                        // Branches run top-down and each SDK test also holds on every newer level,
                        // so the highest level must come first. Moving the R check above S, for
                        // example, would send S devices to V34.
                        when {
                            // S and later add isNonTerrestrialNetwork and satelliteTech on top of
                            // the R field set.
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                                V35(
                                    domain,
                                    transportType,
                                    registrationState,
                                    networkRegistrationState,
                                    roamingType,
                                    accessNetworkTechnology,
                                    rejectCause,
                                    isEmergencyEnabled,
                                    availableServices.toList(),
                                    cellIdentity,
                                    FakeVoiceSpecificRegistrationInfo2.create(voiceSpecificInfo),
                                    FakeDataSpecificRegistrationInfoV342.create(dataSpecificInfo),
                                    nrState,
                                    rPlmn,
                                    isUsingCarrierAggregation,
                                    isNonTerrestrialNetwork,
                                    satelliteTech,
                                )
                            }
                            // R adds nrState, rPlmn and isUsingCarrierAggregation to the Q/P field
                            // set.
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                                V34(
                                    domain,
                                    transportType,
                                    registrationState,
                                    networkRegistrationState,
                                    roamingType,
                                    accessNetworkTechnology,
                                    rejectCause,
                                    isEmergencyEnabled,
                                    availableServices.toList(),
                                    cellIdentity,
                                    FakeVoiceSpecificRegistrationInfo2.create(voiceSpecificInfo),
                                    FakeDataSpecificRegistrationInfoV342.create(dataSpecificInfo),
                                    nrState,
                                    rPlmn,
                                    isUsingCarrierAggregation,
                                )
                            }
                            // Q and P read the same twelve fields but produce different classes,
                            // so a Q device never yields a V29.
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                                V32(
                                    domain,
                                    transportType,
                                    registrationState,
                                    networkRegistrationState,
                                    roamingType,
                                    accessNetworkTechnology,
                                    rejectCause,
                                    isEmergencyEnabled,
                                    availableServices.toList(),
                                    cellIdentity,
                                    FakeVoiceSpecificRegistrationInfo2.create(voiceSpecificInfo),
                                    FakeDataSpecificRegistrationInfoV342.create(dataSpecificInfo),
                                )
                            }
                            // availableServices.toList() makes a separate list, so later changes
                            // to the platform's list do not reach the stored value.
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                                V29(
                                    domain,
                                    transportType,
                                    registrationState,
                                    networkRegistrationState,
                                    roamingType,
                                    accessNetworkTechnology,
                                    rejectCause,
                                    isEmergencyEnabled,
                                    availableServices.toList(),
                                    cellIdentity,
                                    FakeVoiceSpecificRegistrationInfo2.create(voiceSpecificInfo),
                                    FakeDataSpecificRegistrationInfoV342.create(dataSpecificInfo),
                                )
                            }
                            else -> {
                                // The argument order follows V4's constructor, not the other
                                // variants. voiceSpecificInfo comes before cellIdentity,
                                // availableServices is last, and there is no dataSpecificInfo.
                                V4(
                                    domain,
                                    transportType,
                                    registrationState,
                                    networkRegistrationState,
                                    roamingType,
                                    accessNetworkTechnology,
                                    rejectCause,
                                    isEmergencyEnabled,
                                    FakeVoiceSpecificRegistrationInfo2.create(voiceSpecificInfo),
                                    cellIdentity,
                                    availableServices.toList(),
                                )
                            }
                        }
                    } else {
                        // Here the cellIdentity slot of V28 takes the whole toString() text of the
                        // registration info, not a CellIdentity.
                        V28(
                            networkRegistrationState,
                            transportType,
                            toString(),
                            FakeVoiceSpecificRegistrationInfo2.create(voiceSpecificInfo),
                            FakeDataSpecificRegistrationInfoV342.create(dataSpecificInfo),
                            availableServices.toList(),
                        )
                    }
                }
            }
        }
    }

    /**
     * This variant holds the S-and-later field set and is what the converter returns on those
     * devices.
     */
    data class V35(
        override val domain2: Int,
        override val transportType2: Int,
        override val registrationState: Int,
        override val networkRegistrationState: Int,
        override val roamingType: Int,
        override val accessNetworkTechnology: Int,
        override val rejectCause: Int,
        override val emergencyOnly: Boolean,
        override val availableServices: List<Int>,
        override val cellIdentity2: CellIdentity?,
        override val voiceSpecificInfo2: FakeVoiceSpecificRegistrationInfo2?,
        override val dataSpecificInfo2: FakeDataSpecificRegistrationInfoV342?,
        override val nrState2: Int,
        override val rplmn2: String,
        override val usingCarrierAggregation: Boolean,
        override val nonTerrestrialNetwork: Boolean,
        override val satelliteTech: Int,
    ) : NetworkRegistrationInfoParcelData() {
        /**
         * The format differs from V34 only in its last two steps: a pair of booleans instead of
         * one, and a trailing satellite-tech int.
         */
        companion object {
            val format by lazyFormat {
                ParcelFormat2(c(intArrayOf())(::V35))
                    .t(7)
                    .c(OptSince(are29), OptSince(are29).intsLiteral) { id, voice ->
                        succeed(voice.orEmpty())
                    }
                    .c(OptSince(are29), OptSince(are29).intsLiteral) { id, data ->
                        succeed(data.orEmpty())
                    }
                    .c(OptSince(are29), OptSince(are29).intsLiteral) { id, cell ->
                        succeed(cell.orEmpty())
                    }
                    .c(OptSince(haveRplmn), OptSince(haveRplmn).stringLiteral) { id, rplmn ->
                        succeed(rplmn.orEmpty())
                    }
                    .c(
                        are32,
                        are32.boolPairLiteral,
                    ) { id, isUsingCarrierAggregationAndIsNonTerrestrialNetwork ->
                        succeed(isUsingCarrierAggregationAndIsNonTerrestrialNetwork.orUnknown())
                    }
                    .c(
                        are35OrAbove,
                        are35OrAbove.intLiteral,
                    ) { id, SatelliteTech ->
                        succeed(SatelliteTech.orDefault)
                    }
            }.eval()
        }
    }

    /**
     * This variant holds the R field set, with carrier aggregation but no non-terrestrial flag or
     * satellite tech.
     */
    data class V34(
        override val domain2: Int,
        override val transportType2: Int,
        override val registrationState: Int,
        override val networkRegistrationState: Int,
        override val roamingType: Int,
        override val accessNetworkTechnology: Int,
        override val rejectCause: Int,
        override val emergencyOnly: Boolean,
        override val availableServices: List<Int>,
        override val cellIdentity2: CellIdentity?,
        override val voiceSpecificInfo2: FakeVoiceSpecificRegistrationInfo2?,
        override val dataSpecificInfo2: FakeDataSpecificRegistrationInfoV342?,
        override val nrState2: Int,
        override val rplmn2: String,
        override val usingCarrierAggregation: Boolean,
    ) : NetworkRegistrationInfoParcelData() {
        /**
         * The final step reads a single boolean, matching the one usingCarrierAggregation field.
         */
        companion object {
            val format by lazyFormat {
                ParcelFormat2(c(intArrayOf())(::V34))
                    .t(7)
                    .c(OptSince(are29), OptSince(are29).intsLiteral) { id, voice ->
                        succeed(voice.orEmpty())
                    }
                    .c(OptSince(are29), OptSince(are29).intsLiteral) { id, data ->
                        succeed(data.orEmpty())
                    }
                    .c(OptSince(are29), OptSince(are29).intsLiteral) { id, cell ->
                        succeed(cell.orEmpty())
                    }
                    .c(OptSince(haveRplmn), OptSince(haveRplmn).stringLiteral) { id, rplmn ->
                        succeed(rplmn.orEmpty())
                    }
                    .c(are32, are32.boolLiteral) { id, value ->
                        succeed(value.orUnknown())
                    }
            }.eval()
        }
    }

    /**
     * This variant has the same fields as V29 but is produced only for Q. Its format adds the
     * optional rPlmn string step that V29 lacks.
     */
    data class V32(
        override val domain2: Int,
        override val transportType2: Int,
        override val registrationState: Int,
        override val networkRegistrationState: Int,
        override val roamingType: Int,
        override val accessNetworkTechnology: Int,
        override val rejectCause: Int,
        override val emergencyOnly: Boolean,
        override val availableServices: List<Int>,
        override val cellIdentity2: CellIdentity?,
        override val voiceSpecificInfo2: FakeVoiceSpecificRegistrationInfo2?,
        override val dataSpecificInfo2: FakeDataSpecificRegistrationInfoV342?,
    ) : NetworkRegistrationInfoParcelData() {
        companion object {
            val format by lazyFormat {
                ParcelFormat2(c(intArrayOf())(::V32))
                    .t(7)
                    .c(OptSince(are29), OptSince(are29).intsLiteral) { id, voice ->
                        succeed(voice.orEmpty())
                    }
                    .c(OptSince(are29), OptSince(are29).intsLiteral) { id, data ->
                        succeed(data.orEmpty())
                    }
                    .c(OptSince(are29), OptSince(are29).intsLiteral) { id, cell ->
                        succeed(cell.orEmpty())
                    }
                    .c(OptSince(haveRplmn), OptSince(haveRplmn).stringLiteral) { id, rplmn ->
                        succeed(rplmn.orEmpty())
                    }
            }.eval()
        }
    }

    /**
     * This variant is produced only for P. Its three int-list steps use are29 directly, without
     * the OptSince wrapper the newer variants use.
     */
    data class V29(
        override val domain2: Int,
        override val transportType2: Int,
        override val registrationState: Int,
        override val networkRegistrationState: Int,
        override val roamingType: Int,
        override val accessNetworkTechnology: Int,
        override val rejectCause: Int,
        override val emergencyOnly: Boolean,
        override val availableServices: List<Int>,
        override val cellIdentity2: CellIdentity?,
        override val voiceSpecificInfo2: FakeVoiceSpecificRegistrationInfo2?,
        override val dataSpecificInfo2: FakeDataSpecificRegistrationInfoV342?,
    ) : NetworkRegistrationInfoParcelData() {
        companion object {
            val format by lazyFormat {
                ParcelFormat2(c(intArrayOf())(::V29))
                    .t(7)
                    .c(are29, are29.intsLiteral) { id, voice ->
                        succeed(voice.orEmpty())
                    }
                    .c(are29, are29.intsLiteral) { id, data ->
                        succeed(data.orEmpty())
                    }
                    .c(are29, are29.intsLiteral) { id, cell ->
                        succeed(cell.orEmpty())
                    }
            }.eval()
        }
    }

    /**
     * The fields keep the positional order the converter passes them in. The first constructor
     * argument there is networkRegistrationState, not domain.
     */
    data class V28(
        val domain: Int,
        val transportType: Int,
        val cellIdentity: String,
        val voiceSpecificInfo: FakeVoiceSpecificRegistrationInfo2?,
        val dataSpecificInfo: FakeDataSpecificRegistrationInfoV342?,
        val availableServices: List<Int>
    ) : NetworkRegistrationInfoParcelData() {
        companion object {
            val format by lazyFormat {
                // Each of the six steps is appended with s rather than c, so no per-step mapping
                // lambda runs.
                ParcelFormat2(c(intArrayOf())(::V28))
                    .t(6)
                    .s(are29.intsLiteral)
                    .s(are29.intsLiteral)
                    .s(
                        are32.stringLiteral
                    )
                    .s(are29.intsLiteral)
                    .s(are29.intsLiteral)
                    .s(are29.intsLiteral)
            }.eval()
        }
    }

    /**
     * This is the fallback for any SDK below P. It carries no data-specific info, and its field
     * names are spelled as they stand.
     */
    data class V4(
        val domain: Int,
        val transportType: Int,
        val registerationState: Int,
        val networkRegisterationstate: Int,
        val roamingType: Int,
        val accessNetworkTechnology: Int,
        val rejectCause: Int,
        val emergencyOnly: Boolean,
        val voiceSpecificInfo: FakeVoiceSpecificRegistrationInfo2?,
        val cellIdentity: CellIdentity?,
        val availableServices: List<Int>
    ) : NetworkRegistrationInfoParcelData() {
        companion object {
            val format by lazyFormat {
                ParcelFormat2(c(intArrayOf())(::V4))
                    .t(6)
                    .s(are29.intsLiteral)
                    .s(are29.intsLiteral)
                    .s(are29.intsLiteral)
                    .s(are29.intsLiteral)
                    .s(are29.intsLiteral)
                    .s(are29.intsLiteral)
                    .s(
                        are29.intsLiteral
                    )
                    .s(are29.intsLiteral)
                    .s(are29.intsLiteral)
                    .s(are29.intsLiteral)
            }.eval()
        }
    }

    /**
     * V1 carries maxVoiceCalls, maxDataCalls and regisrationDeniedCause, which no other variant
     * has.
     */
    data class V1(
        val domain: Int,
        val transportType: Int,
        val registerationState: Int,
        val networkRegisterationstate: Int,
        val voiceSpecificInfo: FakeVoiceSpecificRegistrationInfo2?,
        val dataSpecificInfo: FakeDataSpecificRegistrationInfoV342?,
        val regisrationDeniedCause: Int,
        val availableServices: List<Int>,
        val maxVoiceCalls: Int,
        val maxDataCalls: Int,
        val cellIdentity: CellIdentity?,
        val accessNetworkTechnology: Int
    ) : NetworkRegistrationInfoParcelData() {
        companion object {
            val format by lazyFormat {
                ParcelFormat2(c(intArrayOf())(::V1))
                    .t(6)
                    .s(are29.intsLiteral)
                    .s(are29.intsLiteral)
                    .s(are29.intsLiteral)
                    .s(are29.intsLiteral)
                    .s(are29.intsLiteral)
                    .s(are29.intsLiteral)
                    .s(
                        are29.intsLiteral
                    )
                    .s(are29.intsLiteral)
                    .s(are29.intsLiteral)
                    .s(are29.intsLiteral)
            }.eval()
        }
    }

    /**
     * Field order must match the positional arguments in factory below. Swapping two fields of the
     * same type would compile but store the values in the wrong fields.
     */
    data class V37(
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
        val mSatelliteTech: Int,
    ) : NetworkRegistrationInfoParcelData() {

        /**
         * equals is written out so that cellIdentity goes through CellIdentityParcelData.areEqual.
         * Every other field still uses plain equality in declaration order.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The exact-class check means a V35 holding the same values as a V37 is never equal to
            // it.
            if (javaClass != other?.javaClass) return false

            // The cast cannot fail here, because the class check above has already matched.
            other as V37

            if (mDomain != other.mDomain) return false
            if (mTransportType != other.mTransportType) return false
            if (mRegistrationState != other.mRegistrationState) return false
            if (mNetworkRegistrationState != other.mNetworkRegistrationState) return false
            if (mRoamingType != other.mRoamingType) return false
            if (mAccessNetworkTechnology != other.mAccessNetworkTechnology) return false
            if (mRejectCause != other.mRejectCause) return false
            if (mEmergencyOnly != other.mEmergencyOnly) return false
            // List equality compares elements in order, so the same services in a different order
            // make the objects unequal.
            if (mAvailableServices != other.mAvailableServices) return false
            // Cell identities are compared through CellIdentityParcelData rather than equals()
            if (!CellIdentityParcelData.areEqual(mCellIdentity, other.mCellIdentity)) return false
            if (mVoiceSpecificInfo != other.mVoiceSpecificInfo) return false
            if (mDataSpecificInfo != other.mDataSpecificInfo) return false
            if (mNrState != other.mNrState) return false
            if (mRplmn != other.mRplmn) return false
            if (mIsUsingCarrierAggregation != other.mIsUsingCarrierAggregation) return false
            if (mIsNonTerrestrialNetwork != other.mIsNonTerrestrialNetwork) return false
            // This is the last field, so its comparison is returned directly instead of being
            // tested and followed by return true.
            return mSatelliteTech == other.mSatelliteTech
        }

        /**
         * The factory maps the read values by position. The seven-int head fills mDomain through
         * mRejectCause, drop1 through drop7 fill mEmergencyOnly through mRplmn, and drop8's pair
         * gives first mIsUsingCarrierAggregation, then mIsNonTerrestrialNetwork. Adding or
         * reordering a format step shifts every later dropN.
         */
        companion object {
            val format = lazyFormat {
                // Each optional step maps a missing value through orEmpty, orUnknown or orDefault,
                // so the step succeeds instead of failing.
                ParcelFormat2(c(intArrayOf())(::V37))
                    .t(7)
                    .c(OptSince(are29), OptSince(are29).intsLiteral) { id, voice ->
                        succeed(voice.orEmpty())
                    }
                    .c(OptSince(are29), OptSince(are29).intsLiteral) { id, data ->
                        succeed(data.orEmpty())
                    }
                    .c(OptSince(are29), OptSince(are29).intsLiteral) { id, cell ->
                        succeed(cell.orEmpty())
                    }
                    .c(OptSince(haveRplmn), OptSince(haveRplmn).stringLiteral) { id, rplmn ->
                        succeed(rplmn.orEmpty())
                    }
                    .c(
                        are37OrAbove,
                        are37OrAbove.boolPairLiteral,
                    ) { id, isUsingCarrierAggregationAndIsNonTerrestrialNetwork ->
                        succeed(isUsingCarrierAggregationAndIsNonTerrestrialNetwork.orUnknown())
                    }
                    .c(
                        are35OrAbove,
                        are35OrAbove.intLiteral,
                    ) { id, SatelliteTech ->
                        succeed(SatelliteTech.orDefault)
                    }
            }.eval()

            // Builds a V37 from the values read in format order
            fun factory(): (Int) -> (Parcel) -> V37 =
                format.toFactory { value ->
                    V37(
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
                        value.drop9().head,
                    )
                }
        }
    }
}
