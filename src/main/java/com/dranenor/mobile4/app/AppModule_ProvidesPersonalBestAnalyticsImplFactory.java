/*
 * Builds the PersonalBestAnalyticsImpl from a PersonalBestResultManager taken from a Provider, via
 * AppModule.providesPersonalBestAnalyticsImpl. Its output is the input that the
 * PersonalBestAnalytics and PersonalBestMetricProvider factories cast and consume.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.analytics.PersonalBestAnalyticsImpl;
import com.dranenor.mobile4.app.data.accounts.results.personalbest.PersonalBestResultManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesPersonalBestAnalyticsImplFactory implements Factory {
  private final AppModule module;

  private final Provider personalBestResultManagerProvider;

  public AppModule_ProvidesPersonalBestAnalyticsImplFactory(AppModule module,
      Provider personalBestResultManagerProvider) {
    this.module = module;
    this.personalBestResultManagerProvider = personalBestResultManagerProvider;
  }

  public static AppModule_ProvidesPersonalBestAnalyticsImplFactory create(AppModule module,
      Provider personalBestResultManagerProvider) {
    return new AppModule_ProvidesPersonalBestAnalyticsImplFactory(module, personalBestResultManagerProvider);
  }

  public static PersonalBestAnalyticsImpl providesPersonalBestAnalyticsImpl(AppModule module,
      PersonalBestResultManager personalBestResultManager) {
    return Preconditions.checkNotNullFromProvides(module.providesPersonalBestAnalyticsImpl(personalBestResultManager));
  }

  @Override
  public PersonalBestAnalyticsImpl get() {
    // When the provider is backed by the result manager factory, this call also resolves that
    // manager's data store, results, connectivity and hub publisher inputs before the analytics
    // object is built.
    return providesPersonalBestAnalyticsImpl(module, (PersonalBestResultManager) personalBestResultManagerProvider.get());
  }
}
