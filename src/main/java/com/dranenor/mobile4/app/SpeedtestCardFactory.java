/*
 * Supplies a SpeedtestAdapterDelegate built by CardsModule.providesSpeedtestAdapterDelegate from a
 * UserSuiteEngine, which needs no import because it is in this package.
 */
package com.dranenor.mobile4.app;

import com.dranenor.commoncardsframework.speedtest.SpeedtestAdapterDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * The module here is CardsModule, not AppModule. A UserSuiteEngine is fetched on each
 * get() and handed to provideSpeedtestAdapterDelegate.
 */
public final class SpeedtestCardFactory implements Factory<SpeedtestAdapterDelegate> {
  private final CardsModule module;

  /**
   * cardsProvider yields the UserSuiteEngine input.
   */
  private final Provider<UserSuiteEngine> cardsProvider;

  private SpeedtestCardFactory(CardsModule module,
      Provider<UserSuiteEngine> cardsProvider) {
    this.module = module;
    this.cardsProvider = cardsProvider;
  }

  @Override
  public SpeedtestAdapterDelegate get() {
    return provideSpeedtestCard(module, cardsProvider.get());
  }

  public static SpeedtestCardFactory create(CardsModule module,
      Provider<UserSuiteEngine> cardsProvider) {
    // Only stores the module and provider, so nothing is built until get().
    return new SpeedtestCardFactory(module, cardsProvider);
  }

  public static SpeedtestAdapterDelegate provideSpeedtestCard(CardsModule instance,
      UserSuiteEngine cardsManager) {
    // A null delegate from the module throws NullPointerException, so callers never receive null
    // from here.
    return Preconditions.checkNotNullFromProvides(instance.providesSpeedtestAdapterDelegate(cardsManager));
  }
}
