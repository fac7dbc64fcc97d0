package com.dranenor.android.parcelformats.android.telephony

/**
 * Each getter in this file maps one logical field onto whatever the variant calls it, so callers
 * never branch on the variant. The when has no else branch, which compiles only because every
 * subclass is listed, so a new variant breaks every getter here until it is mapped. A branch with
 * the same name as the extension, such as this.registrationState, reads the variant's own member,
 * because members take precedence over extensions. If a variant had no such member, the same line
 * would call this getter again and recurse until the stack overflows.
 */
val NetworkRegistrationInfoParcelData.registrationState: Int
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
        is NetworkRegistrationInfoParcelData.V34Variant1Huawei -> this.registrationStateAlt
        is NetworkRegistrationInfoParcelData.V37 -> this.registrationStateCopy
      }

/**
 * Only V29, V29Huawei, V30 and V31 use the member name accessNetworkTechnology. V37 calls it
 * accessNetworkType.
 */
val NetworkRegistrationInfoParcelData.accessNetworkTechnology: Int
  get() =
      when (this) {
        is NetworkRegistrationInfoParcelData.V29 -> this.accessNetworkTechnology
        is NetworkRegistrationInfoParcelData.V29Huawei -> this.accessNetworkTechnology
        is NetworkRegistrationInfoParcelData.V30 -> this.accessNetworkTechnology
        is NetworkRegistrationInfoParcelData.V30Huawei -> this.accessNetworkTechnologyId
        is NetworkRegistrationInfoParcelData.V31 -> this.accessNetworkTechnology
        is NetworkRegistrationInfoParcelData.V31Huawei -> this.accessNetworkTechnologyCode
        is NetworkRegistrationInfoParcelData.V33Variant1 -> this.accessTechnology
        is NetworkRegistrationInfoParcelData.V34Variant0 -> this.accessNetworkTechnologyCode
        is NetworkRegistrationInfoParcelData.V34Variant1 -> this.accessNetworkTechnologyValue
        is NetworkRegistrationInfoParcelData.V34Variant1Huawei -> this.accessNetworkTechnologyAlt
        is NetworkRegistrationInfoParcelData.V37 -> this.accessNetworkType
      }

/**
 * From V31Huawei onward most variants rename this field, while V29 through V31 keep roamingType.
 */
val NetworkRegistrationInfoParcelData.roamingType: Int
  get() =
      when (this) {
        is NetworkRegistrationInfoParcelData.V29 -> this.roamingType
        is NetworkRegistrationInfoParcelData.V29Huawei -> this.roamingType
        is NetworkRegistrationInfoParcelData.V30 -> this.roamingType
        is NetworkRegistrationInfoParcelData.V30Huawei -> this.roamingType
        is NetworkRegistrationInfoParcelData.V31 -> this.roamingType
        is NetworkRegistrationInfoParcelData.V31Huawei -> this.roamingTypeCode
        is NetworkRegistrationInfoParcelData.V33Variant1 -> this.roamingTypeValue
        is NetworkRegistrationInfoParcelData.V34Variant0 -> this.roamingTypeCode
        is NetworkRegistrationInfoParcelData.V34Variant1 -> this.roamingTypeValue
        is NetworkRegistrationInfoParcelData.V34Variant1Huawei -> this.roamingTypeAlt
        is NetworkRegistrationInfoParcelData.V37 -> this.roamingTypeValue
      }

/**
 * V29Huawei names it rejectReason. The others use rejectCause with a suffix that varies by
 * variant.
 */
val NetworkRegistrationInfoParcelData.rejectCause: Int
  get() =
      when (this) {
        is NetworkRegistrationInfoParcelData.V29 -> this.rejectCause
        is NetworkRegistrationInfoParcelData.V29Huawei -> this.rejectReason
        is NetworkRegistrationInfoParcelData.V30 -> this.rejectCause
        is NetworkRegistrationInfoParcelData.V30Huawei -> this.rejectCause
        is NetworkRegistrationInfoParcelData.V31 -> this.rejectCauseValue
        is NetworkRegistrationInfoParcelData.V31Huawei -> this.rejectCauseCode
        is NetworkRegistrationInfoParcelData.V33Variant1 -> this.rejectCause
        is NetworkRegistrationInfoParcelData.V34Variant0 -> this.rejectCause
        is NetworkRegistrationInfoParcelData.V34Variant1 -> this.rejectCauseValue
        is NetworkRegistrationInfoParcelData.V34Variant1Huawei -> this.rejectCauseAlt
        is NetworkRegistrationInfoParcelData.V37 -> this.rejectCauseValue
      }

/**
 * Returns the variant's own list; this getter makes no copy. The field name differs in almost
 * every variant.
 */
