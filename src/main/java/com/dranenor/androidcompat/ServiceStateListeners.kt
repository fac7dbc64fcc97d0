/*
 * Shortcuts that let a TelephonyManager register and unregister a ServiceStateListener2 through
 * TelephonyCompat2; pass the same listener object to both calls.
 */
package com.dranenor.androidcompat

import android.telephony.TelephonyManager

fun TelephonyManager.registerServiceStateListener(listener: ServiceStateListener2) =
    TelephonyCompat2.registerServiceStateListener(this, listener)

fun TelephonyManager.unregisterServiceStateListener(listener: ServiceStateListener2) =
    TelephonyCompat2.unregisterServiceStateListener(this, listener)
