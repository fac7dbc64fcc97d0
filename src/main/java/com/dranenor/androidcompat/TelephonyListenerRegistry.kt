/*
 * Registers telephony listeners for changes to the active data subscription id and to the service
 * state. Below S it uses PhoneStateListener with listen, and on S and later it registers a
 * TelephonyCallback. Each factory returns a ListenerState holding what was registered, and
 * stopListening maps that state back to the matching unregister call, so the state must be kept
 * until listening should end.
 */
package com.dranenor.androidcompat

import android.content.Context
import android.os.Build
import android.telephony.PhoneStateListener
import android.telephony.ServiceState
import android.telephony.TelephonyManager
import androidx.annotation.RequiresApi
import com.dranenor.android.AndroidVersion
import com.dranenor.android.getTelephonyManager
import com.dranenor.framework.concurrent.ExecutorFactory

/**
 * This factory gets its TelephonyManager from the context and does not return it, so a caller of
 * stopListening must obtain one itself.
 */
fun createActiveDataSubIdListener(context: Context, listener: (Int) -> Unit): ListenerState {
    return if (AndroidVersion.sdkVersion() < Build.VERSION_CODES.S) {
        val telephonyManager = context.getTelephonyManager()
        createLegacyActiveDataSubIdListener(telephonyManager, listener)
    } else {
        val telephonyManager = context.getTelephonyManager()
        createCallbackActiveDataSubIdListener(telephonyManager, listener)
    }
}

@Suppress("DEPRECATION")
private fun createLegacyActiveDataSubIdListener(
    telephonyManager: TelephonyManager,
    listener: (Int) -> Unit
): ListenerState {
    val phoneListener = object : PhoneStateListener() {
        override fun onActiveDataSubscriptionIdChanged(subId: Int) {
            listener(subId)
        }
    }
    // Registering with this event mask delivers only active data subscription changes to the
    // override above.
    telephonyManager.listen(
        phoneListener,
        PhoneStateListener.LISTEN_ACTIVE_DATA_SUBSCRIPTION_ID_CHANGE
    )
    return ListenerState.PhoneState(phoneListener)
}

@RequiresApi(31)
private fun createCallbackActiveDataSubIdListener(
    telephonyManager: TelephonyManager,
    listener: (Int) -> Unit
): ListenerState {
    val telephonyCallback = object : DataSubscriptionCallback() {
        override fun onActiveDataSubscriptionIdChanged(subId: Int) {
            listener(subId)
        }
    }
    // Callbacks run on the executor from ExecutorFactory.mainExecutor. The registered value and
    // the stored value each come from a separate asTelephonyCallback call.
    telephonyManager.registerTelephonyCallback(
        ExecutorFactory.mainExecutor(),
        telephonyCallback.asTelephonyCallback()
    )
    return ListenerState.Telephony(telephonyCallback.asTelephonyCallback())
}

fun createServiceStateListener(telephonyManager: TelephonyManager, listener: ServiceStateListener): ListenerState {
    return if (AndroidVersion.sdkVersion() < Build.VERSION_CODES.S) {
        createLegacyServiceStateListener(telephonyManager, listener)
    } else {
        createCallbackServiceStateListener(telephonyManager, listener)
    }
}
@Suppress("DEPRECATION")
private fun createLegacyServiceStateListener(telephonyManager: TelephonyManager, listener: ServiceStateListener): ListenerState {
    val phoneListener = object : PhoneStateListener() {
        override fun onServiceStateChanged(serviceState: ServiceState?) {
            // The legacy service state may arrive as null and is passed to the listener unchanged,
            // whereas the S path's override always receives a non-null state.
            listener.onServiceStateChanged(serviceState)
        }
    }
    telephonyManager.listen( phoneListener, PhoneStateListener.LISTEN_SERVICE_STATE)
    return ListenerState.PhoneState(phoneListener)
}

@RequiresApi(31)
private fun createCallbackServiceStateListener(telephonyManager: TelephonyManager, listener: ServiceStateListener): ListenerState {
    val telephonyCallback = object : ServiceStateCallback() {
        override fun onServiceStateChanged(serviceState: ServiceState) {
            listener.onServiceStateChanged(serviceState)
        }
    }
    telephonyManager.registerTelephonyCallback(ExecutorFactory.mainExecutor(), telephonyCallback.asTelephonyCallback())
    return ListenerState.Telephony(telephonyCallback.asTelephonyCallback())
}

@Suppress("DEPRECATION")
fun ListenerState.stopListening(telephonyManager: TelephonyManager) {
    // LISTEN_NONE clears every event for the legacy listener, while the callback path unregisters
    // the TelephonyCallback stored in the state.
    when(this) {
        is ListenerState.PhoneState -> telephonyManager.listen(listener, PhoneStateListener.LISTEN_NONE)
        is ListenerState.Telephony -> telephonyManager.unregisterTelephonyCallback(listener)
    }
}
