/*
 * Wraps either a TelephonyCallback or a PhoneStateListener so callers hold one registration type.
 */
package com.dranenor.androidcompat

import android.telephony.PhoneStateListener
import android.telephony.TelephonyCallback

sealed class TelephonyListener {
    data class Telephony(val listener: TelephonyCallback): TelephonyListener()
    data class PhoneState(val listener: PhoneStateListener): TelephonyListener()
}
