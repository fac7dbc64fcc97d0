/*
 * Supplies a CardsAnalyticsManager by asking a CardsModule to combine three inputs, each held
 * behind a provider. The inputs are CardsAnalytics, a CardsScrollMonitor and a DispatcherProvider.
 * get() resolves all three and passes them to the static providesCardsAnalyticsManager, which
 * invokes the module and converts a null return into a NullPointerException. The CardsAnalytics
 * provider's type matches what CardsModule_ProvideCardsAnalyticsFactory produces.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.screens.main.maininternet.cards.CardsScrollMonitor;
import com.dranenor.mobile4.screens.main.maininternet.cards.analytic.CardsAnalytics;
import com.dranenor.mobile4.screens.main.maininternet.cards.analytic.CardsAnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CardsModule_ProvidesCardsAnalyticsManagerFactory implements Factory<CardsAnalyticsManager> {
  private final CardsModule module;

  private final Provider<CardsAnalytics> cardsAnalyticsProvider;

  private final Provider<CardsScrollMonitor> cardsScrollMonitorProvider;

  /**
   * Holds a Provider of DispatcherProvider, so get() passes the resolved DispatcherProvider
   * instance to the module, not this wrapper.
   */
  private final Provider<com.dranenor.mobile4.app.data.DispatcherProvider> dispatcherProvider;

  public CardsModule_ProvidesCardsAnalyticsManagerFactory(CardsModule module,
      Provider<CardsAnalytics> cardsAnalyticsProvider,
      Provider<CardsScrollMonitor> cardsScrollMonitorProvider,
      Provider<com.dranenor.mobile4.app.data.DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.cardsAnalyticsProvider = cardsAnalyticsProvider;
    this.cardsScrollMonitorProvider = cardsScrollMonitorProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CardsAnalyticsManager get() {
    // Evaluated left to right: analytics, then scroll monitor, then dispatcher provider. An
    // exception from an earlier provider means the later ones are never asked.
    return providesCardsAnalyticsManager(module, cardsAnalyticsProvider.get(), cardsScrollMonitorProvider.get(), dispatcherProvider.get());
  }

  public static CardsModule_ProvidesCardsAnalyticsManagerFactory create(CardsModule module,
      Provider<CardsAnalytics> cardsAnalyticsProvider,
      Provider<CardsScrollMonitor> cardsScrollMonitorProvider,
      Provider<com.dranenor.mobile4.app.data.DispatcherProvider> dispatcherProvider) {
    return new CardsModule_ProvidesCardsAnalyticsManagerFactory(module, cardsAnalyticsProvider, cardsScrollMonitorProvider, dispatcherProvider);
  }

  /**
   * Static form for callers that already hold all three inputs, bypassing the providers.
   */
  public static CardsAnalyticsManager providesCardsAnalyticsManager(CardsModule instance,
      CardsAnalytics cardsAnalytics, CardsScrollMonitor cardsScrollMonitor,
      com.dranenor.mobile4.app.data.DispatcherProvider dispatcherProvider) {
    // The null check covers only the manager returned by the module.
    return Preconditions.checkNotNullFromProvides(
        instance.providesCardsAnalyticsManager(cardsAnalytics, cardsScrollMonitor, dispatcherProvider));
  }
}
