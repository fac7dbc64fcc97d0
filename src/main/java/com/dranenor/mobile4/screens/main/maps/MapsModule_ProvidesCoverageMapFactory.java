/*
 * Produces the CoverageMap by giving MapsModule.providesCoverageMap an AndroidMapboxHost and a
 * CoverageMapFactory, each from a provider. Both input types come from sibling factories here. The
 * host needs a Context and a MapUtils, and the CoverageMapFactory needs analytics, a carrier
 * provider and a carriers query config, so one get() can pull a chain of module calls behind it.
 */
package com.dranenor.mobile4.screens.main.maps;

import com.dranenor.speedtest.consumermapssdk.core.AndroidMapboxHost;
import com.dranenor.speedtest.consumermapssdk.core.CoverageMap;
import com.dranenor.speedtest.consumermapssdk.core.CoverageMapFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MapsModule_ProvidesCoverageMapFactory implements Factory<CoverageMap> {
  private final MapsModule module;

  private final Provider<AndroidMapboxHost> hostProvider;

  private final Provider<CoverageMapFactory> coverageMapFactoryProvider;

  public MapsModule_ProvidesCoverageMapFactory(
      MapsModule module,
      Provider<AndroidMapboxHost> hostProvider,
      Provider<CoverageMapFactory> coverageMapFactoryProvider) {
    this.module = module;
    this.hostProvider = hostProvider;
    this.coverageMapFactoryProvider = coverageMapFactoryProvider;
  }

  /**
   * The host is requested before the CoverageMapFactory on each call, and both are fetched before
   * the module runs, even if the module then fails.
   */
  @Override
  public CoverageMap get() {
    return providesCoverageMap(module, hostProvider.get(), coverageMapFactoryProvider.get());
  }

  public static MapsModule_ProvidesCoverageMapFactory create(
      MapsModule module,
      Provider<AndroidMapboxHost> hostProvider,
      Provider<CoverageMapFactory> coverageMapFactoryProvider) {
    return new MapsModule_ProvidesCoverageMapFactory(
        module, hostProvider, coverageMapFactoryProvider);
  }

  /** Proxies {@link MapsModule#providesCoverageMap(AndroidMapboxHost, CoverageMapFactory) } */
  public static CoverageMap providesCoverageMap(
      MapsModule instance, AndroidMapboxHost host, CoverageMapFactory coverageMapFactory) {
    // A null map from the module throws a NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNull(instance.providesCoverageMap(host, coverageMapFactory));
  }
}
