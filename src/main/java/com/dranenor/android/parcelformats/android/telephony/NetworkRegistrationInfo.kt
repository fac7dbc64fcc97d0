/*
 * Gives one flat set of read-only views over NetworkRegistrationInfoParcelData, whose subclasses
 * each hold a different parcel layout with its own field names. Each extension property switches
 * on the concrete layout and returns the matching field, or null where that layout has no such
 * field, so callers can read values such as domain or roaming type without knowing which layout
 * was parsed. The layouts fall into two naming groups. V29, V30, V31, V33Variant1, V34Variant0,
 * V34Variant1, V37, their suffixed variants, RegistrationInfoLegacy and RegistrationInfoCurrent
 * use m-prefixed fields. V35, V34, V32, V28, V4 and V1 use plain names, some with a 2 suffix or
 * other spellings. isInService builds on registrationState rather than on the layouts directly,
 * and no state is kept, so each read goes straight to the wrapped object's fields.
 */
package com.dranenor.android.parcelformats.android.telephony

/**
 * Only V28 has no field for this, so it is the one layout that yields null; every other layout
 * returns its own field.
 */
val NetworkRegistrationInfoParcelData.accessNetworkTechnology: Int?
    get() {
        // The when has no else branch, so it compiles only while it names every subclass, and
        // adding a layout forces a new branch here. Inside a branch this is smart-cast, so a plain
        // name such as accessNetworkTechnology resolves to the subclass member, which Kotlin
        // prefers over this extension. If that member were removed or renamed, the name would bind
        // back to this getter and recurse until the stack overflows.
        return when (this) {
            is NetworkRegistrationInfoParcelData.V29 -> mAccessNetworkTechnology
            is NetworkRegistrationInfoParcelData.V30 -> mAccessNetworkTechnology
            is NetworkRegistrationInfoParcelData.V31 -> mAccessNetworkTechnology
            is NetworkRegistrationInfoParcelData.V33Variant1 -> mAccessNetworkTechnology
            is NetworkRegistrationInfoParcelData.V34Variant0 -> mAccessNetworkTechnology
            is NetworkRegistrationInfoParcelData.V34Variant1 -> mAccessNetworkTechnology
            is NetworkRegistrationInfoParcelData.V29Huawei -> mAccessNetworkTechnology
            is NetworkRegistrationInfoParcelData.V30Huawei -> mAccessNetworkTechnology
            is NetworkRegistrationInfoParcelData.V31Huawei -> mAccessNetworkTechnology
            is NetworkRegistrationInfoParcelData.V34Variant1Huawei -> mAccessNetworkTechnology
            is NetworkRegistrationInfoParcelData.V37 -> mAccessNetworkTechnology
            is NetworkRegistrationInfoParcelData.RegistrationInfoLegacy -> mAccessNetworkTechnology
            is NetworkRegistrationInfoParcelData.RegistrationInfoCurrent -> mAccessNetworkTechnology
            is NetworkRegistrationInfoParcelData.V35 -> accessNetworkTechnology
            is NetworkRegistrationInfoParcelData.V34 -> accessNetworkTechnology
            is NetworkRegistrationInfoParcelData.V32 -> accessNetworkTechnology
            is NetworkRegistrationInfoParcelData.V4 -> accessNetworkTechnology
            is NetworkRegistrationInfoParcelData.V1 -> accessNetworkTechnology
            is NetworkRegistrationInfoParcelData.V28 -> null
        }
    }

/**
 * Every layout, V28 included, maps to a field here, so a null result can only come from the stored
 * field itself, not from a layout that lacks it.
 */
