package com.google.android.gms.common.wrappers;

import android.content.Context;

import com.google.android.gms.common.util.PlatformVersion;

/** Utility to detect if this package is instant app. */
public abstract class c {
  private static Context a;
  private static Boolean b;

  /** Returns true if this package is instant app. */
  public static synchronized boolean a(Context context) {
    Context applicationContext = context.getApplicationContext();
    if (a == null
        || b == null
        || a != applicationContext) {
      // Cleared first so that if a lookup below throws, the null b forces a retry on the next
      // call.
      b = null;
      if (PlatformVersion.isAtLeastO()) {
        // Newer platforms expose PackageManager#isInstantApp() directly.
        b = applicationContext.getPackageManager().isInstantApp();
      } else {
        try {
          context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
          // If we can load this, we're running inside an instant app.
          b = true;
        } catch (ClassNotFoundException ignored) {
          b = false;
        }
      }
      a = applicationContext;
    }
    return b;
  }
}
