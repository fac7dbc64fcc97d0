/*
 * Produces the banner AdLoaderFactoryApi on demand from a FragmentAdsModule and six stored
 * providers. The constructor and create only store references, so no dependency is resolved until
 * get() runs. Each get() call reads every provider again, casts the raw values to the module
 * method's parameter types and sends them through the static helper. The helper calls the module
 * and rejects a null result, and it can also be called directly by code that already holds the six
 * objects.
 */
package com.dranenor.mobile4.screens.main.internet.injection;

import com.dranenor.framework.IHandler;
import com.dranenor.framework.O2Provider;
import com.dranenor.speedtest.ads.AdsManager;
import com.dranenor.speedtest.ads.dfp.adloader.AdBidRequestFactoryAmazon;
import com.dranenor.speedtest.ads.dfp.adloader.AdBidRequestFactoryPrebid;
import com.dranenor.speedtest.ads.dfp.adloader.AdLoader;
import com.dranenor.speedtest.ads.dfp.adloader.AdLoaderFactoryApi;
import com.dranenor.speedtest.ads.dfp.targetingparams.TargetingParams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the banner AdLoaderFactoryApi. It pulls six dependencies from the stored providers and hands
 * them to the module's providesAdLoaderFactoryBanner.
 */
public final class FragmentAdsModule_ProvidesAdLoaderFactoryBannerFactory implements Factory {
  /**
   * The module whose providesAdLoaderFactoryBanner does the actual construction; the same instance
   * is passed on every get() call.
   */
  private final FragmentAdsModule module;

  private final Provider handlerProvider;

  /**
   * Its value is cast to the raw O2Provider type in get() and reaches the module as the source of
   * AdLoader.LoaderConfig values.
   */
  private final Provider adLoaderConfigProvider;

  private final Provider targetingParamsProvider;

  private final Provider adBidRequestFactoryAmazonProvider;

  private final Provider adBidRequestFactoryPrebidProvider;

  private final Provider adsManagerProvider;

  /**
   * Stores references only: no provider is called here and no argument is checked for null.
   */
  public FragmentAdsModule_ProvidesAdLoaderFactoryBannerFactory(FragmentAdsModule module,
      Provider handlerProvider, Provider adLoaderConfigProvider,
      Provider targetingParamsProvider,
      Provider adBidRequestFactoryAmazonProvider,
      Provider adBidRequestFactoryPrebidProvider, Provider adsManagerProvider) {
    this.module = module;
    this.handlerProvider = handlerProvider;
    this.adLoaderConfigProvider = adLoaderConfigProvider;
    this.targetingParamsProvider = targetingParamsProvider;
    this.adBidRequestFactoryAmazonProvider = adBidRequestFactoryAmazonProvider;
    this.adBidRequestFactoryPrebidProvider = adBidRequestFactoryPrebidProvider;
    this.adsManagerProvider = adsManagerProvider;
  }

  @Override
  public AdLoaderFactoryApi get() {
    // Java evaluates the arguments left to right, so the providers are queried in parameter order.
    // A provider that returns another type fails here with a ClassCastException before the module
    // is reached.
    return providesAdLoaderFactoryBanner(module, (IHandler) handlerProvider.get(), (O2Provider) adLoaderConfigProvider.get(), (TargetingParams) targetingParamsProvider.get(), (AdBidRequestFactoryAmazon) adBidRequestFactoryAmazonProvider.get(), (AdBidRequestFactoryPrebid) adBidRequestFactoryPrebidProvider.get(), (AdsManager) adsManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor with the same argument order.
   */
  public static FragmentAdsModule_ProvidesAdLoaderFactoryBannerFactory create(FragmentAdsModule module,
      Provider handlerProvider,
      Provider adLoaderConfigProvider,
      Provider targetingParamsProvider,
      Provider adBidRequestFactoryAmazonProvider,
      Provider adBidRequestFactoryPrebidProvider,
      Provider adsManagerProvider) {
    return new FragmentAdsModule_ProvidesAdLoaderFactoryBannerFactory(module, handlerProvider, adLoaderConfigProvider, targetingParamsProvider, adBidRequestFactoryAmazonProvider, adBidRequestFactoryPrebidProvider, adsManagerProvider);
  }

  public static AdLoaderFactoryApi providesAdLoaderFactoryBanner(FragmentAdsModule instance,
      IHandler handler, O2Provider<AdLoader.LoaderConfig> adLoaderConfig,
      TargetingParams targetingParams, AdBidRequestFactoryAmazon adBidRequestFactoryAmazon,
      AdBidRequestFactoryPrebid adBidRequestFactoryPrebid, AdsManager adsManager) {
    // checkNotNullFromProvides returns the module's result unchanged, or throws a
    // NullPointerException if the module method returned null, so callers never receive a null
    // factory.
    return Preconditions.checkNotNullFromProvides(instance.providesAdLoaderFactoryBanner(handler, adLoaderConfig, targetingParams, adBidRequestFactoryAmazon, adBidRequestFactoryPrebid, adsManager));
  }
}
