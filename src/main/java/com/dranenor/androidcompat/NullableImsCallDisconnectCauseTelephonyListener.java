package com.dranenor.androidcompat;

import android.telephony.TelephonyCallback;
import android.telephony.ims.ImsReasonInfo;

import androidx.annotation.Nullable;

/**
 * TelephonyCallback's IMS call disconnect cause listener with a reason that may be null, so Kotlin
 * can implement it with a nullable parameter.
 */
public interface NullableImsCallDisconnectCauseTelephonyListener
        extends TelephonyCallback.ImsCallDisconnectCauseListener {
    @Override
    void onImsCallDisconnectCauseChanged(@Nullable ImsReasonInfo imsReasonInfo);
}