val NetworkRegistrationInfoParcelData.availableServices: List<Int>?
    get() {
        // V28 reads availableServices even though it has no access network technology, so which
        // layouts yield null differs from property to property and must be checked per getter.
        return when (this) {
            is NetworkRegistrationInfoParcelData.V29 -> mAvailableServices
            is NetworkRegistrationInfoParcelData.V30 -> mAvailableServices
            is NetworkRegistrationInfoParcelData.V31 -> mAvailableServices
            is NetworkRegistrationInfoParcelData.V33Variant1 -> mAvailableServices
            is NetworkRegistrationInfoParcelData.V34Variant0 -> mAvailableServices
            is NetworkRegistrationInfoParcelData.V34Variant1 -> mAvailableServices
            is NetworkRegistrationInfoParcelData.V29Huawei -> mAvailableServices
            is NetworkRegistrationInfoParcelData.V30Huawei -> mAvailableServices
            is NetworkRegistrationInfoParcelData.V31Huawei -> mAvailableServices
            is NetworkRegistrationInfoParcelData.V34Variant1Huawei -> mAvailableServices
            is NetworkRegistrationInfoParcelData.V37 -> mAvailableServices
            is NetworkRegistrationInfoParcelData.RegistrationInfoLegacy -> mAvailableServices
            is NetworkRegistrationInfoParcelData.RegistrationInfoCurrent -> mAvailableServices
            is NetworkRegistrationInfoParcelData.V35 -> availableServices
            is NetworkRegistrationInfoParcelData.V34 -> availableServices
            is NetworkRegistrationInfoParcelData.V32 -> availableServices
            is NetworkRegistrationInfoParcelData.V28 -> availableServices
            is NetworkRegistrationInfoParcelData.V4 -> availableServices
            is NetworkRegistrationInfoParcelData.V1 -> availableServices
        }
    }

/**
 * Non-null, because every layout carries a domain, so unlike most getters here there is no null
 * fallback; a layout without one would need this type widened to Int?.
 */
val NetworkRegistrationInfoParcelData.domain: Int
    get() {
        // V35, V34 and V32 read domain2 while V28, V4 and V1 read domain. As with
        // accessNetworkTechnology, the unsuffixed domain in those branches binds to the subclass
        // member ahead of this extension.
        return when (this) {
            is NetworkRegistrationInfoParcelData.V29 -> mDomain
            is NetworkRegistrationInfoParcelData.V30 -> mDomain
            is NetworkRegistrationInfoParcelData.V31 -> mDomain
            is NetworkRegistrationInfoParcelData.V33Variant1 -> mDomain
            is NetworkRegistrationInfoParcelData.V34Variant0 -> mDomain
            is NetworkRegistrationInfoParcelData.V34Variant1 -> mDomain
            is NetworkRegistrationInfoParcelData.V29Huawei -> mDomain
            is NetworkRegistrationInfoParcelData.V30Huawei -> mDomain
            is NetworkRegistrationInfoParcelData.V31Huawei -> mDomain
            is NetworkRegistrationInfoParcelData.V34Variant1Huawei -> mDomain
            is NetworkRegistrationInfoParcelData.V37 -> mDomain
            is NetworkRegistrationInfoParcelData.RegistrationInfoLegacy -> mDomain
            is NetworkRegistrationInfoParcelData.RegistrationInfoCurrent -> mDomain
            is NetworkRegistrationInfoParcelData.V35 -> domain2
            is NetworkRegistrationInfoParcelData.V34 -> domain2
            is NetworkRegistrationInfoParcelData.V32 -> domain2
            is NetworkRegistrationInfoParcelData.V28 -> domain
            is NetworkRegistrationInfoParcelData.V4 -> domain
            is NetworkRegistrationInfoParcelData.V1 -> domain
        }
    }

/**
 * Null for V28 and V1, which have no such field, while V4 still carries it. For example, a V4
 * instance returns its emergencyOnly but a V1 instance returns null.
 */
val NetworkRegistrationInfoParcelData.emergencyOnly: Boolean?
    get() {
        return when (this) {
            is NetworkRegistrationInfoParcelData.V29 -> mEmergencyOnly
            is NetworkRegistrationInfoParcelData.V30 -> mEmergencyOnly
            is NetworkRegistrationInfoParcelData.V31 -> mEmergencyOnly
            is NetworkRegistrationInfoParcelData.V33Variant1 -> mEmergencyOnly
            is NetworkRegistrationInfoParcelData.V34Variant0 -> mEmergencyOnly
            is NetworkRegistrationInfoParcelData.V34Variant1 -> mEmergencyOnly
            is NetworkRegistrationInfoParcelData.V29Huawei -> mEmergencyOnly
            is NetworkRegistrationInfoParcelData.V30Huawei -> mEmergencyOnly
            is NetworkRegistrationInfoParcelData.V31Huawei -> mEmergencyOnly
            is NetworkRegistrationInfoParcelData.V34Variant1Huawei -> mEmergencyOnly
            is NetworkRegistrationInfoParcelData.V37 -> mEmergencyOnly
            is NetworkRegistrationInfoParcelData.RegistrationInfoLegacy -> mEmergencyOnly
            is NetworkRegistrationInfoParcelData.RegistrationInfoCurrent -> mEmergencyOnly
            is NetworkRegistrationInfoParcelData.V35 -> emergencyOnly
            is NetworkRegistrationInfoParcelData.V34 -> emergencyOnly
            is NetworkRegistrationInfoParcelData.V32 -> emergencyOnly
            is NetworkRegistrationInfoParcelData.V4 -> emergencyOnly
            is NetworkRegistrationInfoParcelData.V28,
            is NetworkRegistrationInfoParcelData.V1 -> null
        }
    }

