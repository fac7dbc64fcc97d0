/*
 * Decides whether the device appears rooted by combining Crashlytics' root and emulator checks
 * with a search for an su binary in common system directories. The individual probes live in the
 * overridable RootChecker, which the second constructor lets callers replace.
 */
package com.dranenor.speedtest.app;

import android.content.Context;

import com.google.firebase.crashlytics.internal.common.CommonUtils;

import java.io.File;

public class RootDetector implements AppState {

    private static final String[] SU_PATHS = {
            "/bin",
            "/sbin",
            "/vendor/bin",
            "/system/sbin",
            "/system/bin",
            "/system/xbin"
    };

    protected static class RootChecker {
        protected boolean isFileAt(String path) {
            File f = new File(path);
            return (f.exists() && f.isFile());
        }

        protected boolean hasTestBuildTags() {
            return CommonUtils.isEmulator();
        }

        protected boolean hasSuperuserApk() {
            return CommonUtils.isRooted();
        }
    }

    private final Context context;
    private final RootChecker checker;

    public RootDetector(Context context) {
        this(context, new RootChecker());
    }

    public RootDetector(Context context, RootChecker checker) {
        this.context = context;
        this.checker = checker;
    }

    private boolean hasSuBinary() {
        for (String path : SU_PATHS) {
            // Builds paths such as "/system/xbin/su"; the first existing regular file ends the
            // search, and a directory named su does not count.
            if (checker.isFileAt(path + "/su")) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isRooted() {
        // Order matters: a positive root check wins even on an emulator, while an emulator
        // otherwise returns false without the file search.
        if (checker.hasSuperuserApk()) {
            return true;
        }

        if (checker.hasTestBuildTags()) {
            return false;
        }

        return hasSuBinary();
    }
}
