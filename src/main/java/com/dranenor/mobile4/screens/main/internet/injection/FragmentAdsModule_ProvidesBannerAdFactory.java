/*
 * Builds a BannerAd from an Activity, a BannerAdLoader, an AdLoaderManager, a ConfigurationHandler
 * and an AdsManager. The five providers are stored at construction and queried on every get()
 * call, left to right. Their raw values are cast to the module method's parameter types and passed
 * with the module through the static providesBannerAd, which calls the module and fails if it
 * returns null. Field names and value types differ in places, so the casts in get() and the static
 * signature show what each provider must actually supply.
 */
package com.dranenor.mobile4.screens.main.internet.injection;

import android.app.Activity;

import com.dranenor.speedtest.ads.AdsManager;
import com.dranenor.speedtest.ads.dfp.adloader.AdLoaderManager;
import com.dranenor.speedtest.bannerad.BannerAd;
import com.dranenor.speedtest.bannerad.BannerAdLoader;
import com.dranenor.speedtestengine.config.ConfigurationHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Stateless apart from the module and five provider references, so each get() call asks the module
 * for a BannerAd again.
 */
public final class FragmentAdsModule_ProvidesBannerAdFactory implements Factory {
  private final FragmentAdsModule module;

  private final Provider activityProvider;

  /**
   * Must supply a BannerAdLoader; get() casts its value to that type.
   */
  private final Provider bannerAdManagerProvider;

  /**
   * Must supply an AdLoaderManager rather than a factory; get() casts it as such and a mismatch
   * throws a ClassCastException.
   */
  private final Provider adLoaderFactoryProvider;

  private final Provider configurationHandlerProvider;

  private final Provider adsManagerProvider;

  public FragmentAdsModule_ProvidesBannerAdFactory(FragmentAdsModule module,
      Provider activityProvider,
      Provider bannerAdManagerProvider,
      Provider adLoaderFactoryProvider,
      Provider configurationHandlerProvider, Provider adsManagerProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.bannerAdManagerProvider = bannerAdManagerProvider;
    this.adLoaderFactoryProvider = adLoaderFactoryProvider;
    this.configurationHandlerProvider = configurationHandlerProvider;
    this.adsManagerProvider = adsManagerProvider;
  }

  @Override
  public BannerAd get() {
    // Provider order here matches the module's parameter order: activity, banner loader, loader
    // manager, configuration handler, ads manager.
    return providesBannerAd(module, (Activity) activityProvider.get(), (BannerAdLoader) bannerAdManagerProvider.get(), (AdLoaderManager) adLoaderFactoryProvider.get(), (ConfigurationHandler) configurationHandlerProvider.get(), (AdsManager) adsManagerProvider.get());
  }

  public static FragmentAdsModule_ProvidesBannerAdFactory create(FragmentAdsModule module,
      Provider activityProvider,
      Provider bannerAdManagerProvider, Provider adLoaderFactoryProvider,
      Provider configurationHandlerProvider, Provider adsManagerProvider) {
    return new FragmentAdsModule_ProvidesBannerAdFactory(module, activityProvider, bannerAdManagerProvider, adLoaderFactoryProvider, configurationHandlerProvider, adsManagerProvider);
  }

  /**
   * Direct route for callers holding the five objects; it forwards them unchanged to the module.
   */
  public static BannerAd providesBannerAd(FragmentAdsModule instance, Activity activity,
      BannerAdLoader bannerAdManager, AdLoaderManager adLoaderManager,
      ConfigurationHandler configurationHandler, AdsManager adsManager) {
    // The module's BannerAd is returned as is, or a NullPointerException is thrown if the module
    // returned null.
    return Preconditions.checkNotNullFromProvides(instance.providesBannerAd(activity, bannerAdManager, adLoaderManager, configurationHandler, adsManager));
  }
}
