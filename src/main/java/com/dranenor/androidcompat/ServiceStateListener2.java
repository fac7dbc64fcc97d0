package com.dranenor.androidcompat;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

/**
 * A display-info listener for one TelephonyManager. TelephonyCompat2 registers it and keeps here
 * the platform object it registered (a PhoneStateListener below API 31, a TelephonyCallback from
 * 31), so that unregistering removes that same object.
 */
public abstract class ServiceStateListener2 {
    private Object listener;

    public abstract void onDisplayInfoChanged(TelephonyDisplayInfo telephonyDisplayInfo);

    void setListener(Object listener) {
        this.listener = listener;
    }

    Object getListener() {
        return listener;
    }

    boolean hasTelephonyCallback() {
        return listener instanceof TelephonyCallback;
    }

    boolean hasPhoneStateListener() {
        return listener instanceof PhoneStateListener;
    }
}
