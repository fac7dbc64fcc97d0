/*
 * Dagger Factory that produces the banner O2Provider of PubnativeAdConfig. get takes a
 * PubnativeAdsManager from its provider and passes it with the module to
 * providesPubnativeAdConfigProviderBanner through the static helper. The helper throws if that
 * method returns null. A new call to the module method happens on every get.
 */
package com.dranenor.mobile4.screens.main.internet.injection;

import com.dranenor.framework.O2Provider;
import com.dranenor.speedtest.ads.PubnativeAdsManager;
import com.dranenor.speedtest.ads.dfp.adloader.AdBidRequestFactoryPubnative.PubnativeAdConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentAdsModule_ProvidesPubnativeAdConfigProviderBannerFactory implements Factory<O2Provider<PubnativeAdConfig>> {
  private final FragmentAdsModule module;

  /**
   * The only dependency; it is resolved once per get call, not at construction.
   */
  private final Provider<PubnativeAdsManager> pubnativeAdsManagerProvider;

  public FragmentAdsModule_ProvidesPubnativeAdConfigProviderBannerFactory(
      FragmentAdsModule module, Provider<PubnativeAdsManager> pubnativeAdsManagerProvider) {
    this.module = module;
    this.pubnativeAdsManagerProvider = pubnativeAdsManagerProvider;
  }

  @Override
  public O2Provider<PubnativeAdConfig> get() {
    // Fetches the ads manager and delegates; any exception from the provider propagates unchanged.
    return providesPubnativeAdConfigProviderBanner(module, pubnativeAdsManagerProvider.get());
  }

  public static FragmentAdsModule_ProvidesPubnativeAdConfigProviderBannerFactory create(
      FragmentAdsModule module, Provider<PubnativeAdsManager> pubnativeAdsManagerProvider) {
    return new FragmentAdsModule_ProvidesPubnativeAdConfigProviderBannerFactory(module, pubnativeAdsManagerProvider);
  }

  public static O2Provider<PubnativeAdConfig> providesPubnativeAdConfigProviderBanner(
      FragmentAdsModule instance, PubnativeAdsManager pubnativeAdsManager) {
    // Null from the module method is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesPubnativeAdConfigProviderBanner(pubnativeAdsManager));
  }
}
