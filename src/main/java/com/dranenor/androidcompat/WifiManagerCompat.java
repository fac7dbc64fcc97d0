/*
 * Exposes Wi-Fi capability queries as one-line wrappers that hand a required API level and a
 * method reference to fromApi, which alone decides whether to skip, call or catch. Callers get a
 * FailableResult in every case, so no wrapper throws for an old platform or a failing read. The
 * RTT check is the only method with its own logic, choosing by SDK level between the package
 * manager's feature check and the manager's older query.
 */
package com.dranenor.androidcompat;

import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.dranenor.android.AndroidVersion;
import com.dranenor.framework.FailableResult;

import java.util.concurrent.Callable;

/**
 * WifiManager capability reads guarded by the API level each one came in at. Below that level the
 * answer is a missing-method failure; a call that throws is a failure carrying the exception.
 */
@SuppressWarnings("unused")
public abstract class WifiManagerCompat
{
    /**
     * The level is compared with AndroidVersion.sdkInt() before read is touched, so read is called
     * only once the check passes. The catch takes any Exception from read, checked or unchecked,
     * and returns it as a failure. For example, getMaxSignalLevel passes R (30): on API 29 it gets
     * a missing-method failure without the manager being called, and on 30 or above it gets the
     * manager's value.
     */
    private static <T> FailableResult<T> fromApi(int sdk, Callable<T> read) {
        if (AndroidVersion.sdkInt() < sdk) {
            return FailableResult.missingMethodFailure();
        }
        try {
            return FailableResult.success2(read.call());
        } catch (Exception e) {
            return FailableResult.failure(e);
        }
    }

    /**
     * From API 28 the platform answers through the Wi-Fi RTT system feature; before that the
     * manager's own (since deprecated) check answers.
     */
    @SuppressWarnings("deprecation")
    public static FailableResult<Boolean> isDeviceToApRttSupported(WifiManager wm, PackageManager packageManager) {
        // On P (28) and above, the fromApi guard at P always passes, so only an exception from the
        // feature check can give a failure, and wm is not consulted.
        if (AndroidVersion.sdkInt() >= Build.VERSION_CODES.P) {
            return fromApi(Build.VERSION_CODES.P, () -> packageManager.hasSystemFeature(PackageManager.FEATURE_WIFI_RTT));
        }
        // Below P the manager's own query is used, guarded at LOLLIPOP (21), so on API 19, say,
        // the result is a missing-method failure.
        return fromApi(Build.VERSION_CODES.LOLLIPOP, wm::isDeviceToApRttSupported);
    }

    /**
     * Guarded at JELLY_BEAN_MR2 (18), the lowest level among these wrappers.
     */
    public static FailableResult<Boolean> isScanAlwaysAvailable(WifiManager wm) {
        return fromApi(Build.VERSION_CODES.JELLY_BEAN_MR2, wm::isScanAlwaysAvailable);
    }

    /**
     * Guarded at R (30); the platform's int is boxed into an Integer, unlike the Boolean reads
     * around it.
     */
    public static FailableResult<Integer> getMaxSignalLevel(WifiManager wm) {
        return fromApi(Build.VERSION_CODES.R, wm::getMaxSignalLevel);
    }

    public static FailableResult<Boolean> is6GHzBandSupported(WifiManager wm) {
        return fromApi(Build.VERSION_CODES.R, wm::is6GHzBandSupported);
    }

    public static FailableResult<Boolean> isAutoWakeupEnabled(WifiManager wm) {
        return fromApi(Build.VERSION_CODES.R, wm::isAutoWakeupEnabled);
    }

    /**
     * Q (29) gates this read and the Enhanced Open and the two WPA3 reads that follow.
     */
    public static FailableResult<Boolean> isEasyConnectSupported(WifiManager wm) {
        return fromApi(Build.VERSION_CODES.Q, wm::isEasyConnectSupported);
    }

