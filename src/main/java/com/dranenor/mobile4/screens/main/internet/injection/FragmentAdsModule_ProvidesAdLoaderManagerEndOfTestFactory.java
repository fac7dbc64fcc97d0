/*
 * Provides the end-of-test AdLoaderManager from one AdLoaderFactoryApi. Each get() call reads the
 * factory provider, casts the value and sends it through the static helper to the module, which
 * must not return null.
 */
package com.dranenor.mobile4.screens.main.internet.injection;

import com.dranenor.speedtest.ads.dfp.adloader.AdLoaderFactoryApi;
import com.dranenor.speedtest.ads.dfp.adloader.AdLoaderManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Holds only the module and one provider; construction resolves nothing.
 */
public final class FragmentAdsModule_ProvidesAdLoaderManagerEndOfTestFactory implements Factory {
  private final FragmentAdsModule module;

  private final Provider adLoaderFactoryProvider;

  public FragmentAdsModule_ProvidesAdLoaderManagerEndOfTestFactory(FragmentAdsModule module,
      Provider adLoaderFactoryProvider) {
    this.module = module;
    this.adLoaderFactoryProvider = adLoaderFactoryProvider;
  }

  @Override
  public AdLoaderManager get() {
    // Looks up the factory anew on each call, so whether each manager shares a factory depends on
    // the supplied provider.
    return providesAdLoaderManagerEndOfTest(module, (AdLoaderFactoryApi) adLoaderFactoryProvider.get());
  }

  public static FragmentAdsModule_ProvidesAdLoaderManagerEndOfTestFactory create(
      FragmentAdsModule module, Provider adLoaderFactoryProvider) {
    return new FragmentAdsModule_ProvidesAdLoaderManagerEndOfTestFactory(module, adLoaderFactoryProvider);
  }

  public static AdLoaderManager providesAdLoaderManagerEndOfTest(FragmentAdsModule instance,
      AdLoaderFactoryApi adLoaderFactory) {
    // A null result from providesAdLoaderManagerEndOfTest is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesAdLoaderManagerEndOfTest(adLoaderFactory));
  }
}
