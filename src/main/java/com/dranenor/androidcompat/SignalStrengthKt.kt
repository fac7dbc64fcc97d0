/*
 * Extension getters on SignalStrength that each return the value of one SignalStrengthCompat2
 * call, and all except getLteRsrq keep a flag in SignalStrengthFlags so a failed call is not
 * retried. Some getters first check the SDK level and return null below it without consulting
 * their flag. The flow is the same each time: check the SDK if gated, check the flag, call
 * SignalStrengthCompat2, set the flag if the result is not ok, then return the result's value.
 * @file:JvmName fixes the Java class to SignalStrengthKt, so Java code calls these getters as
 * static methods taking the SignalStrength.
 */
@file:JvmName("SignalStrengthKt")

package com.dranenor.androidcompat

import android.os.Build
import android.telephony.SignalStrength
import com.dranenor.android.AndroidVersion
import java.util.concurrent.atomic.AtomicBoolean

// Once a lookup fails, its flag is set and later calls return null without retrying.
fun SignalStrength.getNrSsRsrp(): Int? {
    // Below Android P (API 28) this returns null at once, without reading or setting the flag, so
    // the flag only ever records failures seen on P or later.
    return if (AndroidVersion.sdkInt() >= Build.VERSION_CODES.P) {
        if (!SignalStrengthFlags.nrSsRsrp.get()) {
            val result = SignalStrengthCompat2.getWcdmaRscp2(this)
            // The flag is set only when the result is not ok, and result.value is returned either
            // way. A failed first call therefore returns whatever value the failed result holds,
            // and only later calls return a plain null.
            if (!result.isOk) {
                SignalStrengthFlags.nrSsRsrp.set(true)
            }
            result.value
        } else {
            null
        }
    } else {
        null
    }
}

fun SignalStrength.getNrSsSinr(): Int? {
    return if (AndroidVersion.sdkInt() >= Build.VERSION_CODES.P) {
        if (!SignalStrengthFlags.nrSsSinr.get()) {
            val result = SignalStrengthCompat2.getWcdmaDbm2(this)
            if (!result.isOk) {
                SignalStrengthFlags.nrSsSinr.set(true)
            }
            result.value
        } else {
            null
        }
    } else {
        null
    }
}

fun SignalStrength.getNrCsiRsrp(): Int? {
    return if (AndroidVersion.sdkInt() >= Build.VERSION_CODES.P) {
        if (!SignalStrengthFlags.nrCsiRsrp.get()) {
            val result = SignalStrengthCompat2.getWcdmaLevel2(this)
            if (!result.isOk) {
                SignalStrengthFlags.nrCsiRsrp.set(true)
            }
            result.value
        } else {
            null
        }
    } else {
        null
    }
}

fun SignalStrength.getNrArfcn(): Int? {
    return if (AndroidVersion.sdkInt() >= Build.VERSION_CODES.P) {
        if (!SignalStrengthFlags.nrArfcn.get()) {
            val result = SignalStrengthCompat2.getWcdmaAsuLevel2(this)
            if (!result.isOk) {
                SignalStrengthFlags.nrArfcn.set(true)
            }
            result.value
        } else {
            null
        }
    } else {
        null
    }
}

fun SignalStrength.getGsmDbm(): Int? {
    // The getters from here through getTdscdmaDbm have no SDK check. They try
    // SignalStrengthCompat2 on any version until their first failure.
    return if (!SignalStrengthFlags.gsmDbm.get()) {
        val result = SignalStrengthCompat2.getAsuLevel(this)
        if (!result.isOk) {
            SignalStrengthFlags.gsmDbm.set(true)
        }
        result.value
    } else {
        null
    }
}

fun SignalStrength.getGsmBitErrorRate(): Int? {
    return if (!SignalStrengthFlags.gsmBitErrorRate.get()) {
        val result = SignalStrengthCompat2.getCdmaAsuLevel(this)
        if (!result.isOk) {
            SignalStrengthFlags.gsmBitErrorRate.set(true)
        }
        result.value
    } else {
        null
    }
}

fun SignalStrength.getCdmaDbm(): Int? {
    return if (!SignalStrengthFlags.cdmaDbm.get()) {
        val result = SignalStrengthCompat2.getCdmaLevel(this)
        if (!result.isOk) {
            SignalStrengthFlags.cdmaDbm.set(true)
        }
        result.value
    } else {
        null
    }
}

fun SignalStrength.getCdmaEcio(): Int? {
    return if (!SignalStrengthFlags.cdmaEcio.get()) {
        val result = SignalStrengthCompat2.getDbm(this)
        if (!result.isOk) {
            SignalStrengthFlags.cdmaEcio.set(true)
        }
        result.value
    } else {
        null
    }
}

fun SignalStrength.getEvdoDbm(): Int? {
    return if (!SignalStrengthFlags.evdoDbm.get()) {
        val result = SignalStrengthCompat2.getEvdoAsuLevel(this)
        if (!result.isOk) {
            SignalStrengthFlags.evdoDbm.set(true)
        }
        result.value
    } else {
        null
    }
}

