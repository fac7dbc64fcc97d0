/*
 * Sets the speedTestHandler field of a SpeedtestForegroundService, either from its provider
 * through injectMembers or with a caller-supplied value through the static injectSpeedTestHandler.
 */
package com.dranenor.mobile4.app.fgs;

import com.dranenor.speedtestengine.SpeedTestHandler;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SpeedtestForegroundService_MembersInjector implements MembersInjector<SpeedtestForegroundService> {
  private final Provider speedTestHandlerProvider;

  public SpeedtestForegroundService_MembersInjector(
      Provider speedTestHandlerProvider) {
    this.speedTestHandlerProvider = speedTestHandlerProvider;
  }

  public static MembersInjector create(
      Provider speedTestHandlerProvider) {
    return new SpeedtestForegroundService_MembersInjector(speedTestHandlerProvider);
  }

  public static void injectSpeedTestHandler(SpeedtestForegroundService instance,
      SpeedTestHandler speedTestHandler) {
    instance.speedTestHandler = speedTestHandler;
  }

  @Override
  public void injectMembers(SpeedtestForegroundService instance) {
    // Each call fetches a value from the provider and overwrites whatever the field held; null is
    // not rejected.
    injectSpeedTestHandler(instance, (SpeedTestHandler) speedTestHandlerProvider.get());
  }
}
