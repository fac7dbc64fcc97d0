/*
 * Dagger factory for FullTraceController: get reads a performance monitor wrapper, the account
 * sign-in manager and the Application from their providers, passes them to
 * AppModule.provideFullTraceController and rejects a null result. No instance is cached, so
 * scoping is left to the module and the providers.
 */
package com.dranenor.mobile4.app;

import android.app.Application;

import com.dranenor.mobile4.app.data.PerformanceMonitorWrapper;
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager;
import com.dranenor.mobile4.screens.main.downdetector.FullTraceController;

public final class DowndetectorPresenterFactory implements dagger.internal.Factory {
  private final AppModule module;

  /**
   * Raw providers: the casts in get decide the types, and a mismatched binding throws
   * ClassCastException at get time.
   */
  private final dagger.internal.Provider performanceMonitorProvider;

  private final dagger.internal.Provider accountSignInManagerProvider;

  private final dagger.internal.Provider applicationProvider;

  private DowndetectorPresenterFactory(AppModule module, dagger.internal.Provider performanceMonitorProvider,
      dagger.internal.Provider accountSignInManagerProvider, dagger.internal.Provider applicationProvider) {
    this.module = module;
    this.performanceMonitorProvider = performanceMonitorProvider;
    this.accountSignInManagerProvider = accountSignInManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FullTraceController get() {
    // Java evaluates the arguments left to right, so the providers are called in field order.
    return proxyProvideFullTraceController(module, (PerformanceMonitorWrapper) performanceMonitorProvider.get(), (AccountSignInManager) accountSignInManagerProvider.get(), (Application) applicationProvider.get());
  }

  public static DowndetectorPresenterFactory create(AppModule module, dagger.internal.Provider performanceMonitorProvider,
      dagger.internal.Provider accountSignInManagerProvider, dagger.internal.Provider applicationProvider) {
    return new DowndetectorPresenterFactory(module, performanceMonitorProvider, accountSignInManagerProvider, applicationProvider);
  }

  public static FullTraceController proxyProvideFullTraceController(AppModule instance,
      PerformanceMonitorWrapper performanceMonitor, AccountSignInManager accountSignInManager,
      Application application) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideFullTraceController(performanceMonitor, accountSignInManager, application));
  }
}
