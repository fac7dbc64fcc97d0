/*
 * Adds nullable getters to ServiceState. Most of them read a hidden field or call a hidden method
 * through ReflectiveInvoker, and one list getter chooses between reflection and the public
 * accessor by SDK level. Every getter except the list one first checks its own flag in
 * ServiceStateFlags. When a lookup reports !isOk, that flag is set. Nothing in this file clears a
 * flag, so from then on the getter returns null at once for every ServiceState instance instead of
 * reflecting again.
 */
package com.dranenor.androidcompat

import android.annotation.SuppressLint
import android.telephony.ServiceState
import com.dranenor.android.AndroidVersion
import java.util.ArrayList

/**
 * The getters below all follow the same pattern. A set flag short-circuits to null; otherwise the
 * field is read with the primitive int class from Int::class.java as the expected type.
 */
@SuppressLint("BlacklistedMethod")
fun ServiceState.getDataRegStateCompat(): Int? {
    if (ServiceStateFlags.dataRegState.get()) {
        return null
    }

    // result.value is returned even when isOk is false. Only the flag update depends on isOk.
    val result = ReflectiveInvoker.getFieldValue(this, Int::class.java, "mDataRegState")
    if (!result.isOk) {
        // The flag lives in shared ServiceStateFlags, not in this ServiceState, so setting it
        // disables this getter for all later calls on any instance.
        ServiceStateFlags.dataRegState.set(true)
    }

    return result.value
}

@SuppressLint("BlacklistedMethod")
fun ServiceState.getDataRoamingTypeCompat(): Int? {
    if (ServiceStateFlags.dataRoamingType.get()) {
        return null
    }

    val result = ReflectiveInvoker.getFieldValue(this, Int::class.java, "mDataRoamingType")
    if (!result.isOk) {
        ServiceStateFlags.dataRoamingType.set(true)
    }

    return result.value
}

@SuppressLint("BlacklistedMethod")
fun ServiceState.getLteEarfcnRsrpBoostCompat(): Int? {
    if (ServiceStateFlags.lteEarfcnRsrpBoost.get()) {
        return null
    }

    val result = ReflectiveInvoker.getFieldValue(this, Int::class.java, "mLteEarfcnRsrpBoost")
    if (!result.isOk) {
        ServiceStateFlags.lteEarfcnRsrpBoost.set(true)
    }

    return result.value
}

/**
 * Unlike the other getters this one has no flag. On SDK below 30 the reflective call is therefore
 * repeated on every call, even after a failure.
 */
@SuppressLint("BlacklistedMethod")
fun ServiceState.getNetworkRegistrationInfoListCompat(): ArrayList<*>? {
    // Example: on SDK 29 the reflective path runs and returns whatever value the call reports. On
    // SDK 30 or higher the public networkRegistrationInfoList property is read instead.
    if (AndroidVersion.getSdkVersion() < 30) {
        val orchesResult = ReflectiveInvoker.invokeMethodVarargs(this, ArrayList::class.java, "getNetworkRegistrationInfoList")
        return orchesResult.value
    } else {
        val algoResult = networkRegistrationInfoList
        // The public list is copied into a new ArrayList so that both branches hand the caller the
        // same ArrayList type.
        return ArrayList(algoResult)
    }
}

/**
 * The method-based getters pass Int::class.javaObjectType, the boxed Integer class, as the
 * expected return type, while the field-based getters pass the primitive int class.
 */
@SuppressLint("BlacklistedMethod")
fun ServiceState.getNrFrequencyRangeCompat(): Int? {
    if (ServiceStateFlags.nrFrequencyRange.get()) {
        return null
    }

    val callResult = ReflectiveInvoker.invokeMethodVarargs(this, Int::class.javaObjectType, "getNrFrequencyRange")
    if (!callResult.isOk) {
        ServiceStateFlags.nrFrequencyRange.set(true)
    }

    return callResult.value
}

@SuppressLint("BlacklistedMethod")
fun ServiceState.getNrStateCompat(): Int? {
    if (ServiceStateFlags.nrState.get()) {
        return null
    }

    val callResult = ReflectiveInvoker.invokeMethodVarargs(this, Int::class.javaObjectType, "getNrState")
    if (!callResult.isOk) {
        ServiceStateFlags.nrState.set(true)
    }

    return callResult.value
}

@SuppressLint("BlacklistedMethod")
fun ServiceState.getNrStatusCompat(): Int? {
    if (ServiceStateFlags.nrStatus.get()) {
        return null
    }

    val callResult = ReflectiveInvoker.invokeMethodVarargs(this, Int::class.javaObjectType, "getNrStatus")
    if (!callResult.isOk) {
        ServiceStateFlags.nrStatus.set(true)
    }

    return callResult.value
}

