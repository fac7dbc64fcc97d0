/*
 * Supplies the SpeedTestController by reading a UserSuiteEngine from its provider inside get() and
 * passing it to CardsModule.providesSpeedTestController through the static method, which rejects a
 * null result. The TopOutageManager factory in the same package takes this type as its only input.
 */
package com.dranenor.mobile4.app;

import com.dranenor.commoncardsframework.speedtest.SpeedTestController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for the SpeedTestController that the top-outage card follows, built over the
 * user's UserSuiteEngine.
 */
public final class CardsModule_ProvidesSpeedTestControllerFactory implements Factory<SpeedTestController> {
  private final CardsModule module;

  private final Provider<UserSuiteEngine> userSuiteEngineProvider;

  public CardsModule_ProvidesSpeedTestControllerFactory(
      CardsModule module, Provider<UserSuiteEngine> userSuiteEngineProvider) {
    this.module = module;
    this.userSuiteEngineProvider = userSuiteEngineProvider;
  }

  @Override
  public SpeedTestController get() {
    return providesSpeedTestController(module, userSuiteEngineProvider.get());
  }

  public static CardsModule_ProvidesSpeedTestControllerFactory create(
      CardsModule module, Provider<UserSuiteEngine> userSuiteEngineProvider) {
    return new CardsModule_ProvidesSpeedTestControllerFactory(module, userSuiteEngineProvider);
  }

  /**
   * Returns the module's controller as built; nothing is cached here, so each call yields whatever
   * the module returns for that engine.
   */
  public static SpeedTestController providesSpeedTestController(
      CardsModule instance, UserSuiteEngine userSuiteEngine) {
    return Preconditions.checkNotNullFromProvides(instance.providesSpeedTestController(userSuiteEngine));
  }
}
