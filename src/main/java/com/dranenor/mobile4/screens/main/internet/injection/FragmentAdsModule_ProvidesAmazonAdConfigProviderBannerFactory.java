/*
 * Supplies, on demand, an O2Provider of AmazonAdConfig derived from an AmazonAdsManager. get()
 * reads the manager from its provider, casts it and passes it to the module through the static
 * helper. The helper fails on a null result before widening it back to the generic return type.
 */
package com.dranenor.mobile4.screens.main.internet.injection;

import com.dranenor.framework.O2Provider;
import com.dranenor.speedtest.ads.AmazonAdsManager;
import com.dranenor.speedtest.ads.dfp.adloader.AdBidRequestFactoryAmazon;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Stores the module and the AmazonAdsManager provider; nothing is fetched at construction.
 */
public final class FragmentAdsModule_ProvidesAmazonAdConfigProviderBannerFactory implements Factory {
  private final FragmentAdsModule module;

  private final Provider amazonAdsManagerProvider;

  public FragmentAdsModule_ProvidesAmazonAdConfigProviderBannerFactory(FragmentAdsModule module,
      Provider amazonAdsManagerProvider) {
    this.module = module;
    this.amazonAdsManagerProvider = amazonAdsManagerProvider;
  }

  @Override
  public O2Provider<AdBidRequestFactoryAmazon.AmazonAdConfig> get() {
    // A provider value that is not an AmazonAdsManager fails here with a ClassCastException.
    return providesAmazonAdConfigProviderBanner(module, (AmazonAdsManager) amazonAdsManagerProvider.get());
  }

  public static FragmentAdsModule_ProvidesAmazonAdConfigProviderBannerFactory create(
      FragmentAdsModule module, Provider amazonAdsManagerProvider) {
    return new FragmentAdsModule_ProvidesAmazonAdConfigProviderBannerFactory(module, amazonAdsManagerProvider);
  }

  public static O2Provider<AdBidRequestFactoryAmazon.AmazonAdConfig> providesAmazonAdConfigProviderBanner(
      FragmentAdsModule instance, AmazonAdsManager amazonAdsManager) {
    // The checked result is cast to the raw O2Provider and returned as the generic type, an
    // unchecked conversion the compiler allows.
    return (O2Provider) Preconditions.checkNotNullFromProvides(instance.providesAmazonAdConfigProviderBanner(amazonAdsManager));
  }
}
