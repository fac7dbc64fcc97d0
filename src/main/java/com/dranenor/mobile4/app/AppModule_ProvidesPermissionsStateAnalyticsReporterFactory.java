/*
 * Supplies a PermissionsStateAnalyticsReporter by passing a PermissionsChecker from a Provider to
 * AppModule.providesPermissionsStateAnalyticsReporter. It shares the checker input with the
 * reminder counter factory. Whether both receive the same checker instance is decided by the
 * provider's scope.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.permission.PermissionsStateAnalyticsReporter;
import com.dranenor.speedtest.app.permissions.PermissionsChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesPermissionsStateAnalyticsReporterFactory implements Factory {
  private final AppModule module;

  private final Provider permissionsCheckerProvider;

  public AppModule_ProvidesPermissionsStateAnalyticsReporterFactory(AppModule module,
      Provider permissionsCheckerProvider) {
    this.module = module;
    this.permissionsCheckerProvider = permissionsCheckerProvider;
  }

  public static AppModule_ProvidesPermissionsStateAnalyticsReporterFactory create(AppModule module,
      Provider permissionsCheckerProvider) {
    return new AppModule_ProvidesPermissionsStateAnalyticsReporterFactory(module, permissionsCheckerProvider);
  }

  public static PermissionsStateAnalyticsReporter providesPermissionsStateAnalyticsReporter(
      AppModule module, PermissionsChecker permissionsChecker) {
    return Preconditions.checkNotNullFromProvides(module.providesPermissionsStateAnalyticsReporter(permissionsChecker));
  }

  @Override
  public PermissionsStateAnalyticsReporter get() {
    // The checker is fetched fresh on every call; the module method then builds the reporter and
    // the static method rejects null.
    return providesPermissionsStateAnalyticsReporter(module, (PermissionsChecker) permissionsCheckerProvider.get());
  }
}
