/*
 * Produces a LocationReport from three inputs: an application Context, a FusedLocationReport and a
 * PermissionsChecker, each drawn from its provider when get is called. The inputs are passed to
 * AppModule.providesLocationReport in that order, and the returned report is checked for null.
 * Constructing the factory through create or the constructor resolves nothing; all dependency work
 * happens in get.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.app.permissions.PermissionsChecker;
import com.dranenor.speedtestengine.reporting.subreports.FusedLocationReport;
import com.dranenor.speedtestengine.reporting.subreports.LocationReport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesLocationReportFactory implements Factory<LocationReport> {
  private final AppModule module;

  /**
   * Provides the Context given to the module as its first argument.
   */
  private final Provider<Context> appContextProvider;

  /**
   * Provides the FusedLocationReport given to the module as its second argument.
   */
  private final Provider<FusedLocationReport> fusedLocationReportProvider;

  private final Provider<PermissionsChecker> permissionsCheckerProvider;

  public AppModule_ProvidesLocationReportFactory(
      AppModule module,
      Provider<Context> appContextProvider,
      Provider<FusedLocationReport> fusedLocationReportProvider,
      Provider<PermissionsChecker> permissionsCheckerProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.fusedLocationReportProvider = fusedLocationReportProvider;
    this.permissionsCheckerProvider = permissionsCheckerProvider;
  }

  @Override
  public LocationReport get() {
    // The three providers are queried in argument order on every call. If the fused report
    // provider throws, the permissions checker is never requested.
    return providesLocationReport(
        module,
        appContextProvider.get(),
        fusedLocationReportProvider.get(),
        permissionsCheckerProvider.get());
  }

  public static AppModule_ProvidesLocationReportFactory create(
      AppModule module,
      Provider<Context> appContextProvider,
      Provider<FusedLocationReport> fusedLocationReportProvider,
      Provider<PermissionsChecker> permissionsCheckerProvider) {
    return new AppModule_ProvidesLocationReportFactory(
        module, appContextProvider, fusedLocationReportProvider, permissionsCheckerProvider);
  }

  /**
   * Proxies {@link AppModule#providesLocationReport(Context, FusedLocationReport, PermissionsChecker)}.
   */
  public static LocationReport providesLocationReport(
      AppModule instance,
      Context appContext,
      FusedLocationReport fusedLocationReport,
      PermissionsChecker permissionsChecker) {
    // Passes the inputs in the module method's parameter order and throws a NullPointerException
    // if the module returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.providesLocationReport(
            appContext, fusedLocationReport, permissionsChecker));
  }
}
