package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.app.permissions.PermissionsChecker;
import com.dranenor.speedtestengine.WifiConfig;

import dagger.internal.c;
import dagger.internal.e;
import dagger.internal.f;

/**
 * Builds the WifiConfig from a Context and a PermissionsChecker. Both are requested only when
 * get() runs.
 */
public final class AppModule_ProvidesWifiConfigFactory implements c {
  private final AppModule module;

  private final f contextProvider;

  private final f permissionsCheckerProvider;

  public AppModule_ProvidesWifiConfigFactory(AppModule module, f context,
      f permissionsChecker) {
    this.module = module;
    this.contextProvider = context;
    this.permissionsCheckerProvider = permissionsChecker;
  }

  public static AppModule_ProvidesWifiConfigFactory create(AppModule module, f context,
      f permissionsChecker) {
    return new AppModule_ProvidesWifiConfigFactory(module, context, permissionsChecker);
  }

  public static WifiConfig providesWifiConfig(AppModule instance, Context context,
      PermissionsChecker permissionsChecker) {
    return e.e(instance.providesWifiConfig(context, permissionsChecker));
  }

  @Override
  public WifiConfig get() {
    // The context is resolved before the permissions checker, and a mismatched provider throws
    // ClassCastException here.
    return providesWifiConfig(module, (Context) contextProvider.get(), (PermissionsChecker) permissionsCheckerProvider.get());
  }
}
