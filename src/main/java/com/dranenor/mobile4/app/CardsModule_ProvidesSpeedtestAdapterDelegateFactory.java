/*
 * Supplies a SpeedtestAdapterDelegate that CardsModule builds from a UserSuiteEngine, resolved
 * from its provider on each get(). The speedtest-manager factory takes this delegate as its input.
 */
package com.dranenor.mobile4.app;

import com.dranenor.commoncardsframework.speedtest.SpeedtestAdapterDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CardsModule_ProvidesSpeedtestAdapterDelegateFactory implements Factory<SpeedtestAdapterDelegate> {
  private final CardsModule module;

  /**
   * UserSuiteEngine needs no import because it lives in this same package.
   */
  private final Provider<UserSuiteEngine> userSuiteEngineProvider;

  public CardsModule_ProvidesSpeedtestAdapterDelegateFactory(
      CardsModule module, Provider<UserSuiteEngine> userSuiteEngineProvider) {
    this.module = module;
    this.userSuiteEngineProvider = userSuiteEngineProvider;
  }

  @Override
  public SpeedtestAdapterDelegate get() {
    return providesSpeedtestAdapterDelegate(module, userSuiteEngineProvider.get());
  }

  public static CardsModule_ProvidesSpeedtestAdapterDelegateFactory create(
      CardsModule module, Provider<UserSuiteEngine> userSuiteEngineProvider) {
    return new CardsModule_ProvidesSpeedtestAdapterDelegateFactory(module, userSuiteEngineProvider);
  }

  public static SpeedtestAdapterDelegate providesSpeedtestAdapterDelegate(
      CardsModule instance, UserSuiteEngine userSuiteEngine) {
    // Throws NullPointerException if the module returns a null delegate.
    return Preconditions.checkNotNullFromProvides(instance.providesSpeedtestAdapterDelegate(userSuiteEngine));
  }
}
