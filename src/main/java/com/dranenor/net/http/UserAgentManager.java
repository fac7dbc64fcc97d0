package com.dranenor.net.http;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * The User-Agent the app sends: its package, version and the device, for example
 * {@code org.example.app/4.8.1 (Android 14; Pixel 7)}.
 */
public class UserAgentManager {

    private final String userAgent;

    protected UserAgentManager(String userAgent) {
        this.userAgent = userAgent;
    }

    public static UserAgentManager create(Context context) {
        return new UserAgentManager(buildUserAgent(context));
    }

    public String getUserAgent() {
        return userAgent;
    }

    static String buildUserAgent(Context context) {
        String version = "unknown";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (info.versionName != null) {
                version = info.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Our own package is always installed; keep "unknown" if the platform says otherwise.
        }
        return context.getPackageName() + "/" + version
                + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
    }
}
