package com.dranenor.androidcompat;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.dranenor.framework.FailableResult;

/**
 * Version-guarded TelephonyManager look-ups: each gives a failure where the running API level
 * lacks the call or the call is refused.
 */
public final class TelephonyManagerCompat {

    private TelephonyManagerCompat() {
    }

    public static TelephonyManager fromContext(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /** How many SIMs the device can hold at once (its phone count). */
    @SuppressWarnings("deprecation")
    public static FailableResult<Integer> getMaxSimCount(TelephonyManager telephonyManager) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return FailableResult.missingMethodFailure();
        }
        return FailableResult.success2(telephonyManager.getPhoneCount());
    }

    public static FailableResult<Integer> getNumSupportedModemsCount(TelephonyManager telephonyManager) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return FailableResult.missingMethodFailure();
        }
        return FailableResult.success2(telephonyManager.getSupportedModemCount());
    }

    public static FailableResult<Integer> getnumActiveModemsCount(TelephonyManager telephonyManager) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return FailableResult.missingMethodFailure();
        }
        return FailableResult.success2(telephonyManager.getActiveModemCount());
    }

    /** The device id; refused (a failure) without the privileged phone-state permission. */
    @SuppressWarnings("deprecation")
    public static FailableResult<String> getDeviceId(TelephonyManager telephonyManager) {
        try {
            return FailableResult.success2(telephonyManager.getDeviceId());
        } catch (SecurityException e) {
            return FailableResult.failure(e);
        }
    }
}
