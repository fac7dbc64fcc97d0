package com.dranenor.androidcompat

import android.telephony.TelephonyCallback
import androidx.annotation.RequiresApi

/**
 * TelephonyCallbacks that take one kind of event; the platform only delivers the events whose
 * listener interface the callback implements.
 */
@RequiresApi(31)
abstract class ServiceStateCallback : TelephonyCallback(), TelephonyCallback.ServiceStateListener {
    fun asTelephonyCallback(): TelephonyCallback = this
}

@RequiresApi(31)
abstract class DataSubscriptionCallback : TelephonyCallback(), TelephonyCallback.ActiveDataSubscriptionIdListener {
    fun asTelephonyCallback(): TelephonyCallback = this
}
