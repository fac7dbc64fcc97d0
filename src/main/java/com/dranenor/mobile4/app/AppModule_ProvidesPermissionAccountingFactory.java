/*
 * Supplies PermissionsAccounting by reading an Application, a PermissionsChecker and a SettingsDb
 * from their providers. It passes them, with the AppModule, to the module's
 * providesPermissionAccounting. The static method of the same name makes that call and the null
 * check, so it also serves callers that already hold the three dependencies. create() and the
 * constructor only store the providers.
 */
package com.dranenor.mobile4.app;

import android.app.Application;

import com.dranenor.mobile4.app.permission.PermissionsAccounting;
import com.dranenor.speedtest.app.permissions.PermissionsChecker;
import com.dranenor.speedtestengine.SettingsDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesPermissionAccountingFactory implements Factory<PermissionsAccounting> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<PermissionsChecker> permissionCheckerProvider;

  private final Provider<SettingsDb> settingsDbProvider;

  public AppModule_ProvidesPermissionAccountingFactory(AppModule module,
      Provider<Application> applicationProvider,
      Provider<PermissionsChecker> permissionCheckerProvider,
      Provider<SettingsDb> settingsDbProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.settingsDbProvider = settingsDbProvider;
  }

  @Override
  public PermissionsAccounting get() {
    // Arguments are evaluated left to right, so the Application provider is read first and the
    // SettingsDb provider last. If any provider throws, the module is never called.
    return providesPermissionAccounting(module, applicationProvider.get(), permissionCheckerProvider.get(), settingsDbProvider.get());
  }

  public static AppModule_ProvidesPermissionAccountingFactory create(AppModule module,
      Provider<Application> applicationProvider,
      Provider<PermissionsChecker> permissionCheckerProvider,
      Provider<SettingsDb> settingsDbProvider) {
    return new AppModule_ProvidesPermissionAccountingFactory(module, applicationProvider, permissionCheckerProvider, settingsDbProvider);
  }

  public static PermissionsAccounting providesPermissionAccounting(AppModule instance,
      Application application, PermissionsChecker permissionChecker, SettingsDb settingsDb) {
    return Preconditions.checkNotNullFromProvides(instance.providesPermissionAccounting(application, permissionChecker, settingsDb));
  }
}
