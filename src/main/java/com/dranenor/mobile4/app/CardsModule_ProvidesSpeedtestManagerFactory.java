/*
 * Supplies a SpeedtestManager that CardsModule builds around a SpeedtestAdapterDelegate. The
 * delegate comes from a provider resolved at each get(). The resulting manager is an input to both
 * the cards-manager and compare-results-manager factories.
 */
package com.dranenor.mobile4.app;

import com.dranenor.commoncardsframework.speedtest.SpeedtestAdapterDelegate;
import com.dranenor.commoncardsframework.speedtest.SpeedtestManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CardsModule_ProvidesSpeedtestManagerFactory implements Factory<SpeedtestManager> {
  private final CardsModule module;

  private final Provider<SpeedtestAdapterDelegate> speedtestAdapterDelegateProvider;

  public CardsModule_ProvidesSpeedtestManagerFactory(
      CardsModule module,
      Provider<SpeedtestAdapterDelegate> speedtestAdapterDelegateProvider) {
    this.module = module;
    this.speedtestAdapterDelegateProvider = speedtestAdapterDelegateProvider;
  }

  @Override
  public SpeedtestManager get() {
    // Resolving the delegate here rather than in the constructor keeps factory creation free of
    // side effects and defers building the delegate until a manager is actually requested.
    return providesSpeedtestManager(module, speedtestAdapterDelegateProvider.get());
  }

  public static CardsModule_ProvidesSpeedtestManagerFactory create(
      CardsModule module,
      Provider<SpeedtestAdapterDelegate> speedtestAdapterDelegateProvider) {
    return new CardsModule_ProvidesSpeedtestManagerFactory(module, speedtestAdapterDelegateProvider);
  }

  public static SpeedtestManager providesSpeedtestManager(CardsModule instance,
      SpeedtestAdapterDelegate speedtestAdapterDelegate) {
    // Rejects a null manager from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesSpeedtestManager(speedtestAdapterDelegate));
  }
}
