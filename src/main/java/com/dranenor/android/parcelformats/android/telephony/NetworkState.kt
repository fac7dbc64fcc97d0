/*
 * Exposes each logical field of a network registration parcel as one extension property, so
 * callers read the same name whatever variant they hold. Each getter smart-casts the receiver to a
 * listed variant and reads that variant's own member, which may be the plain name or an m-prefixed
 * one. Fields that a variant does not carry come back as null. The Huawei-only NSA state and
 * config radio tech, carrier aggregation from V31 on, the non-terrestrial flag from V34Variant1,
 * and satellite technology on V37 all follow this rule. Any unlisted variant reaches the else
 * branch, which reads the unsuffixed property on the base type. isInService is built on
 * registrationState2, so it inherits that getter's mapping.
 */
package com.dranenor.android.parcelformats.android.telephony

/**
 * Each getter in this file maps one logical field onto whatever the variant calls it, so callers
 * never branch on the variant. The when has no else branch, which compiles only because every
 * subclass is listed, so a new variant breaks every getter here until it is mapped. A branch with
 * the same name as the extension, such as this.registrationState, reads the variant's own member,
 * because members take precedence over extensions. If a variant had no such member, the same line
 * would call this getter again and recurse until the stack overflows.
 *
 * The older generation of the accessors in NetworkRegistrationInfo.kt: the names both hold take
 * the suffix 2 here, and the variants added after this file read through the built accessor (else).
 */
val NetworkRegistrationInfoParcelData.registrationState2: Int?
  get() =
      when (this) {
        is NetworkRegistrationInfoParcelData.V29 -> this.registrationState
        is NetworkRegistrationInfoParcelData.V29Huawei -> this.registrationState
        is NetworkRegistrationInfoParcelData.V30 -> this.registrationState
        is NetworkRegistrationInfoParcelData.V30Huawei -> this.registrationState
        is NetworkRegistrationInfoParcelData.V31 -> this.registrationState
        is NetworkRegistrationInfoParcelData.V31Huawei -> this.registrationState
        is NetworkRegistrationInfoParcelData.V33Variant1 -> this.registrationState
        is NetworkRegistrationInfoParcelData.V34Variant0 -> this.registrationState
        is NetworkRegistrationInfoParcelData.V34Variant1 -> this.registrationState
        is NetworkRegistrationInfoParcelData.V34Variant1Huawei -> this.mRegistrationState
        is NetworkRegistrationInfoParcelData.V37 -> this.mRegistrationState
        else -> this.registrationState
      }

/**
 * The plain accessNetworkTechnology is read on V29, V29Huawei, V30 and V31. The m-prefixed member
 * is read on V30Huawei, V31Huawei and every listed variant from V33Variant1 on. The Int? return
 * type lets a null member pass straight through to the caller.
 */
val NetworkRegistrationInfoParcelData.accessNetworkTechnology2: Int?
  get() =
      when (this) {
        is NetworkRegistrationInfoParcelData.V29 -> this.accessNetworkTechnology
        is NetworkRegistrationInfoParcelData.V29Huawei -> this.accessNetworkTechnology
        is NetworkRegistrationInfoParcelData.V30 -> this.accessNetworkTechnology
        is NetworkRegistrationInfoParcelData.V30Huawei -> this.mAccessNetworkTechnology
        is NetworkRegistrationInfoParcelData.V31 -> this.accessNetworkTechnology
        is NetworkRegistrationInfoParcelData.V31Huawei -> this.mAccessNetworkTechnology
        is NetworkRegistrationInfoParcelData.V33Variant1 -> this.mAccessNetworkTechnology
        is NetworkRegistrationInfoParcelData.V34Variant0 -> this.mAccessNetworkTechnology
        is NetworkRegistrationInfoParcelData.V34Variant1 -> this.mAccessNetworkTechnology
        is NetworkRegistrationInfoParcelData.V34Variant1Huawei -> this.mAccessNetworkTechnology
        is NetworkRegistrationInfoParcelData.V37 -> this.mAccessNetworkTechnology
        else -> this.accessNetworkTechnology
      }

/**
 * The plain roamingType is read on every listed variant up to V31, V30Huawei included. From
 * V31Huawei on, each listed variant reads mRoamingType instead. When adding a variant, check which
 * of the two names it declares, because the split does not follow the Huawei suffix.
 */
