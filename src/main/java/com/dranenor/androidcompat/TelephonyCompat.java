package com.dranenor.androidcompat;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * The TelephonyManager lookup under the name the environment report calls.
 */
@SuppressWarnings("unused")
public abstract class TelephonyCompat
{
    /** The context's TelephonyManager, or null when the device has none. */
    public static TelephonyManager getTelephonyManager(Context context) {
        return TelephonyCompat2.getTelephonyManager(context);
    }
}