/**
 * Only the m-prefixed layouts plus V35 and V34 hold this value, and V32, V28, V4 and V1 return
 * null. Null here means the layout has no such field, not a state value.
 */
val NetworkRegistrationInfoParcelData.nrState: Int?
    get() {
        // V35 and V34 read nrState2, following the same 2-suffixed naming as domain2 and
        // transportType2.
        return when (this) {
            is NetworkRegistrationInfoParcelData.V29 -> mNrState
            is NetworkRegistrationInfoParcelData.V30 -> mNrState
            is NetworkRegistrationInfoParcelData.V31 -> mNrState
            is NetworkRegistrationInfoParcelData.V33Variant1 -> mNrState
            is NetworkRegistrationInfoParcelData.V34Variant0 -> mNrState
            is NetworkRegistrationInfoParcelData.V34Variant1 -> mNrState
            is NetworkRegistrationInfoParcelData.V29Huawei -> mNrState
            is NetworkRegistrationInfoParcelData.V30Huawei -> mNrState
            is NetworkRegistrationInfoParcelData.V31Huawei -> mNrState
            is NetworkRegistrationInfoParcelData.V34Variant1Huawei -> mNrState
            is NetworkRegistrationInfoParcelData.V37 -> mNrState
            is NetworkRegistrationInfoParcelData.RegistrationInfoLegacy -> mNrState
            is NetworkRegistrationInfoParcelData.RegistrationInfoCurrent -> mNrState
            is NetworkRegistrationInfoParcelData.V35 -> nrState2
            is NetworkRegistrationInfoParcelData.V34 -> nrState2
            is NetworkRegistrationInfoParcelData.V32,
            is NetworkRegistrationInfoParcelData.V28,
            is NetworkRegistrationInfoParcelData.V4,
            is NetworkRegistrationInfoParcelData.V1 -> null
        }
    }

/**
 * V28 is the only layout with no registration state and yields null. isInService reads
 * registrationState, and for V28 that null matches neither 1 nor 5.
 */
val NetworkRegistrationInfoParcelData.registrationState: Int?
    get() {
        // V4 and V1 spell their field registerationState, so a search for registrationState alone
        // misses those two layouts.
        return when (this) {
            is NetworkRegistrationInfoParcelData.V29 -> mRegistrationState
            is NetworkRegistrationInfoParcelData.V30 -> mRegistrationState
            is NetworkRegistrationInfoParcelData.V31 -> mRegistrationState
            is NetworkRegistrationInfoParcelData.V33Variant1 -> mRegistrationState
            is NetworkRegistrationInfoParcelData.V34Variant0 -> mRegistrationState
            is NetworkRegistrationInfoParcelData.V34Variant1 -> mRegistrationState
            is NetworkRegistrationInfoParcelData.V29Huawei -> mRegistrationState
            is NetworkRegistrationInfoParcelData.V30Huawei -> mRegistrationState
            is NetworkRegistrationInfoParcelData.V31Huawei -> mRegistrationState
            is NetworkRegistrationInfoParcelData.V34Variant1Huawei -> mRegistrationState
            is NetworkRegistrationInfoParcelData.V37 -> mRegistrationState
            is NetworkRegistrationInfoParcelData.RegistrationInfoLegacy -> mRegistrationState
            is NetworkRegistrationInfoParcelData.RegistrationInfoCurrent -> mRegistrationState
            is NetworkRegistrationInfoParcelData.V35 -> registrationState
            is NetworkRegistrationInfoParcelData.V34 -> registrationState
            is NetworkRegistrationInfoParcelData.V32 -> registrationState
            is NetworkRegistrationInfoParcelData.V4 -> registerationState
            is NetworkRegistrationInfoParcelData.V1 -> registerationState
            is NetworkRegistrationInfoParcelData.V28 -> null
        }
    }