val NetworkRegistrationInfoParcelData.roamingType2: Int?
  get() =
      when (this) {
        is NetworkRegistrationInfoParcelData.V29 -> this.roamingType
        is NetworkRegistrationInfoParcelData.V29Huawei -> this.roamingType
        is NetworkRegistrationInfoParcelData.V30 -> this.roamingType
        is NetworkRegistrationInfoParcelData.V30Huawei -> this.roamingType
        is NetworkRegistrationInfoParcelData.V31 -> this.roamingType
        is NetworkRegistrationInfoParcelData.V31Huawei -> this.mRoamingType
        is NetworkRegistrationInfoParcelData.V33Variant1 -> this.mRoamingType
        is NetworkRegistrationInfoParcelData.V34Variant0 -> this.mRoamingType
        is NetworkRegistrationInfoParcelData.V34Variant1 -> this.mRoamingType
        is NetworkRegistrationInfoParcelData.V34Variant1Huawei -> this.mRoamingType
        is NetworkRegistrationInfoParcelData.V37 -> this.mRoamingType
        else -> this.roamingType
      }

/**
 * Here the names follow no version order. The plain rejectCause is read on V29, V30, V30Huawei,
 * V33Variant1 and V34Variant0. mRejectCause is read on V29Huawei, V31, V31Huawei, V34Variant1,
 * V34Variant1Huawei and V37. Copying the branch of a neighbouring version is not a safe guide.
 */
val NetworkRegistrationInfoParcelData.rejectCause2: Int?
  get() =
      when (this) {
        is NetworkRegistrationInfoParcelData.V29 -> this.rejectCause
        is NetworkRegistrationInfoParcelData.V29Huawei -> this.mRejectCause
        is NetworkRegistrationInfoParcelData.V30 -> this.rejectCause
        is NetworkRegistrationInfoParcelData.V30Huawei -> this.rejectCause
        is NetworkRegistrationInfoParcelData.V31 -> this.mRejectCause
        is NetworkRegistrationInfoParcelData.V31Huawei -> this.mRejectCause
        is NetworkRegistrationInfoParcelData.V33Variant1 -> this.rejectCause
        is NetworkRegistrationInfoParcelData.V34Variant0 -> this.rejectCause
        is NetworkRegistrationInfoParcelData.V34Variant1 -> this.mRejectCause
        is NetworkRegistrationInfoParcelData.V34Variant1Huawei -> this.mRejectCause
        is NetworkRegistrationInfoParcelData.V37 -> this.mRejectCause
        else -> this.rejectCause
      }

/**
 * Only V29 reads the plain availableServices. Every other listed variant reads mAvailableServices.
 * The result is the list held by the variant, typed List<Int>?, so callers must handle null before
 * iterating.
 */
val NetworkRegistrationInfoParcelData.availableServices2: List<Int>?
  get() =
      when (this) {
        is NetworkRegistrationInfoParcelData.V29 -> this.availableServices
        is NetworkRegistrationInfoParcelData.V29Huawei -> this.mAvailableServices
        is NetworkRegistrationInfoParcelData.V30 -> this.mAvailableServices
        is NetworkRegistrationInfoParcelData.V30Huawei -> this.mAvailableServices
        is NetworkRegistrationInfoParcelData.V31 -> this.mAvailableServices
        is NetworkRegistrationInfoParcelData.V31Huawei -> this.mAvailableServices
        is NetworkRegistrationInfoParcelData.V33Variant1 -> this.mAvailableServices
        is NetworkRegistrationInfoParcelData.V34Variant0 -> this.mAvailableServices
        is NetworkRegistrationInfoParcelData.V34Variant1 -> this.mAvailableServices
        is NetworkRegistrationInfoParcelData.V34Variant1Huawei -> this.mAvailableServices
        is NetworkRegistrationInfoParcelData.V37 -> this.mAvailableServices
        else -> this.availableServices
      }

/**
 * The plain emergencyOnly is read on V29 and V30 only. All other listed variants, the Huawei ones
 * included, read mEmergencyOnly. The Boolean? result keeps a null member distinct from false.
 */
