package com.dranenor.androidcompat

import android.annotation.SuppressLint
import android.telephony.ServiceState
import com.dranenor.android.AndroidVersion
import java.util.ArrayList

/**
 * Reads the hidden mDataRegState field by reflection. After the first failed read the flag stays
 * set, so every later call on any ServiceState returns null without trying reflection again.
 */
@SuppressLint("BlacklistedMethod")
fun ServiceState.getDataRegStateCompat(): Int? {
    if (ServiceStateCompat.shortCircuitGetDataRegState.get()) {
        return null
    }

    val result = ReflectUtils.getFieldValue(this, Int::class.java, "mDataRegState")
    if (!result.isOk) {
        // Set only on failure, and nothing here clears it, so one failure disables this lookup for
        // the rest of the process.
        ServiceStateCompat.shortCircuitGetDataRegState.set(true)
    }

    return result.value
}

@SuppressLint("BlacklistedMethod")
fun ServiceState.getDataRoamingTypeCompat(): Int? {
    if (ServiceStateCompat.shortCircuitGetDataRoamingType.get()) {
        return null
    }

    val result = ReflectUtils.getFieldValue(this, Int::class.java, "mDataRoamingType")
    if (!result.isOk) {
        ServiceStateCompat.shortCircuitGetDataRoamingType.set(true)
    }

    return result.value
}

@SuppressLint("BlacklistedMethod")
fun ServiceState.getLteEarfcnRsrpBoostCompat(): Int? {
    if (ServiceStateCompat.shortCircuitGetLteEarfcnRsrpBoost.get()) {
        return null
    }

    val result = ReflectUtils.getFieldValue(this, Int::class.java, "mLteEarfcnRsrpBoost")
    if (!result.isOk) {
        ServiceStateCompat.shortCircuitGetLteEarfcnRsrpBoost.set(true)
    }

    return result.value
}

/**
 * This has no failure flag. Below API 30 the hidden method is invoked by reflection on every call.
 * From 30 on, the public property is copied into a new ArrayList so both branches return the same
 * type.
 */
@SuppressLint("BlacklistedMethod")
fun ServiceState.getNetworkRegistrationInfoListCompat(): ArrayList<*>? {
    if (AndroidVersion.getSdkVersion() < 30) {
        val orchesResult = ReflectUtils.call(this, ArrayList::class.java, "getNetworkRegistrationInfoList")
        return orchesResult.value
    } else {
        val algoResult = networkRegistrationInfoList
        return ArrayList(algoResult)
    }
}

/**
 * Same one-way failure flag as the field readers, but this invokes a hidden getter rather than
 * reading a field.
 */
@SuppressLint("BlacklistedMethod")
fun ServiceState.getNrFrequencyRangeCompat(): Int? {
    if (ServiceStateCompat.shortCircuitGetNrFrequencyRange.get()) {
        return null
    }

    // Method calls pass the boxed Integer class, since reflective invocation returns a boxed
    // value. The field reads above pass Int::class.java instead.
    val callResult = ReflectUtils.call(this, Int::class.javaObjectType, "getNrFrequencyRange")
    if (!callResult.isOk) {
        ServiceStateCompat.shortCircuitGetNrFrequencyRange.set(true)
    }

    return callResult.value
}

@SuppressLint("BlacklistedMethod")
fun ServiceState.getNrStateCompat(): Int? {
    if (ServiceStateCompat.shortCircuitGetNrState.get()) {
        return null
    }

    val callResult = ReflectUtils.call(this, Int::class.javaObjectType, "getNrState")
    if (!callResult.isOk) {
        ServiceStateCompat.shortCircuitGetNrState.set(true)
    }

    return callResult.value
}

@SuppressLint("BlacklistedMethod")
fun ServiceState.getNrStatusCompat(): Int? {
    if (ServiceStateCompat.shortCircuitGetNrStatus.get()) {
        return null
    }

    val callResult = ReflectUtils.call(this, Int::class.javaObjectType, "getNrStatus")
    if (!callResult.isOk) {
        ServiceStateCompat.shortCircuitGetNrStatus.set(true)
    }

    return callResult.value
}

/**
 * Each accessor has its own flag, so a missing field disables only that one accessor.
 */
