/*
 * Supplies an O2Provider of PrebidAdConfig for banners, derived from a PrebidAdsManager. get()
 * reads the manager from its provider on each call and hands it, cast, to the module through the
 * static helper. The helper rejects a null result and returns it under the generic type.
 */
package com.dranenor.mobile4.screens.main.internet.injection;

import com.dranenor.framework.O2Provider;
import com.dranenor.speedtest.ads.PrebidAdsManager;
import com.dranenor.speedtest.ads.dfp.adloader.AdBidRequestFactoryPrebid;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Only the module and one provider are stored; nothing is resolved at construction.
 */
public final class FragmentAdsModule_ProvidesPrebidAdConfigProviderBannerFactory implements Factory {
  private final FragmentAdsModule module;

  private final Provider prebidAdsManagerProvider;

  public FragmentAdsModule_ProvidesPrebidAdConfigProviderBannerFactory(FragmentAdsModule module,
      Provider prebidAdsManagerProvider) {
    this.module = module;
    this.prebidAdsManagerProvider = prebidAdsManagerProvider;
  }

  @Override
  public O2Provider<AdBidRequestFactoryPrebid.Companion.PrebidAdConfig> get() {
    // A provider value that is not a PrebidAdsManager throws a ClassCastException here.
    return providesPrebidAdConfigProviderBanner(module, (PrebidAdsManager) prebidAdsManagerProvider.get());
  }

  public static FragmentAdsModule_ProvidesPrebidAdConfigProviderBannerFactory create(
      FragmentAdsModule module, Provider prebidAdsManagerProvider) {
    return new FragmentAdsModule_ProvidesPrebidAdConfigProviderBannerFactory(module, prebidAdsManagerProvider);
  }

  public static O2Provider<AdBidRequestFactoryPrebid.Companion.PrebidAdConfig> providesPrebidAdConfigProviderBanner(
      FragmentAdsModule instance, PrebidAdsManager prebidAdsManager) {
    // After the null check, the raw O2Provider cast widens the result back to the generic return
    // type as an unchecked conversion.
    return (O2Provider) Preconditions.checkNotNullFromProvides(instance.providesPrebidAdConfigProviderBanner(prebidAdsManager));
  }
}
