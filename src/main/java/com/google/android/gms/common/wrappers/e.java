package com.google.android.gms.common.wrappers;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Process;

import androidx.core.util.Pair;

import com.google.android.gms.common.util.PlatformVersion;

/** Provides methods for retrieving information about a specified package. */
public class e {

  /**
   * Every lookup goes through this context as passed in; it is not swapped for the application
   * context.
   */
  protected final Context a;

  public e(Context context) {
    this.a = context;
  }

  /** Checks whether the given permission is granted to the calling or current process. */
  public int a(String permission) {
    // Grants if either the current binder caller or this process holds the permission, so outside
    // a binder call it checks this process.
    return a.checkCallingOrSelfPermission(permission);
  }

  /** Checks if the given permission is granted to the given package name. */
  public int b(String permission, String packageName) {
    return a.getPackageManager().checkPermission(permission, packageName);
  }

  /** Returns the ApplicationInfo for the given package name. */
  public ApplicationInfo c(String packageName, int flags)
      throws PackageManager.NameNotFoundException {
    return a.getPackageManager().getApplicationInfo(packageName, flags);
  }

  /** Returns the human-readable label specified in the manifest file for the specified package. */
  public CharSequence d(String packageName) throws PackageManager.NameNotFoundException {
    // Throws NameNotFoundException when the package is not installed; flags 0 asks for no extra
    // data.
    return a
        .getPackageManager()
        .getApplicationLabel(a.getPackageManager().getApplicationInfo(packageName, 0));
  }

  /** Returns the label and the icon associated with the given package name. */
  public Pair e(String packageName) throws PackageManager.NameNotFoundException {
    // The info is fetched once and reused for both the label and the icon.
    ApplicationInfo applicationInfo = a.getPackageManager().getApplicationInfo(packageName, 0);
    return Pair.create(a.getPackageManager().getApplicationLabel(applicationInfo), a.getPackageManager().getApplicationIcon(applicationInfo));
  }

  /** Returns the PackageInfo for the given package name. */
  public PackageInfo f(String packageName, int flags) throws PackageManager.NameNotFoundException {
    return a.getPackageManager().getPackageInfo(packageName, flags);
  }

  /** Returns whether the caller is an ephemeral (instant) or full application. */
  public boolean g() {
    // When the binder caller is this process, the cached per-context answer from c.a is used.
    if (Binder.getCallingUid() == Process.myUid()) {
      return c.a(a);
    }

    // Otherwise the caller's uid is mapped to a package name. If this branch is skipped or no name
    // is found, the caller is reported as not instant.
    if (PlatformVersion.isAtLeastO()) {
      String packageName = a.getPackageManager().getNameForUid(Binder.getCallingUid());
      if (packageName != null) {
        return a.getPackageManager().isInstantApp(packageName);
      }
    }
    return false;
  }

  /** Returns whether the given package belongs to the given uid. */
  public final boolean h(int uid, String packageName) {
    try {
      AppOpsManager appOpsManager = (AppOpsManager) a.getSystemService(Context.APP_OPS_SERVICE);
      if (appOpsManager == null) {
        throw new NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null");
      }
      appOpsManager.checkPackage(uid, packageName);
      return true;
    } catch (SecurityException e) {
      return false;
    }
  }
}
