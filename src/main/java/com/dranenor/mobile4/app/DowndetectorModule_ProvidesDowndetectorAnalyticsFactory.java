/*
 * Builds DowndetectorAnalytics by passing a CardsManager, taken from its provider, to the
 * DowndetectorModule; the static create and providesDowndetectorAnalytics let callers build the
 * factory or run the provision directly.
 */
package com.dranenor.mobile4.app;

import com.dranenor.commoncardsframework.mainview.CardsManager;
import com.dranenor.speedtest.downdetector.presentation.analytics.DowndetectorAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Factory for DowndetectorAnalytics over the main screen's CardsManager. Each get() calls the
 * module again, so sharing one instance is up to the module.
 */
public final class DowndetectorModule_ProvidesDowndetectorAnalyticsFactory implements Factory<DowndetectorAnalytics> {
  private final DowndetectorModule module;

  private final Provider<CardsManager> cardsManagerProvider;

  public DowndetectorModule_ProvidesDowndetectorAnalyticsFactory(DowndetectorModule module,
      Provider<CardsManager> cardsManagerProvider) {
    this.module = module;
    this.cardsManagerProvider = cardsManagerProvider;
  }

  @Override
  public DowndetectorAnalytics get() {
    // The CardsManager provider is asked on every call, before the module runs.
    return providesDowndetectorAnalytics(module, cardsManagerProvider.get());
  }

  public static DowndetectorModule_ProvidesDowndetectorAnalyticsFactory create(
      DowndetectorModule module, Provider<CardsManager> cardsManagerProvider) {
    return new DowndetectorModule_ProvidesDowndetectorAnalyticsFactory(module, cardsManagerProvider);
  }

  public static DowndetectorAnalytics providesDowndetectorAnalytics(DowndetectorModule instance,
      CardsManager cardsManager) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so get()
    // never yields null.
    return Preconditions.checkNotNullFromProvides(instance.providesDowndetectorAnalytics(cardsManager));
  }
}
