/*
 * Hands Dagger an O2Provider of PrebidAdConfig by passing a PrebidAdsManager, read from its
 * provider, into FragmentAdsModule.providesPrebidAdConfigProviderEot. The factory keeps no
 * instance of its own. Every get() looks up the manager again and calls the module again. A null
 * from the module ends in an exception instead of being returned.
 */
package com.dranenor.mobile4.screens.main.internet.injection;

import com.dranenor.framework.O2Provider;
import com.dranenor.speedtest.ads.PrebidAdsManager;
import com.dranenor.speedtest.ads.dfp.adloader.AdBidRequestFactoryPrebid;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FragmentAdsModule_ProvidesPrebidAdConfigProviderEotFactory implements Factory<O2Provider<AdBidRequestFactoryPrebid.Companion.PrebidAdConfig>> {
  private final FragmentAdsModule module;

  private final Provider<PrebidAdsManager> prebidAdsManagerProvider;

  public FragmentAdsModule_ProvidesPrebidAdConfigProviderEotFactory(FragmentAdsModule module,
      Provider<PrebidAdsManager> prebidAdsManagerProvider) {
    this.module = module;
    this.prebidAdsManagerProvider = prebidAdsManagerProvider;
  }

  public static FragmentAdsModule_ProvidesPrebidAdConfigProviderEotFactory create(
      FragmentAdsModule module, Provider<PrebidAdsManager> prebidAdsManagerProvider) {
    return new FragmentAdsModule_ProvidesPrebidAdConfigProviderEotFactory(module, prebidAdsManagerProvider);
  }

  /**
   * Lets a caller that already holds a PrebidAdsManager skip the provider lookup; the same null
   * check still applies.
   */
  public static O2Provider<AdBidRequestFactoryPrebid.Companion.PrebidAdConfig> providesPrebidAdConfigProviderEot(FragmentAdsModule instance,
      PrebidAdsManager prebidAdsManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesPrebidAdConfigProviderEot(prebidAdsManager));
  }

  @Override
  public O2Provider<AdBidRequestFactoryPrebid.Companion.PrebidAdConfig> get() {
    // The manager is resolved when get() runs, not when the factory is constructed.
    return providesPrebidAdConfigProviderEot(module, prebidAdsManagerProvider.get());
  }
}
