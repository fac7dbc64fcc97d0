package com.dranenor.androidcompat;

import android.app.KeyguardManager;
import android.os.Build;

import com.dranenor.android.AndroidVersion;
import com.dranenor.framework.FailableResult;

/**
 * KeyguardManager reads guarded by the API level they came in at.
 */
@SuppressWarnings("unused")
public abstract class KeyguardCompat
{
    /** Whether a PIN, pattern or password secures the device (API 23); a failure below that. */
    public static FailableResult<Boolean> isDeviceSecure(KeyguardManager keyguardManager) {
        if (AndroidVersion.sdkInt() < Build.VERSION_CODES.M) {
            return FailableResult.missingMethodFailure();
        }
        return FailableResult.success2(keyguardManager.isDeviceSecure());
    }

    /** Whether the keyguard is secured by a PIN, pattern, password or SIM lock. */
    public static FailableResult<Boolean> isKeyguardSecure(KeyguardManager keyguardManager) {
        return FailableResult.success2(keyguardManager.isKeyguardSecure());
    }
}