val NetworkRegistrationInfoParcelData.emergencyOnly2: Boolean?
  get() =
      when (this) {
        is NetworkRegistrationInfoParcelData.V29 -> this.emergencyOnly
        is NetworkRegistrationInfoParcelData.V29Huawei -> this.mEmergencyOnly
        is NetworkRegistrationInfoParcelData.V30 -> this.emergencyOnly
        is NetworkRegistrationInfoParcelData.V30Huawei -> this.mEmergencyOnly
        is NetworkRegistrationInfoParcelData.V31 -> this.mEmergencyOnly
        is NetworkRegistrationInfoParcelData.V31Huawei -> this.mEmergencyOnly
        is NetworkRegistrationInfoParcelData.V33Variant1 -> this.mEmergencyOnly
        is NetworkRegistrationInfoParcelData.V34Variant0 -> this.mEmergencyOnly
        is NetworkRegistrationInfoParcelData.V34Variant1 -> this.mEmergencyOnly
        is NetworkRegistrationInfoParcelData.V34Variant1Huawei -> this.mEmergencyOnly
        is NetworkRegistrationInfoParcelData.V37 -> this.mEmergencyOnly
        else -> this.emergencyOnly
      }

/**
 * The return type is a non-null Int, so each branch must produce a non-null Int or this getter
 * stops compiling. Only V34Variant1Huawei reads mTransportType. Every other listed variant reads
 * transportType.
 */
val NetworkRegistrationInfoParcelData.transportType2: Int
  get() =
      when (this) {
        is NetworkRegistrationInfoParcelData.V29 -> this.transportType
        is NetworkRegistrationInfoParcelData.V29Huawei -> this.transportType
        is NetworkRegistrationInfoParcelData.V30 -> this.transportType
        is NetworkRegistrationInfoParcelData.V30Huawei -> this.transportType
        is NetworkRegistrationInfoParcelData.V31 -> this.transportType
        is NetworkRegistrationInfoParcelData.V31Huawei -> this.transportType
        is NetworkRegistrationInfoParcelData.V33Variant1 -> this.transportType
        is NetworkRegistrationInfoParcelData.V34Variant0 -> this.transportType
        is NetworkRegistrationInfoParcelData.V34Variant1 -> this.transportType
        is NetworkRegistrationInfoParcelData.V34Variant1Huawei -> this.mTransportType
        is NetworkRegistrationInfoParcelData.V37 -> this.transportType
        else -> this.transportType
      }

/**
 * Like transportType2, the result is a non-null Int, and every branch must supply one. mDomain is
 * read on V29Huawei, V31Huawei, V33Variant1 and V34Variant1Huawei. The plain domain is read
 * everywhere else.
 */
val NetworkRegistrationInfoParcelData.domain2: Int
  get() =
      when (this) {
        is NetworkRegistrationInfoParcelData.V29 -> this.domain
        is NetworkRegistrationInfoParcelData.V29Huawei -> this.mDomain
        is NetworkRegistrationInfoParcelData.V30 -> this.domain
        is NetworkRegistrationInfoParcelData.V30Huawei -> this.domain
        is NetworkRegistrationInfoParcelData.V31 -> this.domain
        is NetworkRegistrationInfoParcelData.V31Huawei -> this.mDomain
        is NetworkRegistrationInfoParcelData.V33Variant1 -> this.mDomain
        is NetworkRegistrationInfoParcelData.V34Variant0 -> this.domain
        is NetworkRegistrationInfoParcelData.V34Variant1 -> this.domain
        is NetworkRegistrationInfoParcelData.V34Variant1Huawei -> this.mDomain
        is NetworkRegistrationInfoParcelData.V37 -> this.domain
        else -> this.domain
      }

/**
 * Every branch has the same text, but each is compiled against the subclass it smart-casts to, so
 * each reads that subclass's own nrState member. The else branch reads the base-type property
 * instead. Renaming the member in one variant means changing only that branch.
 */
val NetworkRegistrationInfoParcelData.nrState2: Int?
  get() =
      when (this) {
        is NetworkRegistrationInfoParcelData.V29 -> this.nrState
        is NetworkRegistrationInfoParcelData.V29Huawei -> this.nrState
        is NetworkRegistrationInfoParcelData.V30 -> this.nrState
        is NetworkRegistrationInfoParcelData.V30Huawei -> this.nrState
        is NetworkRegistrationInfoParcelData.V31 -> this.nrState
        is NetworkRegistrationInfoParcelData.V31Huawei -> this.nrState
        is NetworkRegistrationInfoParcelData.V33Variant1 -> this.nrState
        is NetworkRegistrationInfoParcelData.V34Variant0 -> this.nrState
        is NetworkRegistrationInfoParcelData.V34Variant1 -> this.nrState
        is NetworkRegistrationInfoParcelData.V34Variant1Huawei -> this.nrState
        is NetworkRegistrationInfoParcelData.V37 -> this.nrState
        else -> this.nrState
      }

