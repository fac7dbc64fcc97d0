/*
 * Supplies a CompareResultsManager that CardsModule builds from a SpeedtestManager, a
 * PerformanceDirectoryAPI, a PerformanceDirectoryConfigProvider and a CompareResultsCache. The
 * constructor only stores the module and the four providers, and nothing is resolved until get().
 * get() pulls each dependency and hands them to the static provides method. That method can also
 * be called directly with ready instances, bypassing the providers.
 */
package com.dranenor.mobile4.app;

import com.dranenor.commoncardsframework.compareResults.PerformanceDirectoryConfigProvider;
import com.dranenor.commoncardsframework.compareResults.api.PerformanceDirectoryAPI;
import com.dranenor.commoncardsframework.compareResults.cache.CompareResultsCache;
import com.dranenor.commoncardsframework.compareResults.manager.CompareResultsManager;
import com.dranenor.commoncardsframework.speedtest.SpeedtestManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CardsModule_ProvidesCompareResultsManagerFactory implements Factory<CompareResultsManager> {
  private final CardsModule module;

  private final Provider<SpeedtestManager> speedtestManagerProvider;

  private final Provider<PerformanceDirectoryAPI> apiProvider;

  /**
   * Named configProvider but typed as a Provider of PerformanceDirectoryConfigProvider, so its
   * get() yields the config provider object itself, not a config value.
   */
  private final Provider<PerformanceDirectoryConfigProvider> configProvider;

  private final Provider<CompareResultsCache> cacheProvider;

  public CardsModule_ProvidesCompareResultsManagerFactory(
      CardsModule module,
      Provider<SpeedtestManager> speedtestManagerProvider,
      Provider<PerformanceDirectoryAPI> apiProvider,
      Provider<PerformanceDirectoryConfigProvider> configProvider,
      Provider<CompareResultsCache> cacheProvider) {
    this.module = module;
    this.speedtestManagerProvider = speedtestManagerProvider;
    this.apiProvider = apiProvider;
    this.configProvider = configProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public CompareResultsManager get() {
    // Dependencies resolve in parameter order, so an exception from an earlier provider stops the
    // later ones from being called.
    return providesCompareResultsManager(module, speedtestManagerProvider.get(), apiProvider.get(), configProvider.get(), cacheProvider.get());
  }

  public static CardsModule_ProvidesCompareResultsManagerFactory create(
      CardsModule module,
      Provider<SpeedtestManager> speedtestManagerProvider,
      Provider<PerformanceDirectoryAPI> apiProvider,
      Provider<PerformanceDirectoryConfigProvider> configProvider,
      Provider<CompareResultsCache> cacheProvider) {
    return new CardsModule_ProvidesCompareResultsManagerFactory(module, speedtestManagerProvider, apiProvider, configProvider, cacheProvider);
  }

  public static CompareResultsManager providesCompareResultsManager(CardsModule instance,
      SpeedtestManager speedtestManager, PerformanceDirectoryAPI api,
      PerformanceDirectoryConfigProvider configProvider, CompareResultsCache cache) {
    // Throws NullPointerException if the module returns null instead of a manager.
    return Preconditions.checkNotNullFromProvides(instance.providesCompareResultsManager(speedtestManager, api, configProvider, cache));
  }
}
