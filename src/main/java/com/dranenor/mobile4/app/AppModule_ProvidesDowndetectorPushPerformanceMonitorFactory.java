/*
 * Builds a DowndetectorPushPerformanceMonitor from a PerformanceMonitorWrapper, an
 * AccountSignInManager and the Android Application. The constructor and create store the
 * providers, and they are resolved only inside get, which passes the three values in that order to
 * AppModule.providesDowndetectorPushPerformanceMonitor. Nothing is cached here, so each get goes
 * back to the module. A null return raises NullPointerException through
 * Preconditions.checkNotNullFromProvides.
 */
package com.dranenor.mobile4.app;

import android.app.Application;

import com.dranenor.mobile4.app.data.PerformanceMonitorWrapper;
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager;
import com.dranenor.mobile4.screens.main.downdetector.DowndetectorPushPerformanceMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesDowndetectorPushPerformanceMonitorFactory implements Factory {
  private final AppModule module;

  private final Provider performanceMonitorWrapperProvider;

  private final Provider accountSignInManagerProvider;

  /**
   * Supplies an Application rather than a plain Context. get casts the value to Application, so a
   * provider bound to some other Context type fails there with ClassCastException.
   */
  private final Provider applicationProvider;

  public AppModule_ProvidesDowndetectorPushPerformanceMonitorFactory(AppModule module,
      Provider performanceMonitorWrapperProvider,
      Provider accountSignInManagerProvider, Provider applicationProvider) {
    this.module = module;
    this.performanceMonitorWrapperProvider = performanceMonitorWrapperProvider;
    this.accountSignInManagerProvider = accountSignInManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  public static AppModule_ProvidesDowndetectorPushPerformanceMonitorFactory create(
      AppModule module, Provider performanceMonitorWrapperProvider,
      Provider accountSignInManagerProvider, Provider applicationProvider) {
    return new AppModule_ProvidesDowndetectorPushPerformanceMonitorFactory(module, performanceMonitorWrapperProvider, accountSignInManagerProvider, applicationProvider);
  }

  /**
   * Static form for callers that already hold all three values; it applies the same null check as
   * get.
   */
  public static DowndetectorPushPerformanceMonitor providesDowndetectorPushPerformanceMonitor(
      AppModule instance, PerformanceMonitorWrapper performanceMonitorWrapper,
      AccountSignInManager accountSignInManager, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.providesDowndetectorPushPerformanceMonitor(performanceMonitorWrapper, accountSignInManager, application));
  }

  @Override
  public DowndetectorPushPerformanceMonitor get() {
    return providesDowndetectorPushPerformanceMonitor(module, (PerformanceMonitorWrapper) performanceMonitorWrapperProvider.get(), (AccountSignInManager) accountSignInManagerProvider.get(), (Application) applicationProvider.get());
  }
}
