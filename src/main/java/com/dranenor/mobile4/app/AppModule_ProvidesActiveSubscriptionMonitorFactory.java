/*
 * Supplies an ActiveSubscriptionMonitor that AppModule builds from an application Context, a
 * PermissionsManager and a PermissionsChecker. Each get() call asks all three providers for a
 * value and passes the results to the static providesActiveSubscriptionMonitor. That method
 * delegates to the module and rejects a null result.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.app.permissions.PermissionsChecker;
import com.dranenor.speedtest.app.permissions.PermissionsManager;
import com.dranenor.speedtest.app.telephony.ActiveSubscriptionMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesActiveSubscriptionMonitorFactory implements Factory {
  private final AppModule module;

  private final Provider contextProvider;

  private final Provider permissionsManagerProvider;

  private final Provider permissionsCheckerProvider;

  public AppModule_ProvidesActiveSubscriptionMonitorFactory(
      AppModule module,
      Provider contextProvider,
      Provider permissionsManagerProvider,
      Provider permissionsCheckerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.permissionsCheckerProvider = permissionsCheckerProvider;
  }

  @Override
  public ActiveSubscriptionMonitor get() {
    // Arguments are evaluated left to right, so the context provider is queried before the
    // permissions manager and the checker. Every call repeats these lookups, and this factory
    // keeps no instance of its own.
    return providesActiveSubscriptionMonitor(
        module,
        (Context) contextProvider.get(),
        (PermissionsManager) permissionsManagerProvider.get(),
        (PermissionsChecker) permissionsCheckerProvider.get());
  }

  public static AppModule_ProvidesActiveSubscriptionMonitorFactory create(
      AppModule module,
      Provider contextProvider,
      Provider permissionsManagerProvider,
      Provider permissionsCheckerProvider) {
    return new AppModule_ProvidesActiveSubscriptionMonitorFactory(
        module, contextProvider, permissionsManagerProvider, permissionsCheckerProvider);
  }

  public static ActiveSubscriptionMonitor providesActiveSubscriptionMonitor(
      AppModule instance,
      Context context,
      PermissionsManager permissionsManager,
      PermissionsChecker permissionsChecker) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // consumers never receive a null monitor.
    return Preconditions.checkNotNullFromProvides(
        instance.providesActiveSubscriptionMonitor(
            context, permissionsManager, permissionsChecker));
  }
}
