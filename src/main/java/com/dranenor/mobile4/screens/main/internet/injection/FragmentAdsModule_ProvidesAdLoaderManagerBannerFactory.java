/*
 * Provides the banner AdLoaderManager by handing a single AdLoaderFactoryApi to the module. get()
 * fetches that factory from its provider on every call and passes it through the static helper,
 * which rejects a null result from the module.
 */
package com.dranenor.mobile4.screens.main.internet.injection;

import com.dranenor.speedtest.ads.dfp.adloader.AdLoaderFactoryApi;
import com.dranenor.speedtest.ads.dfp.adloader.AdLoaderManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the banner AdLoaderManager from whatever AdLoaderFactoryApi its single provider returns.
 */
public final class FragmentAdsModule_ProvidesAdLoaderManagerBannerFactory implements Factory {
  private final FragmentAdsModule module;

  private final Provider adLoaderFactoryProvider;

  public FragmentAdsModule_ProvidesAdLoaderManagerBannerFactory(FragmentAdsModule module,
      Provider adLoaderFactoryProvider) {
    this.module = module;
    this.adLoaderFactoryProvider = adLoaderFactoryProvider;
  }

  @Override
  public AdLoaderManager get() {
    // The provider's value is cast to AdLoaderFactoryApi, so a value of another type throws a
    // ClassCastException here.
    return providesAdLoaderManagerBanner(module, (AdLoaderFactoryApi) adLoaderFactoryProvider.get());
  }

  public static FragmentAdsModule_ProvidesAdLoaderManagerBannerFactory create(
      FragmentAdsModule module, Provider adLoaderFactoryProvider) {
    return new FragmentAdsModule_ProvidesAdLoaderManagerBannerFactory(module, adLoaderFactoryProvider);
  }

  public static AdLoaderManager providesAdLoaderManagerBanner(FragmentAdsModule instance,
      AdLoaderFactoryApi adLoaderFactory) {
    // Throws a NullPointerException if the module's providesAdLoaderManagerBanner returns null,
    // and otherwise returns its result as is.
    return Preconditions.checkNotNullFromProvides(instance.providesAdLoaderManagerBanner(adLoaderFactory));
  }
}