/**
 * This getter returns non-null only for the four Huawei variants: V29Huawei, V30Huawei, V31Huawei
 * and V34Variant1Huawei, each read from mNsaState. Every other listed variant and the else branch
 * return null. A null result here therefore does not mean the state was absent in a Huawei parcel.
 */
val NetworkRegistrationInfoParcelData.huaweiNsaState: Int?
  get() =
      when (this) {
        is NetworkRegistrationInfoParcelData.V29 -> null
        is NetworkRegistrationInfoParcelData.V29Huawei -> this.mNsaState
        is NetworkRegistrationInfoParcelData.V30 -> null
        is NetworkRegistrationInfoParcelData.V30Huawei -> this.mNsaState
        is NetworkRegistrationInfoParcelData.V31 -> null
        is NetworkRegistrationInfoParcelData.V31Huawei -> this.mNsaState
        is NetworkRegistrationInfoParcelData.V33Variant1 -> null
        is NetworkRegistrationInfoParcelData.V34Variant0 -> null
        is NetworkRegistrationInfoParcelData.V34Variant1 -> null
        is NetworkRegistrationInfoParcelData.V34Variant1Huawei -> this.mNsaState
        is NetworkRegistrationInfoParcelData.V37 -> null
        else -> null
      }

/**
 * The variant set matches huaweiNsaState: only the four Huawei variants read mConfigRadioTech, and
 * every other case, else included, yields null. As with huaweiNsaState, the name carries no 2
 * suffix.
 */
val NetworkRegistrationInfoParcelData.huaweiConfigRadioTech: Int?
  get() =
      when (this) {
        is NetworkRegistrationInfoParcelData.V29 -> null
        is NetworkRegistrationInfoParcelData.V29Huawei -> this.mConfigRadioTech
        is NetworkRegistrationInfoParcelData.V30 -> null
        is NetworkRegistrationInfoParcelData.V30Huawei -> this.mConfigRadioTech
        is NetworkRegistrationInfoParcelData.V31 -> null
        is NetworkRegistrationInfoParcelData.V31Huawei -> this.mConfigRadioTech
        is NetworkRegistrationInfoParcelData.V33Variant1 -> null
        is NetworkRegistrationInfoParcelData.V34Variant0 -> null
        is NetworkRegistrationInfoParcelData.V34Variant1 -> null
        is NetworkRegistrationInfoParcelData.V34Variant1Huawei -> this.mConfigRadioTech
        is NetworkRegistrationInfoParcelData.V37 -> null
        else -> null
      }

/**
 * The four variants before V31 return null here; they carry the flag inside mDataSpecificInfo,
 * which isDataSpecificInfoUsingCarrierAggregation2 reads instead. From V31 on, the flag is read
 * directly, as the plain name on V31, V33Variant1, V34Variant0 and V37, and as
 * mIsUsingCarrierAggregation on the others.
 */
val NetworkRegistrationInfoParcelData.isUsingCarrierAggregation2: Boolean?
  get() =
      when (this) {
        is NetworkRegistrationInfoParcelData.V29 -> null
        is NetworkRegistrationInfoParcelData.V29Huawei -> null
        is NetworkRegistrationInfoParcelData.V30 -> null
        is NetworkRegistrationInfoParcelData.V30Huawei -> null
        is NetworkRegistrationInfoParcelData.V31 -> this.isUsingCarrierAggregation
        is NetworkRegistrationInfoParcelData.V31Huawei -> this.mIsUsingCarrierAggregation
        is NetworkRegistrationInfoParcelData.V33Variant1 -> this.isUsingCarrierAggregation
        is NetworkRegistrationInfoParcelData.V34Variant0 -> this.isUsingCarrierAggregation
        is NetworkRegistrationInfoParcelData.V34Variant1 -> this.mIsUsingCarrierAggregation
        is NetworkRegistrationInfoParcelData.V34Variant1Huawei -> this.mIsUsingCarrierAggregation
        is NetworkRegistrationInfoParcelData.V37 -> this.isUsingCarrierAggregation
        else -> this.isUsingCarrierAggregation
      }

/**
 * Eight listed variants, V29 through V34Variant0, return null. Only V34Variant1, V34Variant1Huawei
 * and V37 read a member, and so does the else branch. A null therefore often means the variant has
 * no such field, not that the network is terrestrial.
 */
