/*
 * Turns the module's AdLoaderConfigProvider method into a Factory. get() casts the
 * ConfigurationHandler from its provider and passes it through the static method, which builds an
 * AdLoaderConfigProvider and checks that it is not null.
 */
package com.dranenor.mobile4.screens.main.internet.injection;

import com.dranenor.speedtest.ads.dfp.adloader.AdLoaderConfigProvider;
import com.dranenor.speedtestengine.config.ConfigurationHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FragmentAdsModule_ProvidesAdLoaderConfigProviderFactory implements Factory {
  private final FragmentAdsModule module;

  /**
   * Untyped; its value is cast to ConfigurationHandler in get().
   */
  private final Provider configurationHandlerProvider;

  public FragmentAdsModule_ProvidesAdLoaderConfigProviderFactory(FragmentAdsModule module,
      Provider configurationHandlerProvider) {
    this.module = module;
    this.configurationHandlerProvider = configurationHandlerProvider;
  }

  /**
   * Creates a new AdLoaderConfigProvider on each call. Both LoaderConfig provider factories take
   * their input from this type.
   */
  @Override
  public AdLoaderConfigProvider get() {
    return providesAdLoaderConfigProvider(module, (ConfigurationHandler) configurationHandlerProvider.get());
  }

  public static FragmentAdsModule_ProvidesAdLoaderConfigProviderFactory create(
      FragmentAdsModule module, Provider configurationHandlerProvider) {
    return new FragmentAdsModule_ProvidesAdLoaderConfigProviderFactory(module, configurationHandlerProvider);
  }

  /**
   * Explicit-argument variant. The module's result is passed through Preconditions.checkNotNullFromProvides.
   */
  public static AdLoaderConfigProvider providesAdLoaderConfigProvider(FragmentAdsModule instance,
      ConfigurationHandler configurationHandler) {
    return Preconditions.checkNotNullFromProvides(instance.providesAdLoaderConfigProvider(configurationHandler));
  }
}
