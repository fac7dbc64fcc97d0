/*
 * Dagger factory that turns a SpeedTestHandler, fetched from its provider, into the
 * SpeedTestHandlerListenerRx the module builds around it. The static method is the only path to
 * the module call. get() uses it, direct callers can use it too, and it throws if the module
 * yields null.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.SpeedTestHandlerListenerRx;
import com.dranenor.speedtestengine.SpeedTestHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesSpeedTestHandlerListenerRxFactory implements Factory<SpeedTestHandlerListenerRx> {
  private final AppModule module;

  private final Provider<SpeedTestHandler> speedTestHandlerProvider;

  public AppModule_ProvidesSpeedTestHandlerListenerRxFactory(
      AppModule module, Provider<SpeedTestHandler> speedTestHandlerProvider) {
    this.module = module;
    this.speedTestHandlerProvider = speedTestHandlerProvider;
  }

  @Override
  public SpeedTestHandlerListenerRx get() {
    // The class holds no state beyond the stored module and provider, so concurrent get() calls
    // share nothing in it.
    return providesSpeedTestHandlerListenerRx(module, speedTestHandlerProvider.get());
  }

  public static AppModule_ProvidesSpeedTestHandlerListenerRxFactory create(
      AppModule module, Provider<SpeedTestHandler> speedTestHandlerProvider) {
    return new AppModule_ProvidesSpeedTestHandlerListenerRxFactory(module, speedTestHandlerProvider);
  }

  public static SpeedTestHandlerListenerRx providesSpeedTestHandlerListenerRx(
      AppModule instance, SpeedTestHandler speedTestHandler) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesSpeedTestHandlerListenerRx(speedTestHandler));
  }
}
