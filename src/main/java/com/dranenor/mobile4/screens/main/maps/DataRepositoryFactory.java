/*
 * Supplies the CoverageConfigurationDataSource by reading a ConfigurationHandler from its provider
 * and handing it to MapsModule.providesCoverageConfigurationDataSource.
 */
package com.dranenor.mobile4.screens.main.maps;

import com.dranenor.speedtest.consumermapssdk.data.CoverageConfigurationDataSource;
import com.dranenor.speedtestengine.config.ConfigurationHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Adapts a ConfigurationHandler into the CoverageConfigurationDataSource used by the prompt controller. No
 * caching happens here.
 */
public final class DataRepositoryFactory implements Factory<CoverageConfigurationDataSource> {
  /**
   * Both fields are stored unchecked by create(); a null module or provider shows up as a
   * NullPointerException only when get() runs.
   */
  private final MapsModule module;

  private final Provider<ConfigurationHandler> configProvider;

  private DataRepositoryFactory(MapsModule module,
      Provider<ConfigurationHandler> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public CoverageConfigurationDataSource get() {
    // The handler is fetched from its provider before the module is called, on every get().
    return proxyProvideDataRepository(module, configProvider.get());
  }

  public static DataRepositoryFactory create(MapsModule module,
      Provider<ConfigurationHandler> configProvider) {
    return new DataRepositoryFactory(module, configProvider);
  }

  public static CoverageConfigurationDataSource proxyProvideDataRepository(MapsModule instance,
      ConfigurationHandler config) {
    // A null from the module becomes a NullPointerException here instead of reaching the prompt
    // controller.
    return Preconditions.checkNotNullFromProvides(instance.providesCoverageConfigurationDataSource(config));
  }
}
