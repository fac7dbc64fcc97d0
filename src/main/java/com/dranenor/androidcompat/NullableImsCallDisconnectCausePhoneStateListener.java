package com.dranenor.androidcompat;

import android.telephony.PhoneStateListener;
import android.telephony.ims.ImsReasonInfo;

import androidx.annotation.Nullable;

/**
 * A PhoneStateListener whose IMS call disconnect cause callback takes a reason that may be null
 * (the platform's parameter is annotated non-null, but null arrives), so Kotlin can override it
 * with a nullable parameter.
 */
public abstract class NullableImsCallDisconnectCausePhoneStateListener extends PhoneStateListener {
    @Override
    public abstract void onImsCallDisconnectCauseChanged(@Nullable ImsReasonInfo imsReasonInfo);
}
