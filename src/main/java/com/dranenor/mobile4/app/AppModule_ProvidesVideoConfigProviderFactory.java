/*
 * Supplies a VideoConfigProvider, which AppModule.providesVideoConfigProvider derives from the
 * graph's ConfigurationManager. The ConfigurationManager is fetched through its provider only when
 * get runs. Each get calls the module again, and a null result throws instead of being handed to
 * the injection site.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.video.VideoConfigProvider;
import com.dranenor.speedtestengine.ConfigurationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesVideoConfigProviderFactory implements Factory<VideoConfigProvider> {
  private final AppModule module;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  public AppModule_ProvidesVideoConfigProviderFactory(AppModule module,
      Provider<ConfigurationManager> configurationManagerProvider) {
    this.module = module;
    this.configurationManagerProvider = configurationManagerProvider;
  }

  @Override
  public VideoConfigProvider get() {
    return providesVideoConfigProvider(module, configurationManagerProvider.get());
  }

  public static AppModule_ProvidesVideoConfigProviderFactory create(AppModule module,
      Provider<ConfigurationManager> configurationManagerProvider) {
    return new AppModule_ProvidesVideoConfigProviderFactory(module, configurationManagerProvider);
  }

  public static VideoConfigProvider providesVideoConfigProvider(AppModule instance,
      ConfigurationManager configurationManager) {
    // Its result is the type that AppModule_ProvidesVideoAnalyticsManagerFactory takes as its
    // second input; a null return throws here.
    return Preconditions.checkNotNullFromProvides(instance.providesVideoConfigProvider(configurationManager));
  }
}
