/*
 * Supplies a SpeedtestManager built by CardsModule.providesSpeedtestManager from a
 * SpeedtestAdapterDelegate. get() resolves the delegate and calls the static
 * provideSpeedtestCards.
 */
package com.dranenor.mobile4.app;

import com.dranenor.commoncardsframework.speedtest.SpeedtestAdapterDelegate;
import com.dranenor.commoncardsframework.speedtest.SpeedtestManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds a SpeedtestManager from a SpeedtestAdapterDelegate, which is the type
 * SpeedtestCardFactory in this package supplies. The delegate is requested on each get().
 */
public final class SpeedtestCardsFactory implements Factory<SpeedtestManager> {
  private final CardsModule module;

  /**
   * cardProvider yields the SpeedtestAdapterDelegate input.
   */
  private final Provider<SpeedtestAdapterDelegate> cardProvider;

  private SpeedtestCardsFactory(CardsModule module, Provider<SpeedtestAdapterDelegate> cardProvider) {
    this.module = module;
    this.cardProvider = cardProvider;
  }

  @Override
  public SpeedtestManager get() {
    return provideSpeedtestCards(module, cardProvider.get());
  }

  public static SpeedtestCardsFactory create(CardsModule module,
      Provider<SpeedtestAdapterDelegate> cardProvider) {
    // Construction stores its arguments only, so the delegate is not requested until get().
    return new SpeedtestCardsFactory(module, cardProvider);
  }

  public static SpeedtestManager provideSpeedtestCards(CardsModule instance,
      SpeedtestAdapterDelegate card) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesSpeedtestManager(card));
  }
}
