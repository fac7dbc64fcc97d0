/*
 * Supplies FusedLocationReport instances to Dagger through AppModule.providesFusedLocationReport,
 * which takes a FusedLocationProvider and a PermissionsChecker. get fetches the location provider
 * first and the permissions checker second, matching the module's parameter order. The static
 * method then calls the module and throws on a null result. No result is cached here, so each
 * request builds a new report through the module.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.app.permissions.PermissionsChecker;
import com.dranenor.speedtestengine.reporting.bgreports.policy.FusedLocationProvider;
import com.dranenor.speedtestengine.reporting.subreports.FusedLocationReport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesFusedLocationReportFactory implements Factory<FusedLocationReport> {

  private final AppModule module;

  /**
   * Supplies the FusedLocationProvider that the module receives as its fused argument.
   */
  private final Provider<FusedLocationProvider> fusedProvider;

  /**
   * Supplies the PermissionsChecker passed as the module's second argument.
   */
  private final Provider<PermissionsChecker> permissionsCheckerProvider;

  public AppModule_ProvidesFusedLocationReportFactory(AppModule module,
      Provider<FusedLocationProvider> fusedProvider,
      Provider<PermissionsChecker> permissionsCheckerProvider) {
    this.module = module;
    this.fusedProvider = fusedProvider;
    this.permissionsCheckerProvider = permissionsCheckerProvider;
  }

  public static AppModule_ProvidesFusedLocationReportFactory create(AppModule module,
      Provider<FusedLocationProvider> fusedProvider,
      Provider<PermissionsChecker> permissionsCheckerProvider) {
    return new AppModule_ProvidesFusedLocationReportFactory(module, fusedProvider,
        permissionsCheckerProvider);
  }

  /**
   * Static path for callers with both dependencies already in hand. The module result passes
   * through Preconditions.checkNotNullFromProvides.
   */
  public static FusedLocationReport providesFusedLocationReport(AppModule instance,
      FusedLocationProvider fused, PermissionsChecker permissionsChecker) {
    return Preconditions.checkNotNullFromProvides(instance.providesFusedLocationReport(fused, permissionsChecker));
  }

  /**
   * Both provider lookups happen on every call, before the module runs.
   */
  @Override
  public FusedLocationReport get() {
    return providesFusedLocationReport(module, fusedProvider.get(), permissionsCheckerProvider.get());
  }
}
