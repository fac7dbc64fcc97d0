/*
 * Supplies a CoverageConfigurationDataSource built by
 * MapsModule.providesCoverageConfigurationDataSource from a ConfigurationHandler that a provider
 * returns. A data source of this type is the first input of the coverage interactor factory.
 */
package com.dranenor.mobile4.screens.main.maps;

import com.dranenor.speedtest.consumermapssdk.data.CoverageConfigurationDataSource;
import com.dranenor.speedtestengine.config.ConfigurationHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MapsModule_ProvidesCoverageConfigurationDataSourceFactory
    implements Factory<CoverageConfigurationDataSource> {
  private final MapsModule module;

  private final Provider<ConfigurationHandler> configurationHandlerProvider;

  public MapsModule_ProvidesCoverageConfigurationDataSourceFactory(
      MapsModule module, Provider<ConfigurationHandler> configurationHandlerProvider) {
    this.module = module;
    this.configurationHandlerProvider = configurationHandlerProvider;
  }

  /**
   * The handler is fetched on every call, so a new data source may be built each time; this class
   * caches nothing.
   */
  @Override
  public CoverageConfigurationDataSource get() {
    return providesCoverageConfigurationDataSource(module, configurationHandlerProvider.get());
  }

  public static MapsModule_ProvidesCoverageConfigurationDataSourceFactory create(
      MapsModule module, Provider<ConfigurationHandler> configurationHandlerProvider) {
    return new MapsModule_ProvidesCoverageConfigurationDataSourceFactory(
        module, configurationHandlerProvider);
  }

  /**
   * Callable without a factory instance; a null result from the module surfaces as a
   * NullPointerException.
   */
  public static CoverageConfigurationDataSource providesCoverageConfigurationDataSource(
      MapsModule instance, ConfigurationHandler configurationHandler) {
    return Preconditions.checkNotNull(
        instance.providesCoverageConfigurationDataSource(configurationHandler));
  }
}
