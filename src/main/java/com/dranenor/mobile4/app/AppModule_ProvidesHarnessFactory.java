/*
 * Builds VideoTestHarness instances for Dagger by calling AppModule.providesHarness with a
 * VideoConfigProvider. get fetches the config from its provider and hands it to the static method,
 * which calls the module and throws if the result is null.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.video.VideoConfigProvider;
import com.dranenor.speedtest.video.VideoTestHarness;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesHarnessFactory implements Factory<VideoTestHarness> {

  private final AppModule module;

  /**
   * Supplies the VideoConfigProvider that the module receives as its config argument.
   */
  private final Provider<VideoConfigProvider> configProvider;

  public AppModule_ProvidesHarnessFactory(AppModule module, Provider<VideoConfigProvider> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  public static AppModule_ProvidesHarnessFactory create(AppModule module,
      Provider<VideoConfigProvider> configProvider) {
    return new AppModule_ProvidesHarnessFactory(module, configProvider);
  }

  public static VideoTestHarness providesHarness(AppModule instance,
      VideoConfigProvider config) {
    // Static path for callers already holding the config. The module result passes through
    // Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.providesHarness(config));
  }

  /**
   * Repeats the config lookup and the module call on each request; this factory holds no built
   * harness.
   */
  @Override
  public VideoTestHarness get() {
    return providesHarness(module, configProvider.get());
  }
}
