/*
 * Builds a LocationMonitor from a Context and a PermissionsChecker, both resolved from providers
 * when get runs, and passes them to AppModule.providesLocationMonitor. The constructor and create
 * only keep the providers. The static method performs the same call with instances already in
 * hand.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.app.permissions.PermissionsChecker;
import com.dranenor.speedtestengine.reporting.LocationMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesLocationMonitorFactory implements Factory<LocationMonitor> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  /**
   * Source of the PermissionsChecker that becomes the second argument to the module method.
   */
  private final Provider<PermissionsChecker> permissionsCheckerProvider;

  public AppModule_ProvidesLocationMonitorFactory(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<PermissionsChecker> permissionsCheckerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.permissionsCheckerProvider = permissionsCheckerProvider;
  }

  @Override
  public LocationMonitor get() {
    // Resolves the Context first and then the permissions checker, and runs both through the
    // static method so the null check applies on this path too.
    return providesLocationMonitor(
        module, contextProvider.get(), permissionsCheckerProvider.get());
  }

  public static AppModule_ProvidesLocationMonitorFactory create(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<PermissionsChecker> permissionsCheckerProvider) {
    return new AppModule_ProvidesLocationMonitorFactory(
        module, contextProvider, permissionsCheckerProvider);
  }

  /**
   * Proxies {@link AppModule#providesLocationMonitor(Context, PermissionsChecker)}.
   */
  public static LocationMonitor providesLocationMonitor(
      AppModule instance, Context context, PermissionsChecker permissionsChecker) {
    // The module's return value must be non-null; otherwise checkNotNullFromProvides throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesLocationMonitor(context, permissionsChecker));
  }
}
