/*
 * Supplies AccountAnalytics that the module builds from an AppVisibilityDetector and an
 * AccountSignInManager. Both are drawn from providers when get runs, in that order, and then
 * passed to providesAccountAnalytics, which refuses a null result. An AccountSignInManager is also
 * what AppModule_ProvidesAccountSignInManagerFactory produces, so the analytics depend on the
 * sign-in chain built there whenever that factory backs the provider.
 */
package com.dranenor.mobile4.app;

import com.dranenor.app.AppVisibilityDetector;
import com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics;
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesAccountAnalyticsFactory implements Factory<AccountAnalytics> {
  private final AppModule module;

  private final Provider<AppVisibilityDetector> appVisibilityDetectorProvider;

  /**
   * Queried second, after the visibility detector; if the first provider throws, this one is never
   * asked.
   */
  private final Provider<AccountSignInManager> accountSignInManagerProvider;

  public AppModule_ProvidesAccountAnalyticsFactory(AppModule module,
      Provider<AppVisibilityDetector> appVisibilityDetectorProvider,
      Provider<AccountSignInManager> accountSignInManagerProvider) {
    this.module = module;
    this.appVisibilityDetectorProvider = appVisibilityDetectorProvider;
    this.accountSignInManagerProvider = accountSignInManagerProvider;
  }

  @Override
  public AccountAnalytics get() {
    return providesAccountAnalytics(module, appVisibilityDetectorProvider.get(), accountSignInManagerProvider.get());
  }

  public static AppModule_ProvidesAccountAnalyticsFactory create(AppModule module,
      Provider<AppVisibilityDetector> appVisibilityDetectorProvider,
      Provider<AccountSignInManager> accountSignInManagerProvider) {
    return new AppModule_ProvidesAccountAnalyticsFactory(module, appVisibilityDetectorProvider, accountSignInManagerProvider);
  }

  public static AccountAnalytics providesAccountAnalytics(AppModule instance,
      AppVisibilityDetector appVisibilityDetector,
      AccountSignInManager accountSignInManager) {
    return Preconditions.checkNotNull(instance.providesAccountAnalytics(appVisibilityDetector, accountSignInManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