@SuppressLint("BlacklistedMethod")
fun ServiceState.getOperatorAlphaLongRawCompat(): String? {
    if (ServiceStateCompat.shortCircuitGetOperatorAlphaLongRawCompat.get()) {
        return null
    }

    val result = ReflectUtils.getFieldValue(this, String::class.java, "mOperatorAlphaLongRaw")
    if (!result.isOk) {
        ServiceStateCompat.shortCircuitGetOperatorAlphaLongRawCompat.set(true)
    }

    return result.value
}

@SuppressLint("BlacklistedMethod")
fun ServiceState.getOperatorAlphaShortRawCompat(): String? {
    if (ServiceStateCompat.shortCircuitGetOperatorAlphaShortRawCompat.get()) {
        return null
    }

    val result = ReflectUtils.getFieldValue(this, String::class.java, "mOperatorAlphaShortRaw")
    if (!result.isOk) {
        ServiceStateCompat.shortCircuitGetOperatorAlphaShortRawCompat.set(true)
    }

    return result.value
}

@SuppressLint("BlacklistedMethod")
fun ServiceState.getRilDataRadioTechnologyCompat(): Int? {
    if (ServiceStateCompat.shortCircuitGetRilDataRadioTechnology.get()) {
        return null
    }

    val result = ReflectUtils.getFieldValue(this, Int::class.java, "mRilDataRadioTechnology")
    if (!result.isOk) {
        ServiceStateCompat.shortCircuitGetRilDataRadioTechnology.set(true)
    }

    return result.value
}

@SuppressLint("BlacklistedMethod")
fun ServiceState.getRilVoiceRadioTechnologyCompat(): Int? {
    if (ServiceStateCompat.shortCircuitGetRilVoiceRadioTechnology.get()) {
        return null
    }

    val result = ReflectUtils.getFieldValue(this, Int::class.java, "mRilVoiceRadioTechnology")
    if (!result.isOk) {
        ServiceStateCompat.shortCircuitGetRilVoiceRadioTechnology.set(true)
    }

    return result.value
}

@SuppressLint("BlacklistedMethod")
fun ServiceState.getVoiceRoamingTypeCompat(): Int? {
    if (ServiceStateCompat.shortCircuitGetVoiceRoamingType.get()) {
        return null
    }

    val result = ReflectUtils.getFieldValue(this, Int::class.java, "mVoiceRoamingType")
    if (!result.isOk) {
        ServiceStateCompat.shortCircuitGetVoiceRoamingType.set(true)
    }

    return result.value
}

/**
 * Callers must treat null as unknown rather than false. It is returned whenever this lookup is
 * short-circuited.
 */
@SuppressLint("BlacklistedMethod")
fun ServiceState.isDataRoamingFromRegistrationCompat(): Boolean? {
    if (ServiceStateCompat.shortCircuitIsDataRoamingFromRegistrationCompat.get()) {
        return null
    }

    val result = ReflectUtils.getFieldValue(this, Boolean::class.java, "mIsDataRoamingFromRegistration")
    if (!result.isOk) {
        ServiceStateCompat.shortCircuitIsDataRoamingFromRegistrationCompat.set(true)
    }

    return result.value
}

@SuppressLint("BlacklistedMethod")
fun ServiceState.isEmergencyOnlyCompat(): Boolean? {
    if (ServiceStateCompat.shortCircuitIsEmergencyOnly.get()) {
        return null
    }

    val result = ReflectUtils.getFieldValue(this, Boolean::class.java, "mIsEmergencyOnly")
    if (!result.isOk) {
        ServiceStateCompat.shortCircuitIsEmergencyOnly.set(true)
    }

    return result.value
}

@SuppressLint("BlacklistedMethod")
fun ServiceState.isIwlanPreferredCompat(): Boolean? {
    if (ServiceStateCompat.shortCircuitIsIwlanPreferredCompat.get()) {
        return null
    }

    val result = ReflectUtils.getFieldValue(this, Boolean::class.java, "mIsIwlanPreferred")
    if (!result.isOk) {
        ServiceStateCompat.shortCircuitIsIwlanPreferredCompat.set(true)
    }

    return result.value
}

@SuppressLint("BlacklistedMethod")
fun ServiceState.isUsingCarrierAggregationCompat(): Boolean? {
    if (ServiceStateCompat.shortCircuitIsUsingCarrierAggregation.get()) {
        return null
    }

    val result = ReflectUtils.getFieldValue(this, Boolean::class.java, "mIsUsingCarrierAggregation")
    if (!result.isOk) {
        ServiceStateCompat.shortCircuitIsUsingCarrierAggregation.set(true)
    }

    return result.value
}
