/*
 * Builds an EnvironmentReport by taking a Context and a PermissionsChecker from their providers on
 * each get and passing them to AppModule.providesEnvironmentReport. No instance is kept between
 * calls, and a null return becomes NullPointerException through
 * Preconditions.checkNotNullFromProvides.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.app.permissions.PermissionsChecker;
import com.dranenor.speedtestengine.EnvironmentReport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesEnvironmentReportFactory implements Factory {
  private final AppModule module;

  private final Provider contextProvider;

  private final Provider permissionsCheckerProvider;

  public AppModule_ProvidesEnvironmentReportFactory(AppModule module, Provider contextProvider,
      Provider permissionsCheckerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.permissionsCheckerProvider = permissionsCheckerProvider;
  }

  public static AppModule_ProvidesEnvironmentReportFactory create(AppModule module,
      Provider contextProvider, Provider permissionsCheckerProvider) {
    return new AppModule_ProvidesEnvironmentReportFactory(module, contextProvider, permissionsCheckerProvider);
  }

  public static EnvironmentReport providesEnvironmentReport(AppModule instance, Context context,
      PermissionsChecker permissionsChecker) {
    return Preconditions.checkNotNullFromProvides(instance.providesEnvironmentReport(context, permissionsChecker));
  }

  @Override
  public EnvironmentReport get() {
    // The Context is resolved before the PermissionsChecker. If the context provider throws, the
    // permissions checker is never requested and no report is built.
    return providesEnvironmentReport(module, (Context) contextProvider.get(), (PermissionsChecker) permissionsCheckerProvider.get());
  }
}
