/*
 * Decides whether the device is rooted by running three checks in order. Crashlytics' root
 * detection comes first, then Crashlytics' emulator detection, which forces a false result, then a
 * search for an su file in a fixed set of system directories. All three checks go through
 * IntegrationHelper, and the two-argument constructor lets callers supply a different helper.
 */
package com.dranenor.speedtest.app;

import android.content.Context;

import com.google.firebase.crashlytics.internal.common.CommonUtils;

import java.io.File;

public class RootedDeviceCheckerImpl implements RootedDeviceChecker {
    private final Context mContext;

    private final IntegrationHelper mIntegrationHelper;

    /**
     * Each entry is joined with "/su", so entries carry no trailing slash.
     */
    private static final String[] sSuPaths = {
            "/bin",
            "/sbin",
            "/vendor/bin",
            "/system/sbin",
            "/system/bin",
            "/system/xbin",
    };

    public RootedDeviceCheckerImpl(Context context) {
        this(context, new IntegrationHelper());
    }

    public RootedDeviceCheckerImpl(Context context, IntegrationHelper integrationHelper) {
        mContext = context;
        mIntegrationHelper = integrationHelper;
    }

    @Override
    public boolean isRooted() {
        // A positive Crashlytics root check wins even on an emulator, because the emulator check
        // runs only when the root check is negative.
        if (mIntegrationHelper.isCrashlyticsDetectsRooted()) {
            return true;
        } else {
            if (mIntegrationHelper.isCrashlyticsDetectsEmulator()) {
                // Emulators are not treated as rooted
                return false;
            }
            return existsSuBinary();
        }
    }

    /**
     * Search through default paths for SU binary
     */
    private boolean existsSuBinary() {
        for (String path : sSuPaths) {
            if (mIntegrationHelper.fileExists(path + "/su")) {
                return true;
            }
        }
        return false;
    }

    protected static class IntegrationHelper {
        protected boolean fileExists(String filename) {
            File file = new File(filename);
            // A directory named su does not count; only an existing regular file does.
            return file.exists() && file.isFile();
        }

        protected boolean isCrashlyticsDetectsEmulator() {
            return CommonUtils.isEmulator();
        }

        protected boolean isCrashlyticsDetectsRooted() {
            return CommonUtils.isRooted();
        }
    }
}
