/*
 * Dagger factory for EnvironmentReport: get fetches the Context and PermissionsChecker from their
 * providers, passes them to AppModule.providesEnvironmentReport and rejects a null result with
 * NullPointerException.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.app.permissions.PermissionsChecker;
import com.dranenor.speedtestengine.EnvironmentReport;

public final class ReportingFactory implements dagger.internal.Factory {
  private final AppModule module;

  /**
   * Raw providers; their value types are set only by the casts in get, so a mismatch surfaces as
   * ClassCastException there.
   */
  private final dagger.internal.Provider contextProvider;

  private final dagger.internal.Provider permissionCheckerProvider;

  private ReportingFactory(AppModule module, dagger.internal.Provider contextProvider,
      dagger.internal.Provider permissionCheckerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
  }

  @Override
  public EnvironmentReport get() {
    // Each call fetches both values again and calls the module again; nothing is kept between
    // calls.
    return proxyProvideEnvironmentReport(module, (Context) contextProvider.get(), (PermissionsChecker) permissionCheckerProvider.get());
  }

  public static ReportingFactory create(AppModule module, dagger.internal.Provider contextProvider,
      dagger.internal.Provider permissionCheckerProvider) {
    return new ReportingFactory(module, contextProvider, permissionCheckerProvider);
  }

  public static EnvironmentReport proxyProvideEnvironmentReport(AppModule instance,
      Context context, PermissionsChecker permissionChecker) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providesEnvironmentReport(context, permissionChecker));
  }
}