fun SignalStrength.getEvdoEcio(): Int? {
    return if (!SignalStrengthFlags.evdoEcio.get()) {
        val result = SignalStrengthCompat2.getEvdoLevel(this)
        if (!result.isOk) {
            SignalStrengthFlags.evdoEcio.set(true)
        }
        result.value
    } else {
        null
    }
}

fun SignalStrength.getEvdoSnr(): Int? {
    return if (!SignalStrengthFlags.evdoSnr.get()) {
        val result = SignalStrengthCompat2.getGsmAsuLevel(this)
        if (!result.isOk) {
            SignalStrengthFlags.evdoSnr.set(true)
        }
        result.value

    } else {
        null
    }
}

fun SignalStrength.getLteSignalStrength(): Int? {
    return if (!SignalStrengthFlags.lteSignalStrength.get()) {
        val result = SignalStrengthCompat2.getGsmDbm(this)
        if (!result.isOk) {
            SignalStrengthFlags.lteSignalStrength.set(true)
        }
        result.value
    } else {
        null
    }
}

fun SignalStrength.getLteRsrp(): Int? {
    return if (!SignalStrengthFlags.lteRsrp.get()) {
        val result = SignalStrengthCompat2.getGsmLevel(this)
        if (!result.isOk) {
            SignalStrengthFlags.lteRsrp.set(true)
        }
        result.value
    } else {
        null
    }
}

fun SignalStrength.getLteRsrq(): Int? {
    // Unlike every other getter in this file, this one keeps no flag, so
    // SignalStrengthCompat2.getLevel runs on every call even after it has failed.
    val result = SignalStrengthCompat2.getLevel(this)
    return result.value
}

fun SignalStrength.getLteRssnr(): Int? {
    return if (!SignalStrengthFlags.lteRssnr.get()) {
        val result = SignalStrengthCompat2.getLteAsuLevel(this)
        if (!result.isOk) {
            SignalStrengthFlags.lteRssnr.set(true)
        }
        result.value
    } else {
        null
    }
}

fun SignalStrength.getLteCqi(): Int? {
    return if (!SignalStrengthFlags.lteCqi.get()) {
        val result = SignalStrengthCompat2.getLteCqi(this)
        if (!result.isOk) {
            SignalStrengthFlags.lteCqi.set(true)
        }
        result.value
    } else {
        null
    }
}

fun SignalStrength.getLteRssi(): Int? {
    return if (!SignalStrengthFlags.lteRssi.get()) {
        val result = SignalStrengthCompat2.getLteDbm(this)
        if (!result.isOk) {
            SignalStrengthFlags.lteRssi.set(true)
        }
        result.value
    } else {
        null
    }
}

fun SignalStrength.getTdscdmaDbm(): Int? {

    return if (!SignalStrengthFlags.tdscdmaDbm.get()) {
        val result = SignalStrengthCompat2.getLteLevel(this)
        if (!result.isOk) {
            SignalStrengthFlags.tdscdmaDbm.set(true)
        }
        result.value
    } else {
        null
    }
}

fun SignalStrength.getLteEarfcn(): Int? {
    // Both bounds are inclusive, so API 26, 27 and 28 reach the lookup. At 25 or lower, or 29 or
    // higher, this returns null and leaves the flag untouched.
    return if (AndroidVersion.sdkInt() >= Build.VERSION_CODES.O && AndroidVersion.sdkInt() <= Build.VERSION_CODES.P) {
        if (!SignalStrengthFlags.lteEarfcn.get()) {
            val result = SignalStrengthCompat2.getLteRsrpBoost2(this)
            if (!result.isOk) {
                SignalStrengthFlags.lteEarfcn.set(true)
            }
            result.value
        } else {
            null
        }
    } else {
        null
    }
}

fun SignalStrength.getTdscdmaRscp(): Int? {
    return if (!SignalStrengthFlags.tdscdmaRscp.get()) {

        val result = SignalStrengthCompat2.getLteRsrp(this)
        if (!result.isOk) {
            SignalStrengthFlags.tdscdmaRscp.set(true)
        }
        result.value
    } else {
        null
    }
}

fun SignalStrength.getTdscdmaBitErrorRate(): Int? {
    return if (!SignalStrengthFlags.tdscdmaBitErrorRate.get()) {
        val result = SignalStrengthCompat2.getLteRsrq(this)
        if (!result.isOk) {
            SignalStrengthFlags.tdscdmaBitErrorRate.set(true)
        }
        result.value
    } else {
        // A return inside the else branch of a return-if exits the function directly and yields
        // the same null the expression form would.
        return null
    }
}

fun SignalStrength.getTdscdmaAsuLevel(): Int? {
    return if (!SignalStrengthFlags.tdscdmaAsuLevel.get()) {
        val result = SignalStrengthCompat2.getLteRssnr(this)
        if (!result.isOk) {
            SignalStrengthFlags.tdscdmaAsuLevel.set(true)
        }
        result.value
    } else {
        return null
    }
}