val NetworkRegistrationInfoParcelData.availableServices: List<Int>
  get() =
      when (this) {
        is NetworkRegistrationInfoParcelData.V29 -> this.availableServices
        is NetworkRegistrationInfoParcelData.V29Huawei -> this.serviceList
        is NetworkRegistrationInfoParcelData.V30 -> this.services
        is NetworkRegistrationInfoParcelData.V30Huawei -> this.availableServicesList
        is NetworkRegistrationInfoParcelData.V31 -> this.serviceList
        is NetworkRegistrationInfoParcelData.V31Huawei -> this.availableServicesList
        is NetworkRegistrationInfoParcelData.V33Variant1 -> this.serviceList
        is NetworkRegistrationInfoParcelData.V34Variant0 -> this.availableServicesList
        is NetworkRegistrationInfoParcelData.V34Variant1 -> this.availableServicesValue
        is NetworkRegistrationInfoParcelData.V34Variant1Huawei -> this.availableServicesAlt
        is NetworkRegistrationInfoParcelData.V37 -> this.availableServicesList
      }

/**
 * Each variant stores this flag under a different name, so adding a variant needs its own name
 * checked rather than copied from a neighbour.
 */
val NetworkRegistrationInfoParcelData.emergencyOnly: Boolean
  get() =
      when (this) {
        is NetworkRegistrationInfoParcelData.V29 -> this.emergencyOnly
        is NetworkRegistrationInfoParcelData.V29Huawei -> this.hasEmergencyOnly
        is NetworkRegistrationInfoParcelData.V30 -> this.emergencyOnly
        is NetworkRegistrationInfoParcelData.V30Huawei -> this.isEmergencyOnlyFlag
        is NetworkRegistrationInfoParcelData.V31 -> this.isEmergencyOnlyFlag
        is NetworkRegistrationInfoParcelData.V31Huawei -> this.isEmergencyOnlyValue
        is NetworkRegistrationInfoParcelData.V33Variant1 -> this.emergencyFlag
        is NetworkRegistrationInfoParcelData.V34Variant0 -> this.isEmergencyOnlyState
        is NetworkRegistrationInfoParcelData.V34Variant1 -> this.isEmergencyOnlyValue
        is NetworkRegistrationInfoParcelData.V34Variant1Huawei -> this.isEmergencyOnlyAlt
        is NetworkRegistrationInfoParcelData.V37 -> this.isEmergencyOnlyValue
      }

/**
 * Every variant uses the member name transportType except V34Variant1Huawei.
 */
val NetworkRegistrationInfoParcelData.transportType: Int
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
        is NetworkRegistrationInfoParcelData.V34Variant1Huawei -> this.transportTypeAlt
        is NetworkRegistrationInfoParcelData.V37 -> this.transportType
      }

/**
 * V29Huawei, V31Huawei, V33Variant1 and V34Variant1Huawei store this under other names.
 */
val NetworkRegistrationInfoParcelData.domain: Int
  get() =
      when (this) {
        is NetworkRegistrationInfoParcelData.V29 -> this.domain
        is NetworkRegistrationInfoParcelData.V29Huawei -> this.domainId
        is NetworkRegistrationInfoParcelData.V30 -> this.domain
        is NetworkRegistrationInfoParcelData.V30Huawei -> this.domain
        is NetworkRegistrationInfoParcelData.V31 -> this.domain
        is NetworkRegistrationInfoParcelData.V31Huawei -> this.domainValue
        is NetworkRegistrationInfoParcelData.V33Variant1 -> this.domainValue
        is NetworkRegistrationInfoParcelData.V34Variant0 -> this.domain
        is NetworkRegistrationInfoParcelData.V34Variant1 -> this.domain
        is NetworkRegistrationInfoParcelData.V34Variant1Huawei -> this.domainAlt
        is NetworkRegistrationInfoParcelData.V37 -> this.domain
      }

/**
 * All variants share the member name nrState, so every branch resolves to the member.
 */
val NetworkRegistrationInfoParcelData.nrState: Int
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
      }

/**
 * Non-null only for V29Huawei, V30Huawei, V31Huawei and V34Variant1Huawei. The plain variants of
 * the same level return null.
 */
val NetworkRegistrationInfoParcelData.huaweiNsaState: Int?
  get() =
      when (this) {
        is NetworkRegistrationInfoParcelData.V29 -> null
        is NetworkRegistrationInfoParcelData.V29Huawei -> this.nsaState
        is NetworkRegistrationInfoParcelData.V30 -> null
        is NetworkRegistrationInfoParcelData.V30Huawei -> this.nsaState
        is NetworkRegistrationInfoParcelData.V31 -> null
        is NetworkRegistrationInfoParcelData.V31Huawei -> this.nsaState
        is NetworkRegistrationInfoParcelData.V33Variant1 -> null
        is NetworkRegistrationInfoParcelData.V34Variant0 -> null
        is NetworkRegistrationInfoParcelData.V34Variant1 -> null
        is NetworkRegistrationInfoParcelData.V34Variant1Huawei -> this.nsaState
        is NetworkRegistrationInfoParcelData.V37 -> null
      }

/**
 * Non-null for the same four variants as huaweiNsaState. V34Variant1Huawei reads it from
 * configRadioTechAlt.
 */
