/*
 * Supplies the WifiStatus that AppModule builds from a Context and a PermissionsChecker. The
 * static helper null-checks the module's result before it leaves the factory.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.app.permissions.PermissionsChecker;
import com.dranenor.speedtestengine.WifiStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the WifiStatus from a Context and a PermissionsChecker. Both are requested only when
 * get() runs.
 */
public final class AppModule_ProvidesWifiConfigFactory implements Factory {
  private final AppModule module;

  private final Provider contextProvider;

  /**
   * Its value is cast to PermissionsChecker on each get. A value of a different type fails at that
   * point with ClassCastException.
   */
  private final Provider permissionsCheckerProvider;

  public AppModule_ProvidesWifiConfigFactory(AppModule module, Provider context,
      Provider permissionsChecker) {
    this.module = module;
    this.contextProvider = context;
    this.permissionsCheckerProvider = permissionsChecker;
  }

  /**
   * The context comes before the permissions checker here and in get, matching the module method's
   * parameter order. Both providers are raw, so a swap only fails when get casts their values.
   */
  public static AppModule_ProvidesWifiConfigFactory create(AppModule module, Provider context,
      Provider permissionsChecker) {
    return new AppModule_ProvidesWifiConfigFactory(module, context, permissionsChecker);
  }

  public static WifiStatus providesWifiConfig(AppModule instance, Context context,
      PermissionsChecker permissionsChecker) {
    return Preconditions.checkNotNullFromProvides(instance.providesWifiConfig(context, permissionsChecker));
  }

  @Override
  public WifiStatus get() {
    return providesWifiConfig(module, (Context) contextProvider.get(), (PermissionsChecker) permissionsCheckerProvider.get());
  }
}
