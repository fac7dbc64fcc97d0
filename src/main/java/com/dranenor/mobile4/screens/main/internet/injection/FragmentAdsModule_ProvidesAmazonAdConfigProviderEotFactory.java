/*
 * Supplies an O2Provider of AmazonAdConfig for the Eot case from an AmazonAdsManager. Each get()
 * reads the manager provider, casts the value and calls the module's
 * providesAmazonAdConfigProviderEot through the static helper, which rejects null.
 */
package com.dranenor.mobile4.screens.main.internet.injection;

import com.dranenor.framework.O2Provider;
import com.dranenor.speedtest.ads.AmazonAdsManager;
import com.dranenor.speedtest.ads.dfp.adloader.AdBidRequestFactoryAmazon;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Construction only stores the module and provider references.
 */
public final class FragmentAdsModule_ProvidesAmazonAdConfigProviderEotFactory implements Factory {
  private final FragmentAdsModule module;

  private final Provider amazonAdsManagerProvider;

  public FragmentAdsModule_ProvidesAmazonAdConfigProviderEotFactory(FragmentAdsModule module,
      Provider amazonAdsManagerProvider) {
    this.module = module;
    this.amazonAdsManagerProvider = amazonAdsManagerProvider;
  }

  @Override
  public O2Provider<AdBidRequestFactoryAmazon.AmazonAdConfig> get() {
    // The manager is fetched again on every call, and its result is cast to AmazonAdsManager
    // before reaching the module.
    return providesAmazonAdConfigProviderEot(module, (AmazonAdsManager) amazonAdsManagerProvider.get());
  }

  public static FragmentAdsModule_ProvidesAmazonAdConfigProviderEotFactory create(
      FragmentAdsModule module, Provider amazonAdsManagerProvider) {
    return new FragmentAdsModule_ProvidesAmazonAdConfigProviderEotFactory(module, amazonAdsManagerProvider);
  }

  public static O2Provider<AdBidRequestFactoryAmazon.AmazonAdConfig> providesAmazonAdConfigProviderEot(
      FragmentAdsModule instance, AmazonAdsManager amazonAdsManager) {
    // checkNotNullFromProvides throws a NullPointerException on a null module result; the raw
    // O2Provider cast then restores the generic return type without a runtime check.
    return (O2Provider) Preconditions.checkNotNullFromProvides(instance.providesAmazonAdConfigProviderEot(amazonAdsManager));
  }
}
