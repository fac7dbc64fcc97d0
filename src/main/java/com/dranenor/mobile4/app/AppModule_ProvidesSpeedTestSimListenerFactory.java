/*
 * Dagger factory that adapts a SimListener into the SpeedTestSimListener returned by the module.
 * get() resolves the SimListener and calls the static method, which applies the non-null check to
 * the module's result.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.utils.SimListener;
import com.dranenor.speedtestengine.SpeedTestSimListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesSpeedTestSimListenerFactory implements Factory<SpeedTestSimListener> {
  private final AppModule module;

  private final Provider<SimListener> simListenerProvider;

  public AppModule_ProvidesSpeedTestSimListenerFactory(
      AppModule module, Provider<SimListener> simListenerProvider) {
    this.module = module;
    this.simListenerProvider = simListenerProvider;
  }

  @Override
  public SpeedTestSimListener get() {
    // Nothing is cached: every call fetches a SimListener and asks the module for a fresh result.
    return providesSpeedTestSimListener(module, simListenerProvider.get());
  }

  public static AppModule_ProvidesSpeedTestSimListenerFactory create(
      AppModule module, Provider<SimListener> simListenerProvider) {
    return new AppModule_ProvidesSpeedTestSimListenerFactory(module, simListenerProvider);
  }

  public static SpeedTestSimListener providesSpeedTestSimListener(
      AppModule instance, SimListener simListener) {
    // A null result from the module ends here in a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.providesSpeedTestSimListener(simListener));
  }
}
