package com.dranenor.androidcompat

import android.telephony.PhoneStateListener
import android.telephony.TelephonyCallback

/**
 * Data container for holding state.
 */
sealed class ListenerState {
    /**
     * Holds a TelephonyCallback listener.
     */
    data class Telephony(val listener: TelephonyCallback) : ListenerState()

    /**
     * Holds a PhoneStateListener listener.
     */
    data class PhoneState(val listener: PhoneStateListener) : ListenerState()
}
