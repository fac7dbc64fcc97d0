package com.dranenor.androidcompat

import android.content.Context
import android.telephony.TelephonyManager

/**
 * Registers an active data subscription listener (TelephonyListenerRegistry) and returns the
 * handle that release() needs.
 */
fun Context.registerActiveSubscriptionListener(listener: (Int) -> Unit): TelephonyListener =
    when (val state = createActiveDataSubIdListener(this, listener)) {
        is ListenerState.Telephony -> TelephonyListener.Telephony(state.listener)
        is ListenerState.PhoneState -> TelephonyListener.PhoneState(state.listener)
    }

/** Unregisters the listener this handle holds from the given manager. */
fun TelephonyListener.release(telephonyManager: TelephonyManager) =
    when (this) {
        is TelephonyListener.Telephony -> ListenerState.Telephony(listener)
        is TelephonyListener.PhoneState -> ListenerState.PhoneState(listener)
    }.stopListening(telephonyManager)
