// Stand-in for Firebase Crashlytics' internal CommonUtils (com.google.firebase:firebase-crashlytics),
// which no registry here serves: only the two device checks the app calls, done from the platform's
// build properties and files as the library does.
package com.google.firebase.crashlytics.internal.common;

import android.os.Build;
import android.text.TextUtils;

import java.io.File;

public class CommonUtils {

    private static final String GOLDFISH = "goldfish";
    private static final String RANCHU = "ranchu";
    private static final String SDK = "sdk";

    /** True on an emulator image (generic product, goldfish/ranchu hardware). */
    public static boolean isEmulator() {
        String product = Build.PRODUCT;
        String hardware = Build.HARDWARE;
        return (product != null && (product.contains(SDK) || product.startsWith("generic")))
                || GOLDFISH.equals(hardware) || RANCHU.equals(hardware)
                || (Build.FINGERPRINT != null && Build.FINGERPRINT.startsWith("generic"));
    }

    /**
     * True when a real device looks rooted: a build signed with test keys, the Superuser app, or an
     * su binary in /system/xbin. Emulators are never reported as rooted.
     */
    public static boolean isRooted() {
        if (isEmulator()) {
            return false;
        }
        String buildTags = Build.TAGS;
        if (!TextUtils.isEmpty(buildTags) && buildTags.contains("test-keys")) {
            return true;
        }
        if (new File("/system/app/Superuser.apk").exists()) {
            return true;
        }
        File su = new File("/system/xbin/su");
        return su.exists();
    }
}
