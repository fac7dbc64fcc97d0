/*
 * Extension functions that read ServiceState fields and call ServiceState methods by name through
 * ReflectiveInvoker. Every getter except getNetworkRegistrationInfoList first checks its own flag
 * on ServiceStateFlags. While that flag is clear the lookup runs, a result that is not ok sets the
 * flag, and the result's value is returned either way. The flags are reached through
 * ServiceStateFlags rather than through the receiver, so one failed lookup turns that getter off
 * for every ServiceState in the process. Fields are read with getFieldValue and the primitive
 * class, and methods are called with invokeMethodVarargs and the boxed Integer class.
 */
package com.dranenor.androidcompat

import android.os.Build
import android.telephony.ServiceState
import com.dranenor.android.AndroidVersion
import java.util.ArrayList

// Once a reflective lookup fails, its flag is set and later calls return null without retrying.
fun ServiceState.getLteEarfcnRsrpBoost(): Int? {

    // Example: on a device where the mLteEarfcnRsrpBoost lookup fails, the first call runs it,
    // gets a result that is not ok, sets the flag and returns that result's value. The second call
    // finds the flag set and returns null without any reflection.
    if (!ServiceStateFlags.lteEarfcnRsrpBoost.get()) {
        val result = ReflectiveInvoker.getFieldValue(
            this,
            Int::class.java,
            "mLteEarfcnRsrpBoost"
        )
        // Only a failed lookup sets the flag. A successful one leaves it clear, so the field is
        // read again on every later call and tracks the receiver's current value.
        if (!result.isOk) {
            ServiceStateFlags.lteEarfcnRsrpBoost.set(true)
        }
        return result.value
    } else {
        return null
    }
}

fun ServiceState.getDataRegState(): Int? {

    if (!ServiceStateFlags.dataRegState.get()) {
        val result = ReflectiveInvoker.getFieldValue(
            this,
            Int::class.java,
            "mDataRegState"
        )
        if (!result.isOk) {
            ServiceStateFlags.dataRegState.set(true)
        }
        return result.value
    } else {
        return null
    }
}

fun ServiceState.getDataRoamingType(): Int? {

    // Same pattern with its own flag: a failure in getDataRegState or getVoiceRoamingType does not
    // stop this field from being read.
    if (!ServiceStateFlags.dataRoamingType.get()) {
        val result = ReflectiveInvoker.getFieldValue(
            this,
            Int::class.java,
            "mDataRoamingType"
        )
        if (!result.isOk) {
            ServiceStateFlags.dataRoamingType.set(true)
        }
        return result.value
    } else {
        return null
    }
}

fun ServiceState.getVoiceRoamingType(): Int? {

    if (!ServiceStateFlags.voiceRoamingType.get()) {
        val result = ReflectiveInvoker.getFieldValue(
            this,
            Int::class.java,
            "mVoiceRoamingType"
        )
        if (!result.isOk) {
            ServiceStateFlags.voiceRoamingType.set(true)
        }
        return result.value
    } else {
        return null
    }
}

fun ServiceState.isDataRoamingFromRegistration(): Boolean? {

    // The Boolean getters follow the same flag rule. A null return can mean the flag was already
    // set, or it can be the value of a failed first lookup.
    if (!ServiceStateFlags.isDataRoamingFromRegistration.get()) {
        val result = ReflectiveInvoker.getFieldValue(
            this,
            Boolean::class.java,
            "mIsDataRoamingFromRegistration"
        )
        if (!result.isOk) {
            ServiceStateFlags.isDataRoamingFromRegistration.set(true)
        }
        return result.value
    } else {
        return null
    }
}

fun ServiceState.getOperatorAlphaShortRaw(): String? {

    if (!ServiceStateFlags.operatorAlphaShortRaw.get()) {
        // A null here can be a field that holds null, or a lookup that failed on an earlier call
        // and set the flag. Callers cannot tell the two apart from the return value.
        val result = ReflectiveInvoker.getFieldValue(
            this,
            String::class.java,
            "mOperatorAlphaShortRaw"
        )
        if (!result.isOk) {
            ServiceStateFlags.operatorAlphaShortRaw.set(true)
        }
        return result.value
    } else {
        return null
    }
}

fun ServiceState.getOperatorAlphaLongRaw(): String? {

    if (!ServiceStateFlags.operatorAlphaLongRaw.get()) {
        val result = ReflectiveInvoker.getFieldValue(
            this,
            String::class.java,
            "mOperatorAlphaLongRaw"
        )
        if (!result.isOk) {
            ServiceStateFlags.operatorAlphaLongRaw.set(true)
        }
        return result.value
    } else {
        return null
    }
}