val NetworkRegistrationInfoParcelData.isNonTerrestrialNetwork2: Boolean?
  get() =
      when (this) {
        is NetworkRegistrationInfoParcelData.V29 -> null
        is NetworkRegistrationInfoParcelData.V29Huawei -> null
        is NetworkRegistrationInfoParcelData.V30 -> null
        is NetworkRegistrationInfoParcelData.V30Huawei -> null
        is NetworkRegistrationInfoParcelData.V31 -> null
        is NetworkRegistrationInfoParcelData.V31Huawei -> null
        is NetworkRegistrationInfoParcelData.V33Variant1 -> null
        is NetworkRegistrationInfoParcelData.V34Variant0 -> null
        is NetworkRegistrationInfoParcelData.V34Variant1 -> this.isNonTerrestrialNetwork
        is NetworkRegistrationInfoParcelData.V34Variant1Huawei -> this.mIsNonTerrestrialNetwork
        is NetworkRegistrationInfoParcelData.V37 -> this.isNonTerrestrialNetwork
        else -> this.isNonTerrestrialNetwork
      }

/**
 * This getter covers the complement of isUsingCarrierAggregation2. Each listed variant has a field
 * read by at most one of the two getters. For V29 through V30Huawei, the flag is reached through
 * mDataSpecificInfo with a safe call. For example, a V30 whose mDataSpecificInfo is null yields
 * null rather than throwing. From V31 on, each listed variant returns null.
 */
val NetworkRegistrationInfoParcelData.isDataSpecificInfoUsingCarrierAggregation2: Boolean?
  get() =
      when (this) {
        is NetworkRegistrationInfoParcelData.V29 ->
            this.mDataSpecificInfo?.mIsUsingCarrierAggregation
        is NetworkRegistrationInfoParcelData.V29Huawei ->
            this.mDataSpecificInfo?.mIsUsingCarrierAggregation
        is NetworkRegistrationInfoParcelData.V30 ->
            this.mDataSpecificInfo?.mIsUsingCarrierAggregation
        is NetworkRegistrationInfoParcelData.V30Huawei ->
            this.mDataSpecificInfo?.mIsUsingCarrierAggregation
        is NetworkRegistrationInfoParcelData.V31 -> null
        is NetworkRegistrationInfoParcelData.V31Huawei -> null
        is NetworkRegistrationInfoParcelData.V33Variant1 -> null
        is NetworkRegistrationInfoParcelData.V34Variant0 -> null
        is NetworkRegistrationInfoParcelData.V34Variant1 -> null
        is NetworkRegistrationInfoParcelData.V34Variant1Huawei -> null
        is NetworkRegistrationInfoParcelData.V37 -> null
        else -> this.isDataSpecificInfoUsingCarrierAggregation
      }

/**
 * Of the listed variants, only V37 reads a member, mSatelliteTech. The ten earlier variants return
 * null. Unlisted variants reach the else branch and read satelliteTechnology on the base type.
 */
val NetworkRegistrationInfoParcelData.satelliteTechnology2: Int?
  get() =
      when (this) {
        is NetworkRegistrationInfoParcelData.V29 -> null
        is NetworkRegistrationInfoParcelData.V29Huawei -> null
        is NetworkRegistrationInfoParcelData.V30 -> null
        is NetworkRegistrationInfoParcelData.V30Huawei -> null
        is NetworkRegistrationInfoParcelData.V31 -> null
        is NetworkRegistrationInfoParcelData.V31Huawei -> null
        is NetworkRegistrationInfoParcelData.V33Variant1 -> null
        is NetworkRegistrationInfoParcelData.V34Variant0 -> null
        is NetworkRegistrationInfoParcelData.V34Variant1 -> null
        is NetworkRegistrationInfoParcelData.V34Variant1Huawei -> null
        is NetworkRegistrationInfoParcelData.V37 -> this.mSatelliteTech
        else -> this.satelliteTechnology
      }

/**
 * The result depends only on registrationState2, so a variant whose registration state is mapped
 * wrongly there will also misreport service here. Only the values 1 and 5 count as in service.
 */
fun NetworkRegistrationInfoParcelData.isInService(): Boolean {
  // registrationState2 is an Int?, and a null value equals neither 1 nor 5, so it falls into else
  // and yields false. For example, a V37 with mRegistrationState 5 returns true, while a value of
  // 2 or null returns false.
  return when (this.registrationState2) {
    // Registered on the home network (1) or roaming (5)
    1,
    5 -> true
    // Any other registration state is not in service
    else -> false
  }
}
