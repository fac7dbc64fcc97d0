package com.dranenor.android;

import android.content.Context;
import android.content.Intent;

/**
 * Package manager questions under the names the IMS monitors and the analytics detector use; the
 * answers come from DeviceFeatureChecks.
 */
public final class PackageManagerUtils {

    private PackageManagerUtils() {
    }

    /** Whether the device declares the IMS telephony feature. */
    public static boolean hasFeatureTelephonyIms(Context context) {
        return DeviceFeatureChecks.isImsSupported(context);
    }

    /** When the package was first installed, in milliseconds since the epoch. */
    public static long getPackageInstallTimeMillis(Context context, String packageName) {
        return DeviceFeatureChecks.getInstallTime(context, packageName);
    }

    /** Whether some activity on the device can handle the intent. */
    public static boolean hasTargetActivity(Context context, Intent intent) {
        return DeviceFeatureChecks.canHandleIntent(context, intent);
    }
}