fun ServiceState.getRilDataRadioTechnology(): Int? {

    if (!ServiceStateFlags.rilDataRadioTechnology.get()) {
        val result = ReflectiveInvoker.getFieldValue(
            this,
            Int::class.java,
            "mRilDataRadioTechnology"
        )
        if (!result.isOk) {
            ServiceStateFlags.rilDataRadioTechnology.set(true)
        }
        return result.value
    } else {
        return null
    }
}

fun ServiceState.getRilVoiceRadioTechnology(): Int? {

    if (!ServiceStateFlags.rilVoiceRadioTechnology.get()) {
        val result = ReflectiveInvoker.getFieldValue(
            this,
            Int::class.java,
            "mRilVoiceRadioTechnology"
        )
        if (!result.isOk) {
            ServiceStateFlags.rilVoiceRadioTechnology.set(true)
        }
        return result.value
    } else {
        return null
    }
}

fun ServiceState.getNetworkRegistrationInfoList(): ArrayList<*>? {
    // Below Android R (API 30) the method is called by reflection with no flag, so a failing call
    // is retried every time. From R on, the plain call resolves to ServiceState's own member,
    // because Kotlin prefers members over extensions, so it does not recurse. Its list is copied
    // into a new ArrayList.
    return if (!(AndroidVersion.sdkInt() >= Build.VERSION_CODES.R)) {
        val result = ReflectiveInvoker.invokeMethodVarargs(
            this,
            ArrayList::class.java,
            "getNetworkRegistrationInfoList"
        )
        return result.value
    } else
        return ArrayList(getNetworkRegistrationInfoList())
}

fun ServiceState.getNrFrequencyRange(): Int? {
    return if (!ServiceStateFlags.nrFrequencyRange.get()) {
        // Int::class.javaObjectType is the boxed java.lang.Integer class, not the primitive int
        // class that the field getters pass.
        val result = ReflectiveInvoker.invokeMethodVarargs(
            this,
            Int::class.javaObjectType,
            "getNrFrequencyRange"
        )
        if (!result.isOk) {
            ServiceStateFlags.nrFrequencyRange.set(true)
        }
        result.value
    } else
        null
}

fun ServiceState.getNrState(): Int? {
    // getNrState and getNrStatus call different methods but share the same check, set and return
    // sequence, each with its own flag.
    return if (!ServiceStateFlags.nrState.get()) {
        val result = ReflectiveInvoker.invokeMethodVarargs(
            this,
            Int::class.javaObjectType,
            "getNrState"
        )
        if (!result.isOk) {
            ServiceStateFlags.nrState.set(true)
        }
        result.value
    } else
       null
}

fun ServiceState.getNrStatus(): Int? {
    return if (!ServiceStateFlags.nrStatus.get()) {
        val result = ReflectiveInvoker.invokeMethodVarargs(
            this,
            Int::class.javaObjectType,
            "getNrStatus"
        )
        if (!result.isOk) {
            ServiceStateFlags.nrStatus.set(true)
        }
        result.value
    } else
        null
}

fun ServiceState.isUsingCarrierAggregation(): Boolean? {

    // Reads mIsUsingCarrierAggregation on every call until the first failure, and from then on
    // returns null.
    if (!ServiceStateFlags.isUsingCarrierAggregation.get()) {
        val result = ReflectiveInvoker.getFieldValue(
            this,
            Boolean::class.java,
            "mIsUsingCarrierAggregation"
        )
        if (!result.isOk) {
            ServiceStateFlags.isUsingCarrierAggregation.set(true)
        }
        return result.value
    } else {
        return null
    }
}

    fun ServiceState.isIwlanPreferred(): Boolean? {

        // Same flag rule as the top-level getters, keyed on isIwlanPreferred.
        if (!ServiceStateFlags.isIwlanPreferred.get()) {
            val result = ReflectiveInvoker.getFieldValue(
                this,
                Boolean::class.java,
                "mIsIwlanPreferred"
            )
            if (!result.isOk) {
                ServiceStateFlags.isIwlanPreferred.set(true)
            }
            return result.value
        } else {
            return null
        }
    }

fun ServiceState.isEmergencyOnly(): Boolean? {

    if (!ServiceStateFlags.isEmergencyOnly.get()) {
        val result = ReflectiveInvoker.getFieldValue(
            this,
            Boolean::class.java,
            "mIsEmergencyOnly"
        )
        // As in every flagged getter here, the flag is only ever set to true and never cleared, so
        // after one failure this getter returns null for the rest of the process.
        if (!result.isOk) {
            ServiceStateFlags.isEmergencyOnly.set(true)
        }
        return result.value
    } else {
        return null
    }
}
