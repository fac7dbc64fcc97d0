package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.analytics.PersonalBestAnalytics;
import com.dranenor.mobile4.app.analytics.PersonalBestAnalyticsImpl;

import dagger.internal.c;
import dagger.internal.e;
import dagger.internal.f;

/**
 * Exposes a PersonalBestAnalyticsImpl as the PersonalBestAnalytics interface. The metric provider
 * factory takes the same implementation type.
 */
public final class AppModule_ProvidesPersonalBestAnalyticsFactory implements c {
  private final AppModule module;

  private final f personalBestAnalyticsImplProvider;

  public AppModule_ProvidesPersonalBestAnalyticsFactory(AppModule module,
      f personalBestAnalyticsImplProvider) {
    this.module = module;
    this.personalBestAnalyticsImplProvider = personalBestAnalyticsImplProvider;
  }

  public static AppModule_ProvidesPersonalBestAnalyticsFactory create(AppModule module,
      f personalBestAnalyticsImplProvider) {
    return new AppModule_ProvidesPersonalBestAnalyticsFactory(module, personalBestAnalyticsImplProvider);
  }

  public static PersonalBestAnalytics providesPersonalBestAnalytics(AppModule module,
      PersonalBestAnalyticsImpl personalBestAnalyticsImpl) {
    return (PersonalBestAnalytics) e.e(module.providesPersonalBestAnalytics(personalBestAnalyticsImpl));
  }

  @Override
  public PersonalBestAnalytics get() {
    // The implementation is fetched on each call. A null provider throws NullPointerException here
    // rather than at construction.
    return providesPersonalBestAnalytics(module, (PersonalBestAnalyticsImpl) personalBestAnalyticsImplProvider.get());
  }
}