    public static FailableResult<Boolean> isEnhancedOpenSupported(WifiManager wm) {
        return fromApi(Build.VERSION_CODES.Q, wm::isEnhancedOpenSupported);
    }

    public static FailableResult<Boolean> isScanThrottleEnabled(WifiManager wm) {
        return fromApi(Build.VERSION_CODES.R, wm::isScanThrottleEnabled);
    }

    public static FailableResult<Boolean> isStaApConcurrencySupported(WifiManager wm) {
        return fromApi(Build.VERSION_CODES.R, wm::isStaApConcurrencySupported);
    }

    public static FailableResult<Boolean> isWapiSupported(WifiManager wm) {
        return fromApi(Build.VERSION_CODES.R, wm::isWapiSupported);
    }

    public static FailableResult<Boolean> isWpa3SaeSupported(WifiManager wm) {
        return fromApi(Build.VERSION_CODES.Q, wm::isWpa3SaeSupported);
    }

    public static FailableResult<Boolean> isWpa3SuiteBSupported(WifiManager wm) {
        return fromApi(Build.VERSION_CODES.Q, wm::isWpa3SuiteBSupported);
    }

    /**
     * S (31) gates most of the remaining reads. Each wrapper differs only in its method reference
     * and level, so a new read is one more line of the same shape.
     */
    public static FailableResult<Boolean> is24GHzBandSupported(WifiManager wm) {
        return fromApi(Build.VERSION_CODES.S, wm::is24GHzBandSupported);
    }

    public static FailableResult<Boolean> is60GHzBandSupported(WifiManager wm) {
        return fromApi(Build.VERSION_CODES.S, wm::is60GHzBandSupported);
    }

    public static FailableResult<Boolean> isBridgedApConcurrencySupported(WifiManager wm) {
        return fromApi(Build.VERSION_CODES.S, wm::isBridgedApConcurrencySupported);
    }

    /**
     * The only read gated at TIRAMISU (33); on S or S_V2 it returns a missing-method failure.
     */
    public static FailableResult<Boolean> isDecoratedIdentitySupported(WifiManager wm) {
        return fromApi(Build.VERSION_CODES.TIRAMISU, wm::isDecoratedIdentitySupported);
    }

    public static FailableResult<Boolean> isEasyConnectEnrolleeResponderModeSupported(WifiManager wm) {
        return fromApi(Build.VERSION_CODES.S, wm::isEasyConnectEnrolleeResponderModeSupported);
    }

    public static FailableResult<Boolean> isMakeBeforeBreakWifiSwitchingSupported(WifiManager wm) {
        return fromApi(Build.VERSION_CODES.S, wm::isMakeBeforeBreakWifiSwitchingSupported);
    }

    public static FailableResult<Boolean> isPasspointTermsAndConditionsSupported(WifiManager wm) {
        return fromApi(Build.VERSION_CODES.S, wm::isPasspointTermsAndConditionsSupported);
    }

    public static FailableResult<Boolean> isStaBridgedApConcurrencySupported(WifiManager wm) {
        return fromApi(Build.VERSION_CODES.S, wm::isStaBridgedApConcurrencySupported);
    }

    public static FailableResult<Boolean> isStaConcurrencyForLocalOnlyConnectionsSupported(WifiManager wm) {
        return fromApi(Build.VERSION_CODES.S, wm::isStaConcurrencyForLocalOnlyConnectionsSupported);
    }

    public static FailableResult<Boolean> isWifiDisplayR2Supported(WifiManager wm) {
        return fromApi(Build.VERSION_CODES.S, wm::isWifiDisplayR2Supported);
    }

    public static FailableResult<Boolean> isWpa3SaeH2eSupported(WifiManager wm) {
        return fromApi(Build.VERSION_CODES.S, wm::isWpa3SaeH2eSupported);
    }

    public static FailableResult<Boolean> isWpa3SaePublicKeySupported(WifiManager wm) {
        return fromApi(Build.VERSION_CODES.S, wm::isWpa3SaePublicKeySupported);
    }
}