/**
 * Null only for V28. For V1 the value comes from regisrationDeniedCause rather than a field named
 * rejectCause, so a V1 whose regisrationDeniedCause is 10 reports rejectCause 10.
 */
val NetworkRegistrationInfoParcelData.rejectCause: Int?
    get() {
        return when (this) {
            is NetworkRegistrationInfoParcelData.V29 -> mRejectCause
            is NetworkRegistrationInfoParcelData.V30 -> mRejectCause
            is NetworkRegistrationInfoParcelData.V31 -> mRejectCause
            is NetworkRegistrationInfoParcelData.V33Variant1 -> mRejectCause
            is NetworkRegistrationInfoParcelData.V34Variant0 -> mRejectCause
            is NetworkRegistrationInfoParcelData.V34Variant1 -> mRejectCause
            is NetworkRegistrationInfoParcelData.V29Huawei -> mRejectCause
            is NetworkRegistrationInfoParcelData.V30Huawei -> mRejectCause
            is NetworkRegistrationInfoParcelData.V31Huawei -> mRejectCause
            is NetworkRegistrationInfoParcelData.V34Variant1Huawei -> mRejectCause
            is NetworkRegistrationInfoParcelData.V37 -> mRejectCause
            is NetworkRegistrationInfoParcelData.RegistrationInfoLegacy -> mRejectCause
            is NetworkRegistrationInfoParcelData.RegistrationInfoCurrent -> mRejectCause
            is NetworkRegistrationInfoParcelData.V35 -> rejectCause
            is NetworkRegistrationInfoParcelData.V34 -> rejectCause
            is NetworkRegistrationInfoParcelData.V32 -> rejectCause
            is NetworkRegistrationInfoParcelData.V4 -> rejectCause
            is NetworkRegistrationInfoParcelData.V1 -> regisrationDeniedCause
            is NetworkRegistrationInfoParcelData.V28 -> null
        }
    }

/**
 * Same null set as emergencyOnly: V28 and V1 return null, while V4 and every other layout read
 * their own roamingType field.
 */
val NetworkRegistrationInfoParcelData.roamingType: Int?
    get() {
        return when (this) {
            is NetworkRegistrationInfoParcelData.V29 -> mRoamingType
            is NetworkRegistrationInfoParcelData.V30 -> mRoamingType
            is NetworkRegistrationInfoParcelData.V31 -> mRoamingType
            is NetworkRegistrationInfoParcelData.V33Variant1 -> mRoamingType
            is NetworkRegistrationInfoParcelData.V34Variant0 -> mRoamingType
            is NetworkRegistrationInfoParcelData.V34Variant1 -> mRoamingType
            is NetworkRegistrationInfoParcelData.V29Huawei -> mRoamingType
            is NetworkRegistrationInfoParcelData.V30Huawei -> mRoamingType
            is NetworkRegistrationInfoParcelData.V31Huawei -> mRoamingType
            is NetworkRegistrationInfoParcelData.V34Variant1Huawei -> mRoamingType
            is NetworkRegistrationInfoParcelData.V37 -> mRoamingType
            is NetworkRegistrationInfoParcelData.RegistrationInfoLegacy -> mRoamingType
            is NetworkRegistrationInfoParcelData.RegistrationInfoCurrent -> mRoamingType
            is NetworkRegistrationInfoParcelData.V35 -> roamingType
            is NetworkRegistrationInfoParcelData.V34 -> roamingType
            is NetworkRegistrationInfoParcelData.V32 -> roamingType
            is NetworkRegistrationInfoParcelData.V4 -> roamingType
            is NetworkRegistrationInfoParcelData.V28,
            is NetworkRegistrationInfoParcelData.V1 -> null
        }
    }

/**
 * Non-null like domain and split the same way: V35, V34 and V32 read transportType2, V28, V4 and
 * V1 read transportType, and the rest read mTransportType.
 */
