/*
 * Each member forwards to the top-level function of the same name; a create call returns a
 * ListenerState, which is later passed to stopListening together with the TelephonyManager.
 */
package com.dranenor.androidcompat

import android.content.Context
import android.telephony.TelephonyManager

/**
 * The listener registrations of TelephonyListenerRegistry.kt under the object name their callers
 * use.
 */
object TelephonyListenerRegistry {
    /**
     * The call needs its package-qualified name, because an unqualified call would resolve to this
     * member itself and recurse.
     */
    fun createActiveDataSubIdListener(context: Context, listener: (Int) -> Unit): ListenerState =
        com.dranenor.androidcompat.createActiveDataSubIdListener(context, listener)

    fun createServiceStateListener(telephonyManager: TelephonyManager, listener: ServiceStateListener): ListenerState =
        com.dranenor.androidcompat.createServiceStateListener(telephonyManager, listener)

    fun stopListening(listenerState: ListenerState, telephonyManager: TelephonyManager) =
        listenerState.stopListening(telephonyManager)
}
