/*
 * Dagger Factory for the end-of-test O2Provider of PubnativeAdConfig. It mirrors the banner
 * variant but calls providesPubnativeAdConfigProviderEot. get fetches a PubnativeAdsManager,
 * passes it with the module through the static helper, and the helper rejects a null result. Each
 * get runs the module method again.
 */
package com.dranenor.mobile4.screens.main.internet.injection;

import com.dranenor.framework.O2Provider;
import com.dranenor.speedtest.ads.PubnativeAdsManager;
import com.dranenor.speedtest.ads.dfp.adloader.AdBidRequestFactoryPubnative.PubnativeAdConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentAdsModule_ProvidesPubnativeAdConfigProviderEotFactory implements Factory<O2Provider<PubnativeAdConfig>> {
  private final FragmentAdsModule module;

  /**
   * Queried on every get; construction only stores it.
   */
  private final Provider<PubnativeAdsManager> pubnativeAdsManagerProvider;

  public FragmentAdsModule_ProvidesPubnativeAdConfigProviderEotFactory(FragmentAdsModule module,
      Provider<PubnativeAdsManager> pubnativeAdsManagerProvider) {
    this.module = module;
    this.pubnativeAdsManagerProvider = pubnativeAdsManagerProvider;
  }

  @Override
  public O2Provider<PubnativeAdConfig> get() {
    // Delegates through the static method so direct and factory calls share the same null check.
    return providesPubnativeAdConfigProviderEot(module, pubnativeAdsManagerProvider.get());
  }

  public static FragmentAdsModule_ProvidesPubnativeAdConfigProviderEotFactory create(
      FragmentAdsModule module, Provider<PubnativeAdsManager> pubnativeAdsManagerProvider) {
    return new FragmentAdsModule_ProvidesPubnativeAdConfigProviderEotFactory(module, pubnativeAdsManagerProvider);
  }

  public static O2Provider<PubnativeAdConfig> providesPubnativeAdConfigProviderEot(
      FragmentAdsModule instance, PubnativeAdsManager pubnativeAdsManager) {
    // A null result from the module method throws a NullPointerException instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.providesPubnativeAdConfigProviderEot(pubnativeAdsManager));
  }
}
