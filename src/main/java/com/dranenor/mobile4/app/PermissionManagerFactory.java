/*
 * Dagger factory for PermissionsAccounting. get() resolves the Application, a PermissionsChecker
 * and a SettingsDb, in that order, and passes them to AppModule.providesPermissionAccounting.
 * create() only stores the providers. The static providePermissionManager makes the module call
 * and the null check.
 */
package com.dranenor.mobile4.app;

import android.app.Application;

import com.dranenor.mobile4.app.permission.PermissionsAccounting;
import com.dranenor.speedtest.app.permissions.PermissionsChecker;
import com.dranenor.speedtestengine.SettingsDb;

/**
 * Produces PermissionsAccounting through AppModule.providePermissionManager. It takes the
 * Application rather than a plain Context, plus a PermissionsChecker and SettingsDb.
 */
public final class PermissionManagerFactory implements dagger.internal.Factory<PermissionsAccounting> {
  private final AppModule module;

  /**
   * Typed as Application rather than Context, so only an Application binding satisfies it; an
   * Activity context would not match.
   */
  private final dagger.internal.Provider<Application> applicationProvider;

  private final dagger.internal.Provider<PermissionsChecker> permissionsProvider;

  private final dagger.internal.Provider<SettingsDb> sessionProvider;

  private PermissionManagerFactory(AppModule module,
      dagger.internal.Provider<Application> applicationProvider,
      dagger.internal.Provider<PermissionsChecker> permissionsProvider,
      dagger.internal.Provider<SettingsDb> sessionProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.permissionsProvider = permissionsProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public PermissionsAccounting get() {
    // Providers are resolved on every call, so nothing built here is reused across get() calls
    // unless the providers themselves return shared instances.
    return providePermissionManager(module, applicationProvider.get(), permissionsProvider.get(), sessionProvider.get());
  }

  public static PermissionManagerFactory create(AppModule module,
      dagger.internal.Provider<Application> applicationProvider,
      dagger.internal.Provider<PermissionsChecker> permissionsProvider,
      dagger.internal.Provider<SettingsDb> sessionProvider) {
    return new PermissionManagerFactory(module, applicationProvider, permissionsProvider, sessionProvider);
  }

  public static PermissionsAccounting providePermissionManager(AppModule module,
      Application application, PermissionsChecker permissionChecker, SettingsDb settings) {
    // A null result throws a NullPointerException from checkNotNullFromProvides.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.providesPermissionAccounting(application, permissionChecker, settings));
  }
}
