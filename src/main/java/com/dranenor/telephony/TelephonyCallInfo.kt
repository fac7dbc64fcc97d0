/*
 * Two kinds of call disconnect details: a plain call and an IMS call.
 */
package com.dranenor.telephony

sealed class TelephonyCallInfo {
    data class Call(
        val disconnectCause: Int,
        val preciseDisconnectCause: Int
    ) : TelephonyCallInfo()

    data class ImsCall(
        val code: Int,
        val extraCode: Int,
        val extraMessage: String?
    ) : TelephonyCallInfo()
}
