package com.dranenor.android.parcelformats.android.telephony

/**
 * This when has no else branch, so adding a new NetworkRegistrationInfoParcelData variant fails to
 * compile here and in each accessor below until it gets its own branch. Each branch reads the
 * field from its own variant type.
 */
val NetworkRegistrationInfoParcelData.accessNetworkTechnology: Int
    get() {
        return when (this) {
            is NetworkRegistrationInfoParcelData.V29 -> mAccessNetworkTechnology
            is NetworkRegistrationInfoParcelData.V30 -> mAccessNetworkTechnology
            is NetworkRegistrationInfoParcelData.V31 -> mAccessNetworkTechnology
            is NetworkRegistrationInfoParcelData.V33Variant1 -> mAccessNetworkTechnology
            is NetworkRegistrationInfoParcelData.V34Variant0 -> mAccessNetworkTechnology
            is NetworkRegistrationInfoParcelData.V34Variant1 -> mAccessNetworkTechnology
        }
    }

/**
 * A null list is passed through as stored, not replaced with an empty list, so callers must tell
 * "absent" apart from "no services".
 */
val NetworkRegistrationInfoParcelData.availableServices: List<Int>?
    get() {
        return when (this) {
            is NetworkRegistrationInfoParcelData.V29 -> mAvailableServices
            is NetworkRegistrationInfoParcelData.V30 -> mAvailableServices
            is NetworkRegistrationInfoParcelData.V31 -> mAvailableServices
            is NetworkRegistrationInfoParcelData.V33Variant1 -> mAvailableServices
            is NetworkRegistrationInfoParcelData.V34Variant0 -> mAvailableServices
            is NetworkRegistrationInfoParcelData.V34Variant1 -> mAvailableServices
        }
    }

val NetworkRegistrationInfoParcelData.domain: Int
    get() {
        return when (this) {
            is NetworkRegistrationInfoParcelData.V29 -> mDomain
            is NetworkRegistrationInfoParcelData.V30 -> mDomain
            is NetworkRegistrationInfoParcelData.V31 -> mDomain
            is NetworkRegistrationInfoParcelData.V33Variant1 -> mDomain
            is NetworkRegistrationInfoParcelData.V34Variant0 -> mDomain
            is NetworkRegistrationInfoParcelData.V34Variant1 -> mDomain
        }
    }

val NetworkRegistrationInfoParcelData.emergencyOnly: Boolean
    get() {
        return when (this) {
            is NetworkRegistrationInfoParcelData.V29 -> mEmergencyOnly
            is NetworkRegistrationInfoParcelData.V30 -> mEmergencyOnly
            is NetworkRegistrationInfoParcelData.V31 -> mEmergencyOnly
            is NetworkRegistrationInfoParcelData.V33Variant1 -> mEmergencyOnly
            is NetworkRegistrationInfoParcelData.V34Variant0 -> mEmergencyOnly
            is NetworkRegistrationInfoParcelData.V34Variant1 -> mEmergencyOnly
        }
    }

val NetworkRegistrationInfoParcelData.nrState: Int
    get() {
        return when (this) {
            is NetworkRegistrationInfoParcelData.V29 -> mNrState
            is NetworkRegistrationInfoParcelData.V30 -> mNrState
            is NetworkRegistrationInfoParcelData.V31 -> mNrState
            is NetworkRegistrationInfoParcelData.V33Variant1 -> mNrState
            is NetworkRegistrationInfoParcelData.V34Variant0 -> mNrState
            is NetworkRegistrationInfoParcelData.V34Variant1 -> mNrState
        }
    }

val NetworkRegistrationInfoParcelData.registrationState: Int
    get() {
        return when (this) {
            is NetworkRegistrationInfoParcelData.V29 -> mRegistrationState
            is NetworkRegistrationInfoParcelData.V30 -> mRegistrationState
            is NetworkRegistrationInfoParcelData.V31 -> mRegistrationState
            is NetworkRegistrationInfoParcelData.V33Variant1 -> mRegistrationState
            is NetworkRegistrationInfoParcelData.V34Variant0 -> mRegistrationState
            is NetworkRegistrationInfoParcelData.V34Variant1 -> mRegistrationState
        }
    }

