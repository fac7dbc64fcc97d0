/*
 * Builds a PermissionsReminderCounter from a PermissionsDataSource and a PermissionsChecker, each
 * drawn from its own Provider and passed to AppModule.providesPermissionsReminder. Both inputs
 * have factories alongside this one: the data source is built from a Context and the checker from
 * a PermissionsManagerImpl. get() resolves both and delegates to the static method, which rejects
 * a null result.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.permission.PermissionsDataSource;
import com.dranenor.mobile4.app.permission.PermissionsReminderCounter;
import com.dranenor.speedtest.app.permissions.PermissionsChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesPermissionsReminderFactory implements Factory {
  private final AppModule module;

  private final Provider permissionsDataSourceProvider;

  private final Provider permissionsCheckerProvider;

  public AppModule_ProvidesPermissionsReminderFactory(AppModule module,
      Provider permissionsDataSourceProvider, Provider permissionsCheckerProvider) {
    this.module = module;
    this.permissionsDataSourceProvider = permissionsDataSourceProvider;
    this.permissionsCheckerProvider = permissionsCheckerProvider;
  }

  public static AppModule_ProvidesPermissionsReminderFactory create(AppModule module,
      Provider permissionsDataSourceProvider, Provider permissionsCheckerProvider) {
    return new AppModule_ProvidesPermissionsReminderFactory(module, permissionsDataSourceProvider, permissionsCheckerProvider);
  }

  public static PermissionsReminderCounter providesPermissionsReminder(AppModule module,
      PermissionsDataSource permissionsDataSource, PermissionsChecker permissionsChecker) {
    return Preconditions.checkNotNullFromProvides(module.providesPermissionsReminder(permissionsDataSource, permissionsChecker));
  }

  @Override
  public PermissionsReminderCounter get() {
    // The data source is resolved before the checker because arguments are evaluated left to
    // right; if the first provider throws, the second is never called.
    return providesPermissionsReminder(module, (PermissionsDataSource) permissionsDataSourceProvider.get(), (PermissionsChecker) permissionsCheckerProvider.get());
  }
}
