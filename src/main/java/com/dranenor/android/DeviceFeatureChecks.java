package com.dranenor.android;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Which telephony features the device declares (PackageManager system features), and small
 * package-manager look-ups.
 */
public final class DeviceFeatureChecks {

    private DeviceFeatureChecks() {
    }

    private static boolean hasFeature(Context context, String feature) {
        return context.getPackageManager().hasSystemFeature(feature);
    }

    public static boolean hasCallingFeature(Context context) {
        return hasFeature(context, PackageManager.FEATURE_TELEPHONY_CALLING);
    }

    public static boolean hasDataFeature(Context context) {
        return hasFeature(context, PackageManager.FEATURE_TELEPHONY_DATA);
    }

    public static boolean hasSubscriptionFeature(Context context) {
        return hasFeature(context, PackageManager.FEATURE_TELEPHONY_SUBSCRIPTION);
    }

    public static boolean hasEuiccFeature(Context context) {
        return hasFeature(context, PackageManager.FEATURE_TELEPHONY_EUICC);
    }

    public static boolean hasGsmFeature(Context context) {
        return hasFeature(context, PackageManager.FEATURE_TELEPHONY_GSM);
    }

    public static boolean hasCdmaFeature(Context context) {
        return hasFeature(context, PackageManager.FEATURE_TELEPHONY_CDMA);
    }

    /** An IMEI is the identity of a GSM radio. */
    public static boolean hasImei(Context context) {
        return hasGsmFeature(context);
    }

    /** A MEID is the identity of a CDMA radio. */
    public static boolean hasMeid(Context context) {
        return hasCdmaFeature(context);
    }

    public static boolean isImsSupported(Context context) {
        return hasFeature(context, PackageManager.FEATURE_TELEPHONY_IMS);
    }

    public static boolean canHandleIntent(Context context, Intent intent) {
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    /** First install time of the package in epoch milliseconds, or 0 when it is not installed. */
    public static long getInstallTime(Context context, String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            return info.firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            return 0L;
        }
    }

    /**
     * The permissions the package's manifest requests, in manifest order; empty when it requests
     * none or is not installed.
     */
    public static String[] getRequestedPermissions(Context context, String packageName) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
            return info.requestedPermissions == null ? new String[0] : info.requestedPermissions;
        } catch (PackageManager.NameNotFoundException e) {
            return new String[0];
        }
    }
}
