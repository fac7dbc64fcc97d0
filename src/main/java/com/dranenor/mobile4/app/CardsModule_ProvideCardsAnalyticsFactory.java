/*
 * Supplies CardsAnalytics from a CardsModule method that takes no arguments. For that reason the
 * factory keeps only the module, and get() just forwards to the static provideCardsAnalytics,
 * which checks for null.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.screens.main.maininternet.cards.analytic.CardsAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardsModule_ProvideCardsAnalyticsFactory implements Factory<CardsAnalytics> {
  private final CardsModule module;

  public CardsModule_ProvideCardsAnalyticsFactory(CardsModule module) {
    this.module = module;
  }

  @Override
  public CardsAnalytics get() {
    return provideCardsAnalytics(module);
  }

  public static CardsModule_ProvideCardsAnalyticsFactory create(CardsModule module) {
    return new CardsModule_ProvideCardsAnalyticsFactory(module);
  }

  public static CardsAnalytics provideCardsAnalytics(CardsModule instance) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideCardsAnalytics());
  }
}
