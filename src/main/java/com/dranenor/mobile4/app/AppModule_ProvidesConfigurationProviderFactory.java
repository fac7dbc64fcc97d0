/*
 * Provides a ConfigurationProvider that AppModule derives from a ConfigurationManager, which is
 * resolved on each get(). Asking for a provider therefore also runs the ConfigurationManager
 * provider first. A null from the module raises a NullPointerException in the static helper.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.ConfigurationManager;
import com.dranenor.speedtestengine.ConfigurationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesConfigurationProviderFactory implements Factory<ConfigurationProvider> {
  private final AppModule module;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  public AppModule_ProvidesConfigurationProviderFactory(AppModule module,
      Provider<ConfigurationManager> configurationManagerProvider) {
    this.module = module;
    this.configurationManagerProvider = configurationManagerProvider;
  }

  @Override
  public ConfigurationProvider get() {
    // The manager is resolved before the module is called, so a failure while building it stops
    // here and never reaches the module.
    return providesConfigurationProvider(module, configurationManagerProvider.get());
  }

  public static AppModule_ProvidesConfigurationProviderFactory create(AppModule module,
      Provider<ConfigurationManager> configurationManagerProvider) {
    return new AppModule_ProvidesConfigurationProviderFactory(module, configurationManagerProvider);
  }

  public static ConfigurationProvider providesConfigurationProvider(AppModule module,
      ConfigurationManager configurationManager) {
    return Preconditions.checkNotNullFromProvides(module.providesConfigurationProvider(configurationManager));
  }
}
