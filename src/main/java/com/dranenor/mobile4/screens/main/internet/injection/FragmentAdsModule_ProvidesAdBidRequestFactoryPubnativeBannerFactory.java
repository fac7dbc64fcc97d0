/*
 * Dagger Factory that builds the banner AdBidRequestFactoryPubnative. get resolves an IHandler and
 * an O2Provider of PubnativeAdConfig from its two providers and passes them with the stored
 * FragmentAdsModule to the static helper. The helper calls
 * providesAdBidRequestFactoryPubnativeBanner and turns a null result into an exception. No
 * instance is kept here, so each get builds through the module method again.
 */
package com.dranenor.mobile4.screens.main.internet.injection;

import com.dranenor.framework.IHandler;
import com.dranenor.framework.O2Provider;
import com.dranenor.speedtest.ads.dfp.adloader.AdBidRequestFactoryPubnative;
import com.dranenor.speedtest.ads.dfp.adloader.AdBidRequestFactoryPubnative.PubnativeAdConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentAdsModule_ProvidesAdBidRequestFactoryPubnativeBannerFactory implements Factory<AdBidRequestFactoryPubnative> {
  private final FragmentAdsModule module;

  private final Provider<IHandler> handlerProvider;

  /**
   * Note the double wrapping: get on this field yields the O2Provider object itself, which is what
   * the module method receives, not a PubnativeAdConfig.
   */
  private final Provider<O2Provider<PubnativeAdConfig>> pubnativeConfigProvider;

  public FragmentAdsModule_ProvidesAdBidRequestFactoryPubnativeBannerFactory(
      FragmentAdsModule module, Provider<IHandler> handlerProvider,
      Provider<O2Provider<PubnativeAdConfig>> pubnativeConfigProvider) {
    this.module = module;
    this.handlerProvider = handlerProvider;
    this.pubnativeConfigProvider = pubnativeConfigProvider;
  }

  @Override
  public AdBidRequestFactoryPubnative get() {
    // The handler is fetched before the config provider, and both are fetched anew on every call.
    return providesAdBidRequestFactoryPubnativeBanner(module, handlerProvider.get(), pubnativeConfigProvider.get());
  }

  /**
   * Stores the providers without touching them; dependencies are resolved only when get runs.
   */
  public static FragmentAdsModule_ProvidesAdBidRequestFactoryPubnativeBannerFactory create(
      FragmentAdsModule module, Provider<IHandler> handlerProvider,
      Provider<O2Provider<PubnativeAdConfig>> pubnativeConfigProvider) {
    return new FragmentAdsModule_ProvidesAdBidRequestFactoryPubnativeBannerFactory(module, handlerProvider, pubnativeConfigProvider);
  }

  public static AdBidRequestFactoryPubnative providesAdBidRequestFactoryPubnativeBanner(
      FragmentAdsModule instance, IHandler handler,
      O2Provider<PubnativeAdConfig> pubnativeConfig) {
    // A null from the module method becomes a NullPointerException here rather than reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.providesAdBidRequestFactoryPubnativeBanner(handler, pubnativeConfig));
  }
}
