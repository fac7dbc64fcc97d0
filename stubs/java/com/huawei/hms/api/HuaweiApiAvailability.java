package com.huawei.hms.api;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Stand-in for HMS Core's availability check (Huawei Mobile Services, not served): HMS is usable
 * only where the HMS Core package is installed, which it never is on the devices this build runs on.
 */
public class HuaweiApiAvailability {
    private static final String HMS_CORE_PACKAGE = "com.huawei.hwid";
    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isHuaweiMobileServicesAvailable(Context context) {
        try {
            context.getPackageManager().getPackageInfo(HMS_CORE_PACKAGE, 0);
            return ConnectionResult.SUCCESS;
        } catch (PackageManager.NameNotFoundException e) {
            return ConnectionResult.SERVICE_MISSING;
        }
    }
}
