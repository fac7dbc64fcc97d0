/*
 * Dagger members injector that fills the speedTestHandler field of a SpeedtestForegroundService
 * with whatever the held provider yields at the moment of injection.
 */
package com.dranenor.mobile4.app.fgs;

import com.dranenor.speedtestengine.SpeedTestHandler;

import dagger.MembersInjector;

public final class SpeedtestForegroundServiceMembersInjector
    implements MembersInjector<SpeedtestForegroundService> {
  private final dagger.internal.Provider provider;

  private SpeedtestForegroundServiceMembersInjector(dagger.internal.Provider provider) {
    this.provider = provider;
  }

  public static MembersInjector<SpeedtestForegroundService> create(dagger.internal.Provider provider) {
    return new SpeedtestForegroundServiceMembersInjector(provider);
  }

  public static void injectServiceField(
      SpeedtestForegroundService speedtestForegroundService, SpeedTestHandler speedTestHandler) {
    speedtestForegroundService.speedTestHandler = speedTestHandler;
  }

  @Override
  public void injectMembers(SpeedtestForegroundService speedtestForegroundService) {
    // Calls provider.get() on every injection, so each service gets whatever the provider hands
    // out at that moment. The cast is needed because the provider is held as a raw type.
    injectServiceField(speedtestForegroundService, (SpeedTestHandler) this.provider.get());
  }
}
