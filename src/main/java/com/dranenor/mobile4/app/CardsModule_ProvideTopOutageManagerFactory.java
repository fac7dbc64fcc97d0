/*
 * Supplies the TopOutageManager by passing a SpeedTestController, read from its provider on each
 * get(), to CardsModule.provideTopOutageManager; the static method makes the module call and fails
 * with NullPointerException on a null result.
 */
package com.dranenor.mobile4.app;

import com.dranenor.commoncardsframework.speedtest.SpeedTestController;
import com.dranenor.commoncardsframework.topOutage.TopOutageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for the top-outage card's TopOutageManager, which CardsModule builds over the
 * speed-test controller.
 */
public final class CardsModule_ProvideTopOutageManagerFactory implements Factory<TopOutageManager> {
  private final CardsModule module;

  /**
   * Provider of the SpeedTestController type that CardsModule_ProvidesSpeedTestControllerFactory
   * builds over UserSuiteEngine; it is read only when get() runs, never at construction.
   */
  private final Provider<SpeedTestController> speedtestManagerProvider;

  public CardsModule_ProvideTopOutageManagerFactory(CardsModule module,
      Provider<SpeedTestController> speedtestManagerProvider) {
    this.module = module;
    this.speedtestManagerProvider = speedtestManagerProvider;
  }

  @Override
  public TopOutageManager get() {
    return provideTopOutageManager(module, speedtestManagerProvider.get());
  }

  public static CardsModule_ProvideTopOutageManagerFactory create(CardsModule module,
      Provider<SpeedTestController> speedtestManagerProvider) {
    return new CardsModule_ProvideTopOutageManagerFactory(module, speedtestManagerProvider);
  }

  public static TopOutageManager provideTopOutageManager(CardsModule instance,
      SpeedTestController speedtestManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideTopOutageManager(speedtestManager));
  }
}