/**
 * String fields are read the same way. Each raw operator name has its own flag, so a failed
 * long-form lookup does not disable the short form.
 */
@SuppressLint("BlacklistedMethod")
fun ServiceState.getOperatorAlphaLongRawCompat(): String? {
    if (ServiceStateFlags.operatorAlphaLongRaw.get()) {
        return null
    }

    val result = ReflectiveInvoker.getFieldValue(this, String::class.java, "mOperatorAlphaLongRaw")
    if (!result.isOk) {
        ServiceStateFlags.operatorAlphaLongRaw.set(true)
    }

    return result.value
}

@SuppressLint("BlacklistedMethod")
fun ServiceState.getOperatorAlphaShortRawCompat(): String? {
    if (ServiceStateFlags.operatorAlphaShortRaw.get()) {
        return null
    }

    val result = ReflectiveInvoker.getFieldValue(this, String::class.java, "mOperatorAlphaShortRaw")
    if (!result.isOk) {
        ServiceStateFlags.operatorAlphaShortRaw.set(true)
    }

    return result.value
}

@SuppressLint("BlacklistedMethod")
fun ServiceState.getRilDataRadioTechnologyCompat(): Int? {
    if (ServiceStateFlags.rilDataRadioTechnology.get()) {
        return null
    }

    val result = ReflectiveInvoker.getFieldValue(this, Int::class.java, "mRilDataRadioTechnology")
    if (!result.isOk) {
        ServiceStateFlags.rilDataRadioTechnology.set(true)
    }

    return result.value
}

@SuppressLint("BlacklistedMethod")
fun ServiceState.getRilVoiceRadioTechnologyCompat(): Int? {
    if (ServiceStateFlags.rilVoiceRadioTechnology.get()) {
        return null
    }

    val result = ReflectiveInvoker.getFieldValue(this, Int::class.java, "mRilVoiceRadioTechnology")
    if (!result.isOk) {
        ServiceStateFlags.rilVoiceRadioTechnology.set(true)
    }

    return result.value
}

@SuppressLint("BlacklistedMethod")
fun ServiceState.getVoiceRoamingTypeCompat(): Int? {
    if (ServiceStateFlags.voiceRoamingType.get()) {
        return null
    }

    val result = ReflectiveInvoker.getFieldValue(this, Int::class.java, "mVoiceRoamingType")
    if (!result.isOk) {
        ServiceStateFlags.voiceRoamingType.set(true)
    }

    return result.value
}

/**
 * The Boolean getters pass Boolean::class.java, the primitive boolean class, as the field-based
 * Int getters do with int.
 */
@SuppressLint("BlacklistedMethod")
fun ServiceState.isDataRoamingFromRegistrationCompat(): Boolean? {
    if (ServiceStateFlags.isDataRoamingFromRegistration.get()) {
        return null
    }

    val result = ReflectiveInvoker.getFieldValue(this, Boolean::class.java, "mIsDataRoamingFromRegistration")
    if (!result.isOk) {
        ServiceStateFlags.isDataRoamingFromRegistration.set(true)
    }

    return result.value
}

@SuppressLint("BlacklistedMethod")
fun ServiceState.isEmergencyOnlyCompat(): Boolean? {
    if (ServiceStateFlags.isEmergencyOnly.get()) {
        return null
    }

    val result = ReflectiveInvoker.getFieldValue(this, Boolean::class.java, "mIsEmergencyOnly")
    if (!result.isOk) {
        ServiceStateFlags.isEmergencyOnly.set(true)
    }

    return result.value
}

@SuppressLint("BlacklistedMethod")
fun ServiceState.isIwlanPreferredCompat(): Boolean? {
    if (ServiceStateFlags.isIwlanPreferred.get()) {
        return null
    }

    val result = ReflectiveInvoker.getFieldValue(this, Boolean::class.java, "mIsIwlanPreferred")
    if (!result.isOk) {
        ServiceStateFlags.isIwlanPreferred.set(true)
    }

    return result.value
}

@SuppressLint("BlacklistedMethod")
fun ServiceState.isUsingCarrierAggregationCompat(): Boolean? {
    if (ServiceStateFlags.isUsingCarrierAggregation.get()) {
        return null
    }

    // Like the others, this getter returns null both when its flag is already set and when the
    // invoker reports a null value, so the caller cannot tell the two apart.
    val result = ReflectiveInvoker.getFieldValue(this, Boolean::class.java, "mIsUsingCarrierAggregation")
    if (!result.isOk) {
        ServiceStateFlags.isUsingCarrierAggregation.set(true)
    }

    return result.value
}
