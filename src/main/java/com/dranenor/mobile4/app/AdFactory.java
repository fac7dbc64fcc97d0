package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.ads.AdsManager;
import com.dranenor.speedtest.ads.AmazonAdsManager;
import com.dranenor.speedtestengine.config.ConfigurationHandler;

/**
 * Supplies an AmazonAdsManager through createAd, the only AppModule method proxied here whose
 * name does not start with provide. It takes a Context, the AdsManager type AdProviderFactory
 * produces, and a ConfigurationHandler.
 */
public final class AdFactory implements dagger.internal.Factory<AmazonAdsManager> {
  private final AppModule component;

  private final dagger.internal.Provider<Context> first;

  private final dagger.internal.Provider<com.dranenor.speedtest.ads.AdsManager> second;

  private final dagger.internal.Provider<com.dranenor.speedtestengine.config.ConfigurationHandler> third;

  private AdFactory(AppModule component, dagger.internal.Provider<Context> first, dagger.internal.Provider<com.dranenor.speedtest.ads.AdsManager> second, dagger.internal.Provider<com.dranenor.speedtestengine.config.ConfigurationHandler> third) {
    this.component = component;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  @Override
  public AmazonAdsManager get() {
    // The three lookups run in argument order before createAd, so a failure in first leaves the
    // AdsManager unrequested.
    return provideAd(component, first.get(), second.get(), third.get());
  }

  public static AdFactory create(AppModule component, dagger.internal.Provider<Context> first, dagger.internal.Provider<com.dranenor.speedtest.ads.AdsManager> second, dagger.internal.Provider<com.dranenor.speedtestengine.config.ConfigurationHandler> third) {
    return new AdFactory(component, first, second, third);
  }

  /** Proxies {@link AppModule#createAd(Context, AdsManager, ConfigurationHandler)}. */
  public static AmazonAdsManager provideAd(AppModule instance, Context arg0, AdsManager arg1, ConfigurationHandler arg2) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providesAmazonAdsManager(arg0, arg1, arg2));
  }
}
