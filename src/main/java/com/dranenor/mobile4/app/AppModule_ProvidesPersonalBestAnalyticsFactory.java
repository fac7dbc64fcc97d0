/*
 * Exposes a PersonalBestAnalyticsImpl under the PersonalBestAnalytics type via
 * AppModule.providesPersonalBestAnalytics. The implementation comes from a Provider, the same
 * input type the metric provider factory uses. Both bindings can therefore be backed by one object
 * if that provider is scoped.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.analytics.PersonalBestAnalytics;
import com.dranenor.mobile4.app.analytics.PersonalBestAnalyticsImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesPersonalBestAnalyticsFactory implements Factory {
  private final AppModule module;

  private final Provider personalBestAnalyticsImplProvider;

  public AppModule_ProvidesPersonalBestAnalyticsFactory(AppModule module,
      Provider personalBestAnalyticsImplProvider) {
    this.module = module;
    this.personalBestAnalyticsImplProvider = personalBestAnalyticsImplProvider;
  }

  public static AppModule_ProvidesPersonalBestAnalyticsFactory create(AppModule module,
      Provider personalBestAnalyticsImplProvider) {
    return new AppModule_ProvidesPersonalBestAnalyticsFactory(module, personalBestAnalyticsImplProvider);
  }

  public static PersonalBestAnalytics providesPersonalBestAnalytics(AppModule module,
      PersonalBestAnalyticsImpl personalBestAnalyticsImpl) {
    return Preconditions.checkNotNullFromProvides(module.providesPersonalBestAnalytics(personalBestAnalyticsImpl));
  }

  @Override
  public PersonalBestAnalytics get() {
    // The cast relies on the provider yielding a PersonalBestAnalyticsImpl; the module method
    // returns it as the interface type and the static method rejects null.
    return providesPersonalBestAnalytics(module, (PersonalBestAnalyticsImpl) personalBestAnalyticsImplProvider.get());
  }
}
