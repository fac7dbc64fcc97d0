/*
 * Supplies a FusedLocationProvider by passing a PermissionsChecker and a HuaweiFusedClientProvider
 * to LocationModule.provideFusedLocationProvider. The module and both Providers are fixed at
 * construction; each get() resolves both Providers again and calls the static method, which
 * null-checks the module's result. No provider instance is cached here, so repeated get() calls
 * reach the module each time.
 */
package com.dranenor.mobile4.app;

import com.dranenor.location.huawei.HuaweiFusedClientProvider;
import com.dranenor.speedtest.app.permissions.PermissionsChecker;
import com.dranenor.speedtestengine.reporting.bgreports.policy.FusedLocationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LocationModule_ProvideFusedLocationProviderFactory implements Factory<FusedLocationProvider> {
  private final LocationModule module;

  private final Provider<PermissionsChecker> permissionCheckerProvider;

  private final Provider<HuaweiFusedClientProvider> fusedClientProvider;

  public LocationModule_ProvideFusedLocationProviderFactory(LocationModule module,
      Provider<PermissionsChecker> permissionCheckerProvider,
      Provider<HuaweiFusedClientProvider> fusedClientProvider) {
    this.module = module;
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.fusedClientProvider = fusedClientProvider;
  }

  /**
   * The permission checker is resolved before the client provider; if either Provider throws, the
   * module is not called.
   */
  @Override
  public FusedLocationProvider get() {
    return provideFusedLocationProvider(module, permissionCheckerProvider.get(), fusedClientProvider.get());
  }

  public static LocationModule_ProvideFusedLocationProviderFactory create(LocationModule module,
      Provider<PermissionsChecker> permissionCheckerProvider,
      Provider<HuaweiFusedClientProvider> fusedClientProvider) {
    return new LocationModule_ProvideFusedLocationProviderFactory(module, permissionCheckerProvider, fusedClientProvider);
  }

  /**
   * Static path for callers holding both dependencies. The module's result goes through
   * Preconditions.checkNotNullFromProvides.
   */
  public static FusedLocationProvider provideFusedLocationProvider(LocationModule instance,
      PermissionsChecker permissionChecker, HuaweiFusedClientProvider fusedClientProvider) {
    // A null from the module is raised as a NullPointerException rather than returned.
    return Preconditions.checkNotNullFromProvides(instance.provideFusedLocationProvider(permissionChecker, fusedClientProvider));
  }
}