val NetworkRegistrationInfoParcelData.transportType: Int
    get() {
        // The unsuffixed transportType in the V28, V4 and V1 branches is the smart-cast subclass
        // member, not this extension, so those branches do not call back into this getter.
        return when (this) {
            is NetworkRegistrationInfoParcelData.V29 -> mTransportType
            is NetworkRegistrationInfoParcelData.V30 -> mTransportType
            is NetworkRegistrationInfoParcelData.V31 -> mTransportType
            is NetworkRegistrationInfoParcelData.V33Variant1 -> mTransportType
            is NetworkRegistrationInfoParcelData.V34Variant0 -> mTransportType
            is NetworkRegistrationInfoParcelData.V34Variant1 -> mTransportType
            is NetworkRegistrationInfoParcelData.V29Huawei -> mTransportType
            is NetworkRegistrationInfoParcelData.V30Huawei -> mTransportType
            is NetworkRegistrationInfoParcelData.V31Huawei -> mTransportType
            is NetworkRegistrationInfoParcelData.V34Variant1Huawei -> mTransportType
            is NetworkRegistrationInfoParcelData.V37 -> mTransportType
            is NetworkRegistrationInfoParcelData.RegistrationInfoLegacy -> mTransportType
            is NetworkRegistrationInfoParcelData.RegistrationInfoCurrent -> mTransportType
            is NetworkRegistrationInfoParcelData.V35 -> transportType2
            is NetworkRegistrationInfoParcelData.V34 -> transportType2
            is NetworkRegistrationInfoParcelData.V32 -> transportType2
            is NetworkRegistrationInfoParcelData.V28 -> transportType
            is NetworkRegistrationInfoParcelData.V4 -> transportType
            is NetworkRegistrationInfoParcelData.V1 -> transportType
        }
    }

/**
 * Reads carrier aggregation from the nested mDataSpecificInfo, which only V29, V30 and their
 * suffixed variants carry, and the ?. makes the result null when that nested object is null. Its
 * non-null layouts never overlap those of isUsingCarrierAggregation, which returns null for all
 * four of them.
 */
val NetworkRegistrationInfoParcelData.isDataSpecificInfoUsingCarrierAggregation: Boolean?
    get() {
        // For V31 and the other m-prefixed layouts the flag is a top-level field read by
        // isUsingCarrierAggregation instead, so all of them fall to null here.
        return when (this) {
            is NetworkRegistrationInfoParcelData.V29 -> mDataSpecificInfo?.mIsUsingCarrierAggregation
            is NetworkRegistrationInfoParcelData.V30 -> mDataSpecificInfo?.mIsUsingCarrierAggregation
            is NetworkRegistrationInfoParcelData.V31,
            is NetworkRegistrationInfoParcelData.V33Variant1,
            is NetworkRegistrationInfoParcelData.V34Variant0,
            is NetworkRegistrationInfoParcelData.V34Variant1 -> null
            is NetworkRegistrationInfoParcelData.V29Huawei -> mDataSpecificInfo?.mIsUsingCarrierAggregation
            is NetworkRegistrationInfoParcelData.V30Huawei -> mDataSpecificInfo?.mIsUsingCarrierAggregation
            is NetworkRegistrationInfoParcelData.V31Huawei,
            is NetworkRegistrationInfoParcelData.V34Variant1Huawei,
            is NetworkRegistrationInfoParcelData.V37,
            is NetworkRegistrationInfoParcelData.RegistrationInfoLegacy,
            is NetworkRegistrationInfoParcelData.RegistrationInfoCurrent,
            is NetworkRegistrationInfoParcelData.V35,
            is NetworkRegistrationInfoParcelData.V34,
            is NetworkRegistrationInfoParcelData.V32,
            is NetworkRegistrationInfoParcelData.V28,
            is NetworkRegistrationInfoParcelData.V4,
            is NetworkRegistrationInfoParcelData.V1 -> null
        }
    }

/**
 * Returns false rather than null for layouts without a registration state, so a V28 instance,
 * whose registrationState is null, is never reported as in service.
 */
val NetworkRegistrationInfoParcelData.isInService: Boolean
    get() {
        // The state is read once into a local, so both comparisons see the same value and the when
        // in registrationState runs only once.
        val state = registrationState
        // 1 = registered on home network, 5 = registered while roaming
        return state == 1
                || state == 5
    }

/**
 * Only six layouts report a value: V34Variant1, its suffixed variant, V37, RegistrationInfoLegacy,
 * RegistrationInfoCurrent and V35. V34Variant0, V34 and every other layout give null.
 */
