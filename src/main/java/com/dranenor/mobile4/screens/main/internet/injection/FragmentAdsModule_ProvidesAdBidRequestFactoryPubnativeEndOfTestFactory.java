/*
 * Dagger Factory for the end-of-test AdBidRequestFactoryPubnative. It has the same shape as the
 * banner variant but calls providesAdBidRequestFactoryPubnativeEndOfTest. get pulls an IHandler
 * and an O2Provider of PubnativeAdConfig from its providers and hands them with the module to the
 * static helper. The helper rejects a null module result. Nothing is cached, so the module method
 * runs once per get.
 */
package com.dranenor.mobile4.screens.main.internet.injection;

import com.dranenor.framework.IHandler;
import com.dranenor.framework.O2Provider;
import com.dranenor.speedtest.ads.dfp.adloader.AdBidRequestFactoryPubnative;
import com.dranenor.speedtest.ads.dfp.adloader.AdBidRequestFactoryPubnative.PubnativeAdConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentAdsModule_ProvidesAdBidRequestFactoryPubnativeEndOfTestFactory implements Factory<AdBidRequestFactoryPubnative> {
  private final FragmentAdsModule module;

  private final Provider<IHandler> handlerProvider;

  /**
   * get on this provider returns an O2Provider wrapper that is passed along unchanged; the module
   * method, not this class, decides when a PubnativeAdConfig is read from it.
   */
  private final Provider<O2Provider<PubnativeAdConfig>> pubnativeConfigProvider;

  public FragmentAdsModule_ProvidesAdBidRequestFactoryPubnativeEndOfTestFactory(
      FragmentAdsModule module, Provider<IHandler> handlerProvider,
      Provider<O2Provider<PubnativeAdConfig>> pubnativeConfigProvider) {
    this.module = module;
    this.handlerProvider = handlerProvider;
    this.pubnativeConfigProvider = pubnativeConfigProvider;
  }

  @Override
  public AdBidRequestFactoryPubnative get() {
    // Arguments resolve left to right: handler first, then config provider. An exception from the
    // handler provider skips the config lookup.
    return providesAdBidRequestFactoryPubnativeEndOfTest(module, handlerProvider.get(), pubnativeConfigProvider.get());
  }

  /**
   * Static alternative to the constructor. No provider is called at creation time.
   */
  public static FragmentAdsModule_ProvidesAdBidRequestFactoryPubnativeEndOfTestFactory create(
      FragmentAdsModule module, Provider<IHandler> handlerProvider,
      Provider<O2Provider<PubnativeAdConfig>> pubnativeConfigProvider) {
    return new FragmentAdsModule_ProvidesAdBidRequestFactoryPubnativeEndOfTestFactory(module, handlerProvider, pubnativeConfigProvider);
  }

  public static AdBidRequestFactoryPubnative providesAdBidRequestFactoryPubnativeEndOfTest(
      FragmentAdsModule instance, IHandler handler,
      O2Provider<PubnativeAdConfig> pubnativeConfig) {
    // checkNotNullFromProvides throws a NullPointerException on a null module result, so get's
    // caller never sees null.
    return Preconditions.checkNotNullFromProvides(instance.providesAdBidRequestFactoryPubnativeEndOfTest(handler, pubnativeConfig));
  }
}
