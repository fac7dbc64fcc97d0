/*
 * Holds one display info reading with its elapsed-realtime and wall-clock capture times.
 */
package com.dranenor.telephony

import android.telephony.TelephonyDisplayInfo

import java.util.Date

data class TelephonyDisplayData(
    val telephonyDisplayInfo: TelephonyDisplayInfo,
    val elapsedRealtime: Long,
    val date: Date
)
