/*
 * Registers listeners for changes of the active data subscription id and of the service state,
 * choosing the platform mechanism by SDK level. Below 31 it uses a deprecated PhoneStateListener
 * registered with listen and an event mask; from 31 it uses a TelephonyCallback registered on the
 * main-thread executor. Each registration returns the platform object wrapped in a
 * TelephonyListener. release unregisters that object by the same mechanism, so the caller must
 * keep the handle and release it on the TelephonyManager it was registered with.
 */
package com.dranenor.androidcompat

import android.content.Context
import android.telephony.PhoneStateListener
import android.telephony.ServiceState
import android.telephony.TelephonyManager
import androidx.annotation.RequiresApi
import com.dranenor.android.AndroidVersion
import com.dranenor.android.telephonyManager
import com.dranenor.framework.concurrent.O2Executors

/**
 * Based on API 31, which replaced deprecated PhoneStateListener with TelephonyCallback.
 *
 * This method takes a lambda taking a single Int of a new subscriptionId.
 */
@RequiresApi(29)
fun registerActiveSubscriptionListener(
    context: Context,
    listener: (Int) -> Unit
): TelephonyListener {
    val telephonyManager = context.telephonyManager()

    // The SDK level comes from AndroidVersion: on 30 this takes the PhoneStateListener path, and
    // on 31 or higher the TelephonyCallback path.
    return if (AndroidVersion.sdkVersion < 31) {
        @Suppress("DEPRECATION")
        registerActiveSubscriptionListenerV29(telephonyManager, listener)
    } else {
        registerActiveSubscriptionListenerV31(telephonyManager, listener)
    }
}

@RequiresApi(29)
@Suppress("DEPRECATION")
private fun registerActiveSubscriptionListenerV29(
    telephonyManager: TelephonyManager,
    listener: (Int) -> Unit
): TelephonyListener.PhoneState {
    val phoneStateListener = object : PhoneStateListener() {
        override fun onActiveDataSubscriptionIdChanged(subId: Int) {
            listener(subId)
        }
    }

    // The mask holds only the data subscription event, so no other PhoneStateListener callbacks
    // are delivered.
    telephonyManager.listen(
        phoneStateListener,
        PhoneStateListener.LISTEN_ACTIVE_DATA_SUBSCRIPTION_ID_CHANGE
    )

    return TelephonyListener.PhoneState(phoneStateListener)
}

@RequiresApi(31)
private fun registerActiveSubscriptionListenerV31(
    telephonyManager: TelephonyManager,
    listener: (Int) -> Unit
): TelephonyListener.Telephony {
    val telephonyCallback = object : DataSubscriptionCallback() {
        override fun onActiveDataSubscriptionIdChanged(subId: Int) {
            listener(subId)
        }
    }

    // Callbacks are dispatched through the main-thread executor, so the lambda runs on the main
    // thread.
    telephonyManager.registerTelephonyCallback(
        O2Executors.mainThreadExecutor(),
        telephonyCallback
    )

    return TelephonyListener.Telephony(telephonyCallback)
}

fun registerServiceStateListener(
    telephonyManager: TelephonyManager,
    listener: ServiceStateListener
): TelephonyListener {
    return if (AndroidVersion.sdkVersion < 31) {
        registerServiceStateListenerV21(telephonyManager, listener)
    } else {
        registerServiceStateListenerV31(telephonyManager, listener)
    }
}

@RequiresApi(21)
@Suppress("DEPRECATION")
private fun registerServiceStateListenerV21(
    telephonyManager: TelephonyManager,
    listener: ServiceStateListener
): TelephonyListener.PhoneState {

    val compatListener = object : PhoneStateListener() {
        // The older callback passes a nullable ServiceState, and it reaches the listener
        // unchanged, null included; the callback used from SDK 31 receives a non-null one.
        override fun onServiceStateChanged(serviceState: ServiceState?) {
            listener.onServiceStateChanged(serviceState)
        }
    }

    telephonyManager.listen(compatListener, PhoneStateListener.LISTEN_SERVICE_STATE)

    return TelephonyListener.PhoneState(compatListener)
}

@RequiresApi(31)
private fun registerServiceStateListenerV31(
    telephonyManager: TelephonyManager,
    listener: ServiceStateListener
): TelephonyListener.Telephony {
    val compatListener = object : ServiceStateCallback() {
        override fun onServiceStateChanged(serviceState: ServiceState) {
            listener.onServiceStateChanged(serviceState)
        }
    }

    telephonyManager.registerTelephonyCallback(
        O2Executors.mainThreadExecutor(),
        compatListener
    )

    return TelephonyListener.Telephony(compatListener)
}

/**
 * Undoes either kind of registration: a PhoneStateListener is silenced by listening again with
 * LISTEN_NONE, and a TelephonyCallback is unregistered directly.
 */
@Suppress("DEPRECATION")
fun TelephonyListener.release(telephonyManager: TelephonyManager) {
    when (this) {
        is TelephonyListener.PhoneState -> telephonyManager.listen(this.listener, PhoneStateListener.LISTEN_NONE)
        is TelephonyListener.Telephony -> telephonyManager.unregisterTelephonyCallback(this.listener)
    }
}
