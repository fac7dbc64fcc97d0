package com.dranenor.mobile4.screens.main.maps;

import com.dranenor.speedtest.app.permissions.PermissionChecker;
import com.dranenor.speedtest.consumermapssdk.prompt.permissions.PermissionStringsSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Derives a PermissionStringsSource from the app's PermissionChecker via providePermissionsPolicy,
 * reading the checker again on each get().
 */
public final class PermissionsCheckerFactory implements Factory<PermissionStringsSource> {
  private final CoverageMapModule module;

  private final Provider<PermissionChecker> appPermissionsProvider;

  private PermissionsCheckerFactory(CoverageMapModule module,
      Provider<PermissionChecker> appPermissionsProvider) {
    this.module = module;
    this.appPermissionsProvider = appPermissionsProvider;
  }

  @Override
  public PermissionStringsSource get() {
    return proxyProvidePermissionsChecker(module, appPermissionsProvider.get());
  }

  public static PermissionsCheckerFactory create(CoverageMapModule module,
      Provider<PermissionChecker> appPermissionsProvider) {
    return new PermissionsCheckerFactory(module, appPermissionsProvider);
  }

  public static PermissionStringsSource proxyProvidePermissionsChecker(CoverageMapModule instance,
      PermissionChecker appPermissions) {
    // A null policy throws NullPointerException here instead of reaching the prompt controller.
    return Preconditions.checkNotNullFromProvides(instance.providePermissionsPolicy(appPermissions));
  }
}
