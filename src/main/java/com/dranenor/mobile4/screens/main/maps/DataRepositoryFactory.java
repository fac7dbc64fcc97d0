package com.dranenor.mobile4.screens.main.maps;

import com.dranenor.speedtest.consumermapssdk.data.ConfigurationSource;
import com.dranenor.speedtestengine.config.ConfigurationHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Adapts a ConfigurationHandler into the ConfigurationSource used by the prompt controller. No
 * caching happens here.
 */
public final class DataRepositoryFactory implements Factory<ConfigurationSource> {
  private final CoverageMapModule module;

  private final Provider<ConfigurationHandler> configProvider;

  private DataRepositoryFactory(CoverageMapModule module,
      Provider<ConfigurationHandler> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public ConfigurationSource get() {
    return proxyProvideDataRepository(module, configProvider.get());
  }

  public static DataRepositoryFactory create(CoverageMapModule module,
      Provider<ConfigurationHandler> configProvider) {
    return new DataRepositoryFactory(module, configProvider);
  }

  public static ConfigurationSource proxyProvideDataRepository(CoverageMapModule instance,
      ConfigurationHandler config) {
    // A null from provideCoverageConfigurationSource throws NullPointerException instead of being
    // passed on.
    return Preconditions.checkNotNullFromProvides(instance.provideCoverageConfigurationSource(config));
  }
}