val NetworkRegistrationInfoParcelData.rejectCause: Int
    get() {
        return when (this) {
            is NetworkRegistrationInfoParcelData.V29 -> mRejectCause
            is NetworkRegistrationInfoParcelData.V30 -> mRejectCause
            is NetworkRegistrationInfoParcelData.V31 -> mRejectCause
            is NetworkRegistrationInfoParcelData.V33Variant1 -> mRejectCause
            is NetworkRegistrationInfoParcelData.V34Variant0 -> mRejectCause
            is NetworkRegistrationInfoParcelData.V34Variant1 -> mRejectCause
        }
    }

val NetworkRegistrationInfoParcelData.roamingType: Int
    get() {
        return when (this) {
            is NetworkRegistrationInfoParcelData.V29 -> mRoamingType
            is NetworkRegistrationInfoParcelData.V30 -> mRoamingType
            is NetworkRegistrationInfoParcelData.V31 -> mRoamingType
            is NetworkRegistrationInfoParcelData.V33Variant1 -> mRoamingType
            is NetworkRegistrationInfoParcelData.V34Variant0 -> mRoamingType
            is NetworkRegistrationInfoParcelData.V34Variant1 -> mRoamingType
        }
    }

val NetworkRegistrationInfoParcelData.transportType: Int
    get() {
        return when (this) {
            is NetworkRegistrationInfoParcelData.V29 -> mTransportType
            is NetworkRegistrationInfoParcelData.V30 -> mTransportType
            is NetworkRegistrationInfoParcelData.V31 -> mTransportType
            is NetworkRegistrationInfoParcelData.V33Variant1 -> mTransportType
            is NetworkRegistrationInfoParcelData.V34Variant0 -> mTransportType
            is NetworkRegistrationInfoParcelData.V34Variant1 -> mTransportType
        }
    }

/**
 * Only V29 and V30 carry this flag, nested in mDataSpecificInfo. Null means either the version has
 * no such field or mDataSpecificInfo itself is null. For V31 and later, read
 * isUsingCarrierAggregation instead.
 */
val NetworkRegistrationInfoParcelData.isDataSpecificInfoUsingCarrierAggregation: Boolean?
    get() {
        return when (this) {
            is NetworkRegistrationInfoParcelData.V29 -> mDataSpecificInfo?.mIsUsingCarrierAggregation
            is NetworkRegistrationInfoParcelData.V30 -> mDataSpecificInfo?.mIsUsingCarrierAggregation
            is NetworkRegistrationInfoParcelData.V31,
            is NetworkRegistrationInfoParcelData.V33Variant1,
            is NetworkRegistrationInfoParcelData.V34Variant0,
            is NetworkRegistrationInfoParcelData.V34Variant1 -> null
        }
    }

/**
 * Every other registration state counts as not in service. The separate emergencyOnly flag is not
 * consulted here.
 */
val NetworkRegistrationInfoParcelData.isInService: Boolean
    get() {
        val state = registrationState
        // 1 = registered on home network, 5 = registered while roaming
        return state == 1
                || state == 5
    }

/**
 * Only V34Variant1 has this field. Null means the parcel layout does not record it, which is not
 * the same as false.
 */
val NetworkRegistrationInfoParcelData.isNonTerrestrialNetwork: Boolean?
    get() {
        return when (this) {
            is NetworkRegistrationInfoParcelData.V29,
            is NetworkRegistrationInfoParcelData.V30,
            is NetworkRegistrationInfoParcelData.V31,
            is NetworkRegistrationInfoParcelData.V33Variant1,
            is NetworkRegistrationInfoParcelData.V34Variant0 -> null
            is NetworkRegistrationInfoParcelData.V34Variant1 -> mIsNonTerrestrialNetwork
        }
    }

/**
 * This covers the versions that isDataSpecificInfoUsingCarrierAggregation does not, so together
 * the two read the flag for every variant, e.g. isUsingCarrierAggregation ?:
 * isDataSpecificInfoUsingCarrierAggregation.
 */
val NetworkRegistrationInfoParcelData.isUsingCarrierAggregation: Boolean?
    get() {
        return when (this) {
            is NetworkRegistrationInfoParcelData.V29,
            is NetworkRegistrationInfoParcelData.V30,
            -> null
            is NetworkRegistrationInfoParcelData.V31 -> mIsUsingCarrierAggregation
            is NetworkRegistrationInfoParcelData.V33Variant1 -> mIsUsingCarrierAggregation
            is NetworkRegistrationInfoParcelData.V34Variant0 -> mIsUsingCarrierAggregation
            is NetworkRegistrationInfoParcelData.V34Variant1 -> mIsUsingCarrierAggregation
        }
    }