val NetworkRegistrationInfoParcelData.huaweiConfigRadioTech: Int?
  get() =
      when (this) {
        is NetworkRegistrationInfoParcelData.V29 -> null
        is NetworkRegistrationInfoParcelData.V29Huawei -> this.configRadioTech
        is NetworkRegistrationInfoParcelData.V30 -> null
        is NetworkRegistrationInfoParcelData.V30Huawei -> this.configRadioTech
        is NetworkRegistrationInfoParcelData.V31 -> null
        is NetworkRegistrationInfoParcelData.V31Huawei -> this.configRadioTech
        is NetworkRegistrationInfoParcelData.V33Variant1 -> null
        is NetworkRegistrationInfoParcelData.V34Variant0 -> null
        is NetworkRegistrationInfoParcelData.V34Variant1 -> null
        is NetworkRegistrationInfoParcelData.V34Variant1Huawei -> this.configRadioTechAlt
        is NetworkRegistrationInfoParcelData.V37 -> null
      }

/**
 * Null for V29 through V30Huawei, which have no top-level flag. A null here means the field is
 * absent, not false.
 */
val NetworkRegistrationInfoParcelData.isUsingCarrierAggregation: Boolean?
  get() =
      when (this) {
        is NetworkRegistrationInfoParcelData.V29 -> null
        is NetworkRegistrationInfoParcelData.V29Huawei -> null
        is NetworkRegistrationInfoParcelData.V30 -> null
        is NetworkRegistrationInfoParcelData.V30Huawei -> null
        is NetworkRegistrationInfoParcelData.V31 -> this.isUsingCarrierAggregation
        is NetworkRegistrationInfoParcelData.V31Huawei -> this.isUsingCarrierAggregationValue
        is NetworkRegistrationInfoParcelData.V33Variant1 -> this.isUsingCarrierAggregation
        is NetworkRegistrationInfoParcelData.V34Variant0 -> this.isUsingCarrierAggregation
        is NetworkRegistrationInfoParcelData.V34Variant1 -> this.isUsingCarrierAggregationValue
        is NetworkRegistrationInfoParcelData.V34Variant1Huawei -> this.isUsingCarrierAggregationAlt
        is NetworkRegistrationInfoParcelData.V37 -> this.isUsingCarrierAggregation
      }

/**
 * Only V34Variant1, V34Variant1Huawei and V37 carry this flag, so V34Variant0 returns null even
 * though it is the same level.
 */
val NetworkRegistrationInfoParcelData.isNonTerrestrialNetwork: Boolean?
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
        is NetworkRegistrationInfoParcelData.V34Variant1Huawei -> this.nonTerrestrialNetwork
        is NetworkRegistrationInfoParcelData.V37 -> this.isNonTerrestrialNetwork
      }

/**
 * V29 through V30Huawei carry the carrier aggregation flag inside dataSpecificInfo rather than at
 * the top level. This returns null both for later variants and when dataSpecificInfo itself is
 * null. No variant gives a non-null value from both this and isUsingCarrierAggregation, so a
 * caller wanting one answer has to consult both.
 */
val NetworkRegistrationInfoParcelData.isDataSpecificInfoUsingCarrierAggregation: Boolean?
  get() =
      when (this) {
        is NetworkRegistrationInfoParcelData.V29 ->
            this.dataSpecificInfo?.isUsingCarrierAggregationValue
        is NetworkRegistrationInfoParcelData.V29Huawei ->
            this.dataSpecificInfo?.isUsingCarrierAggregationValue
        is NetworkRegistrationInfoParcelData.V30 ->
            this.dataSpecificInfo?.isUsingCarrierAggregationValue
        is NetworkRegistrationInfoParcelData.V30Huawei ->
            this.dataSpecificInfo?.isUsingCarrierAggregationValue
        is NetworkRegistrationInfoParcelData.V31 -> null
        is NetworkRegistrationInfoParcelData.V31Huawei -> null
        is NetworkRegistrationInfoParcelData.V33Variant1 -> null
        is NetworkRegistrationInfoParcelData.V34Variant0 -> null
        is NetworkRegistrationInfoParcelData.V34Variant1 -> null
        is NetworkRegistrationInfoParcelData.V34Variant1Huawei -> null
        is NetworkRegistrationInfoParcelData.V37 -> null
      }

/**
 * Only V37 has this field, so every other variant returns null.
 */
val NetworkRegistrationInfoParcelData.satelliteTechnology: Int?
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
        is NetworkRegistrationInfoParcelData.V37 -> this.satelliteTech
      }

/**
 * Because this goes through the registrationState extension, it covers every variant, including
 * those that store the field as registrationStateAlt or registrationStateCopy.
 */
fun NetworkRegistrationInfoParcelData.isInService(): Boolean {
  // Unrecognized or out-of-range values fall to the else branch and count as not in service rather
  // than failing.
  return when (this.registrationState) {
    // Registered on the home network (1) or roaming (5)
    1,
    5 -> true
    // Any other registration state is not in service
    else -> false
  }
}
