/*
 * Produces the end-of-test AdLoaderFactoryApi from a FragmentAdsModule and seven stored providers.
 * Nothing is resolved when the object is built. Each get() call queries all seven providers in
 * parameter order, casts their raw results and passes them with the module to the static
 * providesAdLoaderFactoryEndOfTest. That method calls the module and fails fast on a null result.
 * The banner counterpart uses the same wiring minus the publisher, so adding a dependency here
 * means keeping the constructor, create, get() and the static helper in the same order.
 */
package com.dranenor.mobile4.screens.main.internet.injection;

import com.dranenor.framework.IHandler;
import com.dranenor.framework.O2Provider;
import com.dranenor.speedtest.ads.AdsManager;
import com.dranenor.speedtest.ads.dfp.adloader.AdBidRequestFactoryAmazon;
import com.dranenor.speedtest.ads.dfp.adloader.AdBidRequestFactoryPrebid;
import com.dranenor.speedtest.ads.dfp.adloader.AdDisplay;
import com.dranenor.speedtest.ads.dfp.adloader.AdLoader;
import com.dranenor.speedtest.ads.dfp.adloader.AdLoaderFactoryApi;
import com.dranenor.speedtest.ads.dfp.targetingparams.TargetingParams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the end-of-test AdLoaderFactoryApi. It takes the banner variant's six dependencies plus an
 * AdDisplay.Publisher, passed just before the AdsManager.
 */
public final class FragmentAdsModule_ProvidesAdLoaderFactoryEndOfTestFactory implements Factory {
  /**
   * Module instance that builds the loader factory; get() and the static helper both call through
   * it.
   */
  private final FragmentAdsModule module;

  private final Provider handlerProvider;

  /**
   * Its result is cast to the raw O2Provider type before it is passed on as the LoaderConfig
   * source.
   */
  private final Provider adLoaderConfigProvider;

  private final Provider targetingParamsProvider;

  private final Provider adBidRequestFactoryAmazonProvider;

  private final Provider adBidRequestFactoryPrebidProvider;

  /**
   * Supplies the AdDisplay.Publisher handed to the module between the Prebid bid factory and the
   * AdsManager.
   */
  private final Provider adDisplayPublisherProvider;

  private final Provider adsManagerProvider;

  /**
   * Stores the eight references as given and calls no provider, so a null provider only surfaces
   * later, when get() dereferences it.
   */
  public FragmentAdsModule_ProvidesAdLoaderFactoryEndOfTestFactory(FragmentAdsModule module,
      Provider handlerProvider, Provider adLoaderConfigProvider,
      Provider targetingParamsProvider,
      Provider adBidRequestFactoryAmazonProvider,
      Provider adBidRequestFactoryPrebidProvider,
      Provider adDisplayPublisherProvider, Provider adsManagerProvider) {
    this.module = module;
    this.handlerProvider = handlerProvider;
    this.adLoaderConfigProvider = adLoaderConfigProvider;
    this.targetingParamsProvider = targetingParamsProvider;
    this.adBidRequestFactoryAmazonProvider = adBidRequestFactoryAmazonProvider;
    this.adBidRequestFactoryPrebidProvider = adBidRequestFactoryPrebidProvider;
    this.adDisplayPublisherProvider = adDisplayPublisherProvider;
    this.adsManagerProvider = adsManagerProvider;
  }

  @Override
  public AdLoaderFactoryApi get() {
    // The argument order must match the static helper's parameter list exactly. A provider
    // returning the wrong type throws a ClassCastException here, and an exception from any
    // provider's get() stops the call before the module runs.
    return providesAdLoaderFactoryEndOfTest(module, (IHandler) handlerProvider.get(), (O2Provider) adLoaderConfigProvider.get(), (TargetingParams) targetingParamsProvider.get(), (AdBidRequestFactoryAmazon) adBidRequestFactoryAmazonProvider.get(), (AdBidRequestFactoryPrebid) adBidRequestFactoryPrebidProvider.get(), (AdDisplay.Publisher) adDisplayPublisherProvider.get(), (AdsManager) adsManagerProvider.get());
  }

  /**
   * Static entry point that only forwards to the constructor.
   */
  public static FragmentAdsModule_ProvidesAdLoaderFactoryEndOfTestFactory create(
      FragmentAdsModule module, Provider handlerProvider,
      Provider adLoaderConfigProvider,
      Provider targetingParamsProvider,
      Provider adBidRequestFactoryAmazonProvider,
      Provider adBidRequestFactoryPrebidProvider,
      Provider adDisplayPublisherProvider,
      Provider adsManagerProvider) {
    return new FragmentAdsModule_ProvidesAdLoaderFactoryEndOfTestFactory(module, handlerProvider, adLoaderConfigProvider, targetingParamsProvider, adBidRequestFactoryAmazonProvider, adBidRequestFactoryPrebidProvider, adDisplayPublisherProvider, adsManagerProvider);
  }

  public static AdLoaderFactoryApi providesAdLoaderFactoryEndOfTest(FragmentAdsModule instance,
      IHandler handler, O2Provider<AdLoader.LoaderConfig> adLoaderConfig,
      TargetingParams targetingParams, AdBidRequestFactoryAmazon adBidRequestFactoryAmazon,
      AdBidRequestFactoryPrebid adBidRequestFactoryPrebid,
      AdDisplay.Publisher adDisplayPublisher, AdsManager adsManager) {
    // A null return from the module method becomes a NullPointerException here instead of a null
    // binding.
    return Preconditions.checkNotNullFromProvides(instance.providesAdLoaderFactoryEndOfTest(handler, adLoaderConfig, targetingParams, adBidRequestFactoryAmazon, adBidRequestFactoryPrebid, adDisplayPublisher, adsManager));
  }
}
