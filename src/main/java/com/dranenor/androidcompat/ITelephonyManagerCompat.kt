/*
 * Declares telephony listener hooks: each register call takes a TelephonyManager and a Kotlin
 * callback and returns a TelephonyListener handle, which is later passed with a manager to
 * releaseTelephonyListener.
 */
package com.dranenor.androidcompat

import android.telephony.TelephonyManager

@CompatImpl(defaultImpl = "com.dranenor.androidcompat.TelephonyManagerCompatImpl")
interface ITelephonyManagerCompat {
    fun registerCallDisconnectCauseListener(telephonyManager: TelephonyManager, listener: (preciseCode: Int, imsExtraCode: Int) -> Unit): TelephonyListener
    fun registerCallStateListener(telephonyManager: TelephonyManager, listener: (callState: Int) -> Unit): TelephonyListener
    fun registerImsCallDisconnectCauseListener(telephonyManager: TelephonyManager, listener: (imsDisconnectCauseResult: DisconnectCauseResult) -> Unit): TelephonyListener
    fun releaseTelephonyListener(telephonyManager: TelephonyManager, telephonyListener: TelephonyListener)
}
