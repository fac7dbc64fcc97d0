/*
 * Produces a SettingsProcessor from the module's providesSettingsProcessor, using a Context,
 * SpeedTestEngine, CurrentLocationManager and SettingsDb resolved on each get(), plus a provider
 * of SpeedTestConfig. The first four are fetched eagerly, in that order. SpeedTestConfig is looked
 * up only when the built processor asks for it, so it may be read later, more than once, or never.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtestengine.CurrentLocationManager;
import com.dranenor.speedtestengine.SettingsDb;
import com.dranenor.speedtestengine.SpeedTestEngine;
import com.dranenor.speedtestengine.settings.SettingsProcessor;

public final class SettingsDataFactory implements dagger.internal.Factory<SettingsProcessor> {
  private final AppModule component;

  private final dagger.internal.Provider<Context> first;

  private final dagger.internal.Provider<SpeedTestEngine> second;

  private final dagger.internal.Provider<CurrentLocationManager> third;

  private final dagger.internal.Provider<SettingsDb> fourth;

  /**
   * Kept as a provider and passed through untouched; this class never calls get() on it.
   */
  private final dagger.internal.Provider<com.dranenor.speedtestengine.config.SpeedTestConfig> fifth;

  private SettingsDataFactory(AppModule component, dagger.internal.Provider<Context> first, dagger.internal.Provider<SpeedTestEngine> second, dagger.internal.Provider<CurrentLocationManager> third, dagger.internal.Provider<SettingsDb> fourth, dagger.internal.Provider<com.dranenor.speedtestengine.config.SpeedTestConfig> fifth) {
    this.component = component;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.fifth = fifth;
  }

  @Override
  public SettingsProcessor get() {
    // The last dependency is handed over as a provider, not resolved here.
    return provideSettingsData(component, first.get(), second.get(), third.get(), fourth.get(), fifth);
  }

  /**
   * The fifth argument stays in provider form all the way to the module.
   */
  public static SettingsDataFactory create(AppModule component, dagger.internal.Provider<Context> first, dagger.internal.Provider<SpeedTestEngine> second, dagger.internal.Provider<CurrentLocationManager> third, dagger.internal.Provider<SettingsDb> fourth, dagger.internal.Provider<com.dranenor.speedtestengine.config.SpeedTestConfig> fifth) {
    return new SettingsDataFactory(component, first, second, third, fourth, fifth);
  }

  /** Proxies {@link AppModule#provideSettingsProcessor(Context, SpeedTestEngine, CurrentLocationManager, SettingsDb, javax.inject.Provider)}. */
  public static SettingsProcessor provideSettingsData(AppModule instance, Context arg0, SpeedTestEngine arg1, CurrentLocationManager arg2, SettingsDb arg3, javax.inject.Provider<com.dranenor.speedtestengine.config.SpeedTestConfig> arg4) {
    // A failure while reading SpeedTestConfig surfaces only when the processor calls that
    // provider, not here; this check covers only a null processor.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providesSettingsProcessor(arg0, arg1, arg2, arg3, arg4));
  }
}