val NetworkRegistrationInfoParcelData.isNonTerrestrialNetwork: Boolean?
    get() {
        // V35 reads nonTerrestrialNetwork, without the is prefix used by the m-prefixed field.
        return when (this) {
            is NetworkRegistrationInfoParcelData.V29,
            is NetworkRegistrationInfoParcelData.V30,
            is NetworkRegistrationInfoParcelData.V31,
            is NetworkRegistrationInfoParcelData.V33Variant1,
            is NetworkRegistrationInfoParcelData.V34Variant0 -> null
            is NetworkRegistrationInfoParcelData.V34Variant1 -> mIsNonTerrestrialNetwork
            is NetworkRegistrationInfoParcelData.V34Variant1Huawei -> mIsNonTerrestrialNetwork
            is NetworkRegistrationInfoParcelData.V37 -> mIsNonTerrestrialNetwork
            is NetworkRegistrationInfoParcelData.RegistrationInfoLegacy -> mIsNonTerrestrialNetwork
            is NetworkRegistrationInfoParcelData.RegistrationInfoCurrent -> mIsNonTerrestrialNetwork
            is NetworkRegistrationInfoParcelData.V35 -> nonTerrestrialNetwork
            is NetworkRegistrationInfoParcelData.V29Huawei,
            is NetworkRegistrationInfoParcelData.V30Huawei,
            is NetworkRegistrationInfoParcelData.V31Huawei,
            is NetworkRegistrationInfoParcelData.V34,
            is NetworkRegistrationInfoParcelData.V32,
            is NetworkRegistrationInfoParcelData.V28,
            is NetworkRegistrationInfoParcelData.V4,
            is NetworkRegistrationInfoParcelData.V1 -> null
        }
    }

/**
 * Reads the top-level flag held by V31, V33Variant1, both V34Variant layouts, V37,
 * RegistrationInfoLegacy, RegistrationInfoCurrent and the suffixed V31 and V34Variant1, plus V35
 * and V34 through usingCarrierAggregation. V29, V30, their suffixed variants, V32, V28, V4 and V1
 * give null. For V29 and V30 data the flag is read through
 * isDataSpecificInfoUsingCarrierAggregation.
 */
val NetworkRegistrationInfoParcelData.isUsingCarrierAggregation: Boolean?
    get() {
        // The trailing comma before -> in the first branch is allowed in Kotlin when conditions
        // and does not add another case.
        return when (this) {
            is NetworkRegistrationInfoParcelData.V29,
            is NetworkRegistrationInfoParcelData.V30,
            -> null
            is NetworkRegistrationInfoParcelData.V31 -> mIsUsingCarrierAggregation
            is NetworkRegistrationInfoParcelData.V33Variant1 -> mIsUsingCarrierAggregation
            is NetworkRegistrationInfoParcelData.V34Variant0 -> mIsUsingCarrierAggregation
            is NetworkRegistrationInfoParcelData.V34Variant1 -> mIsUsingCarrierAggregation
            is NetworkRegistrationInfoParcelData.V31Huawei -> mIsUsingCarrierAggregation
            is NetworkRegistrationInfoParcelData.V34Variant1Huawei -> mIsUsingCarrierAggregation
            is NetworkRegistrationInfoParcelData.V37 -> mIsUsingCarrierAggregation
            is NetworkRegistrationInfoParcelData.RegistrationInfoLegacy -> mIsUsingCarrierAggregation
            is NetworkRegistrationInfoParcelData.RegistrationInfoCurrent -> mIsUsingCarrierAggregation
            is NetworkRegistrationInfoParcelData.V35 -> usingCarrierAggregation
            is NetworkRegistrationInfoParcelData.V34 -> usingCarrierAggregation
            is NetworkRegistrationInfoParcelData.V29Huawei,
            is NetworkRegistrationInfoParcelData.V30Huawei,
            is NetworkRegistrationInfoParcelData.V32,
            is NetworkRegistrationInfoParcelData.V28,
            is NetworkRegistrationInfoParcelData.V4,
            is NetworkRegistrationInfoParcelData.V1 -> null
        }
    }

/**
 * The satellite technology, which only the layouts that carry it (V35, V37 and
 * RegistrationInfoCurrent) hold; every other layout gives null.
 */
val NetworkRegistrationInfoParcelData.satelliteTechnology: Int?
    get() {
        // Unlike every other getter here, this when ends in else. A new layout that holds a
        // satellite technology field therefore returns null until it is named here, and the
        // compiler does not flag the omission.
        return when (this) {
            is NetworkRegistrationInfoParcelData.V37 -> mSatelliteTech
            is NetworkRegistrationInfoParcelData.RegistrationInfoCurrent -> mSatelliteTech
            is NetworkRegistrationInfoParcelData.V35 -> satelliteTech
            else -> null
        }
    }
