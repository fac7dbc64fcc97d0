package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.analytics.PersonalBestAnalyticsImpl;
import com.dranenor.mobile4.app.data.accounts.results.personalbest.PersonalBestResultManager;

import dagger.internal.c;
import dagger.internal.e;
import dagger.internal.f;

/**
 * Builds the PersonalBestAnalyticsImpl from the PersonalBestResultManager. Both the analytics
 * factory and the metric-provider factory take this implementation type.
 */
public final class AppModule_ProvidesPersonalBestAnalyticsImplFactory implements c {
  private final AppModule module;

  private final f personalBestResultManagerProvider;

  public AppModule_ProvidesPersonalBestAnalyticsImplFactory(AppModule module,
      f personalBestResultManagerProvider) {
    this.module = module;
    this.personalBestResultManagerProvider = personalBestResultManagerProvider;
  }

  public static AppModule_ProvidesPersonalBestAnalyticsImplFactory create(AppModule module,
      f personalBestResultManagerProvider) {
    return new AppModule_ProvidesPersonalBestAnalyticsImplFactory(module, personalBestResultManagerProvider);
  }

  /**
   * Static form for callers already holding a result manager. The module must be non-null or the
   * call throws NullPointerException.
   */
  public static PersonalBestAnalyticsImpl providesPersonalBestAnalyticsImpl(AppModule module,
      PersonalBestResultManager personalBestResultManager) {
    return (PersonalBestAnalyticsImpl) e.e(module.providesPersonalBestAnalyticsImpl(personalBestResultManager));
  }

  @Override
  public PersonalBestAnalyticsImpl get() {
    return providesPersonalBestAnalyticsImpl(module, (PersonalBestResultManager) personalBestResultManagerProvider.get());
  }
}
