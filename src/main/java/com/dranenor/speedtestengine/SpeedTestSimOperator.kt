/*
 * An immutable snapshot of the operator names and numeric code taken from a ServiceState. It is
 * compared with other snapshots by numeric code alone.
 */
package com.dranenor.speedtestengine

import android.telephony.ServiceState

/**
 * The operator long name, short name and numeric code as reported by a ServiceState.
 */
data class SpeedTestSimOperator(val longName: String?, val shortName: String?, val code: String?) {

    fun duplicate(): SpeedTestSimOperator {
        return SpeedTestSimOperator(longName, shortName, code)
    }

    /**
     * The names are ignored here. Two operators whose codes are both null count as the same.
     */
    fun isSameOperatorCode(other: SpeedTestSimOperator?): Boolean {
        return other != null && this.code == other.code
    }

    companion object {

        @JvmStatic
        fun fromServiceState(serviceState: ServiceState?): SpeedTestSimOperator {
            // A null state still gives an operator, with every field null.
            return serviceState?.let {
                SpeedTestSimOperator(serviceState.getOperatorAlphaLong(),
                        serviceState.getOperatorAlphaShort(),
                        serviceState.getOperatorNumeric())
            } ?: SpeedTestSimOperator(null, null, null)
        }
    }
}
