package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.permission.PermissionsDataSource;
import com.dranenor.mobile4.app.permission.PermissionsReminderCounter;
import com.dranenor.speedtest.app.permissions.PermissionsChecker;

import dagger.internal.c;
import dagger.internal.e;
import dagger.internal.f;

/**
 * Builds a PermissionsReminderCounter from stored permission data and a PermissionsChecker. The
 * method is named providesPermissionsReminder but returns the counter type.
 */
public final class AppModule_ProvidesPermissionsReminderFactory implements c {
  private final AppModule module;

  private final f permissionsDataSourceProvider;

  private final f permissionsCheckerProvider;

  public AppModule_ProvidesPermissionsReminderFactory(AppModule module,
      f permissionsDataSourceProvider, f permissionsCheckerProvider) {
    this.module = module;
    this.permissionsDataSourceProvider = permissionsDataSourceProvider;
    this.permissionsCheckerProvider = permissionsCheckerProvider;
  }

  public static AppModule_ProvidesPermissionsReminderFactory create(AppModule module,
      f permissionsDataSourceProvider, f permissionsCheckerProvider) {
    return new AppModule_ProvidesPermissionsReminderFactory(module, permissionsDataSourceProvider, permissionsCheckerProvider);
  }

  public static PermissionsReminderCounter providesPermissionsReminder(AppModule module,
      PermissionsDataSource permissionsDataSource, PermissionsChecker permissionsChecker) {
    return (PermissionsReminderCounter) e.e(module.providesPermissionsReminder(permissionsDataSource, permissionsChecker));
  }

  @Override
  public PermissionsReminderCounter get() {
    // The data source provider is read before the checker provider, following Java's left-to-right
    // argument order.
    return providesPermissionsReminder(module, (PermissionsDataSource) permissionsDataSourceProvider.get(), (PermissionsChecker) permissionsCheckerProvider.get());
  }
}
