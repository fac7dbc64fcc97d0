/*
 * Dagger factory for WifiStatus: each get() resolves a Context and then a PermissionsChecker and
 * hands them to AppModule.providesWifiConfig via the static providePermissionsHelper.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.app.permissions.PermissionsChecker;
import com.dranenor.speedtestengine.WifiStatus;

/**
 * Produces a WifiStatus from a Context and a PermissionsChecker through
 * AppModule.providePermissionsHelper.
 */
public final class PermissionHelperFactory implements dagger.internal.Factory<WifiStatus> {
  private final AppModule module;

  private final dagger.internal.Provider<Context> contextProvider;

  private final dagger.internal.Provider<PermissionsChecker> permissionsProvider;

  private PermissionHelperFactory(AppModule module, dagger.internal.Provider<Context> contextProvider,
      dagger.internal.Provider<PermissionsChecker> permissionsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.permissionsProvider = permissionsProvider;
  }

  @Override
  public WifiStatus get() {
    // Both providers are asked again on every call, so whether the checker or context is shared
    // depends on how those providers are scoped.
    return providePermissionsHelper(module, contextProvider.get(), permissionsProvider.get());
  }

  public static PermissionHelperFactory create(AppModule module,
      dagger.internal.Provider<Context> contextProvider,
      dagger.internal.Provider<PermissionsChecker> permissionsProvider) {
    return new PermissionHelperFactory(module, contextProvider, permissionsProvider);
  }

  public static WifiStatus providePermissionsHelper(AppModule module, Context context,
      PermissionsChecker checker) {
    // A null from the module becomes a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.providesWifiConfig(context, checker));
  }
}