fun SignalStrength.getLteRssn(): Int? {
    // getLteRssn is guarded by lteSignalStrengthGap, so a failure here leaves the
    // lteSignalStrength flag, which guards getLteSignalStrength, as it was.
    return if (!SignalStrengthFlags.lteSignalStrengthGap.get()) {
        val result = SignalStrengthCompat2.getLteSignalStrength(this)
        if (!result.isOk) {
            SignalStrengthFlags.lteSignalStrengthGap.set(true)
        }
        result.value
    } else {
        return null
    }
}

fun SignalStrength.getGsmRssi(): Int? {
    // From Android M (API 23) on. Below it, null is returned and the flag is neither read nor set.
    // getWcdmaEcio and getWcdmaDbm use the same gate.
    return if (AndroidVersion.sdkInt() >= Build.VERSION_CODES.M) {
        if (!SignalStrengthFlags.gsmRssi.get()) {
            val result = SignalStrengthCompat2.getTdScdmaAsuLevel(this)
            if (!result.isOk) {
                SignalStrengthFlags.gsmRssi.set(true)
            }
            result.value
        } else {
            return null
        }
    } else {
        return null
    }
}

fun SignalStrength.getWcdmaEcio(): Int? {
    return if (AndroidVersion.sdkInt() >= Build.VERSION_CODES.M) {
        if (!SignalStrengthFlags.wcdmaEcio.get()) {
            val result = SignalStrengthCompat2.getTdScdmaLevel(this)
            if (!result.isOk) {
                SignalStrengthFlags.wcdmaEcio.set(true)
            }
            result.value
        } else {
            return null
        }
    } else {
        return null
    }
}

fun SignalStrength.getWcdmaDbm(): Int? {
    return if (AndroidVersion.sdkInt() >= Build.VERSION_CODES.M) {
        if (!SignalStrengthFlags.wcdmaDbm.get()) {
            val result = SignalStrengthCompat2.getTdScdmaDbm(this)
            if (!result.isOk) {
                SignalStrengthFlags.wcdmaDbm.set(true)
            }
            result.value
        } else {
            return null
        }
    } else {
        return null
    }
}

fun SignalStrength.isNrConnected(): Boolean? {
    return if (AndroidVersion.sdkInt() >= Build.VERSION_CODES.P) {
        if (!SignalStrengthFlags.isNrConnected.get()) {
            // The getter returns Boolean? because SignalStrengthCompat2.useOnlyRsrpForLteLevel2
            // yields a Boolean result, which is passed back unchanged.
            val result = SignalStrengthCompat2.useOnlyRsrpForLteLevel2(this)
            if (!result.isOk) {
                SignalStrengthFlags.isNrConnected.set(true)
            }
            result.value
        } else {
            return null
        }
    } else {
        return null
    }
}

/**
 * One flag per SignalStrength getter above that SignalStrengthCompat2 reaches by reflection: set
 * once a lookup has failed, so that later calls return null without trying again.
 */
internal object SignalStrengthFlags {
    /**
     * Every flag starts false, is only ever set to true by the getters above, and is never reset.
     * get and set are separate calls, so two threads can both run a lookup before either sets the
     * flag, and both then write true.
     */
    val nrSsRsrp = AtomicBoolean(false)
    val nrSsSinr = AtomicBoolean(false)
    val nrCsiRsrp = AtomicBoolean(false)
    val nrArfcn = AtomicBoolean(false)
    val gsmDbm = AtomicBoolean(false)
    val gsmBitErrorRate = AtomicBoolean(false)
    val cdmaDbm = AtomicBoolean(false)
    val cdmaEcio = AtomicBoolean(false)
    val evdoDbm = AtomicBoolean(false)
    val evdoEcio = AtomicBoolean(false)
    val evdoSnr = AtomicBoolean(false)
    val lteSignalStrength = AtomicBoolean(false)
    val lteRsrp = AtomicBoolean(false)
    val lteRssnr = AtomicBoolean(false)
    val lteCqi = AtomicBoolean(false)
    val lteRssi = AtomicBoolean(false)
    val tdscdmaDbm = AtomicBoolean(false)
    val lteEarfcn = AtomicBoolean(false)
    val tdscdmaRscp = AtomicBoolean(false)
    val tdscdmaBitErrorRate = AtomicBoolean(false)
    val tdscdmaAsuLevel = AtomicBoolean(false)
    /**
     * This is the flag for getLteRssn, not for getLteSignalStrength, which uses lteSignalStrength.
     */
    val lteSignalStrengthGap = AtomicBoolean(false)
    val gsmRssi = AtomicBoolean(false)
    val wcdmaEcio = AtomicBoolean(false)
    val wcdmaDbm = AtomicBoolean(false)
    val isNrConnected = AtomicBoolean(false)
}
