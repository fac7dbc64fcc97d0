/*
 * Supplies a PersonalBestMetricProvider by passing a PersonalBestAnalyticsImpl from a Provider to
 * AppModule.providesPersonalBestMetricProvider. get() resolves the implementation and delegates to
 * the static method, which turns a null result into a NullPointerException.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.analytics.PersonalBestAnalyticsImpl;
import com.dranenor.speedtest.app.PersonalBestMetricProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesPersonalBestMetricProviderFactory implements Factory {
  private final AppModule module;

  private final Provider personalBestAnalyticsImplProvider;

  public AppModule_ProvidesPersonalBestMetricProviderFactory(AppModule module,
      Provider personalBestAnalyticsImplProvider) {
    this.module = module;
    this.personalBestAnalyticsImplProvider = personalBestAnalyticsImplProvider;
  }

  public static AppModule_ProvidesPersonalBestMetricProviderFactory create(AppModule module,
      Provider personalBestAnalyticsImplProvider) {
    return new AppModule_ProvidesPersonalBestMetricProviderFactory(module, personalBestAnalyticsImplProvider);
  }

  public static PersonalBestMetricProvider providesPersonalBestMetricProvider(AppModule module,
      PersonalBestAnalyticsImpl personalBestAnalyticsImpl) {
    return Preconditions.checkNotNullFromProvides(module.providesPersonalBestMetricProvider(personalBestAnalyticsImpl));
  }

  @Override
  public PersonalBestMetricProvider get() {
    // The provider is queried on each call, so repeated get() calls produce a new metric provider
    // each time unless the module method or the provider returns a shared object.
    return providesPersonalBestMetricProvider(module, (PersonalBestAnalyticsImpl) personalBestAnalyticsImplProvider.get());
  }
}
