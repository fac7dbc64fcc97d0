/*
 * Builds a DfpBannerRequestFactory from an Android Context, a ConfigurationHandler and an
 * AdLoaderManager. Construction only stores the module and three providers. Each get() call reads
 * the providers in that order, casts the values and calls the module through the static helper,
 * which throws if the module returns null.
 */
package com.dranenor.mobile4.screens.main.internet.injection;

import android.content.Context;

import com.dranenor.speedtest.ads.dfp.adloader.AdLoaderManager;
import com.dranenor.speedtest.nativead.google.DfpBannerRequestFactory;
import com.dranenor.speedtestengine.config.ConfigurationHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * No caching: every get() call produces whatever the module returns for freshly fetched arguments.
 */
public final class FragmentAdsModule_ProvidesDfpBannerRequestFactoryFactory implements Factory {
  private final FragmentAdsModule module;

  private final Provider contextProvider;

  private final Provider configurationHandlerProvider;

  /**
   * Despite its name it must supply an AdLoaderManager, the type get() casts its value to.
   */
  private final Provider adLoaderFactoryProvider;

  public FragmentAdsModule_ProvidesDfpBannerRequestFactoryFactory(FragmentAdsModule module,
      Provider contextProvider,
      Provider configurationHandlerProvider,
      Provider adLoaderFactoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configurationHandlerProvider = configurationHandlerProvider;
    this.adLoaderFactoryProvider = adLoaderFactoryProvider;
  }

  @Override
  public DfpBannerRequestFactory get() {
    // The Context cast accepts any Context subclass the provider returns, such as an Activity or
    // the application context.
    return providesDfpBannerRequestFactory(module, (Context) contextProvider.get(), (ConfigurationHandler) configurationHandlerProvider.get(), (AdLoaderManager) adLoaderFactoryProvider.get());
  }

  public static FragmentAdsModule_ProvidesDfpBannerRequestFactoryFactory create(
      FragmentAdsModule module, Provider contextProvider,
      Provider configurationHandlerProvider,
      Provider adLoaderFactoryProvider) {
    return new FragmentAdsModule_ProvidesDfpBannerRequestFactoryFactory(module, contextProvider, configurationHandlerProvider, adLoaderFactoryProvider);
  }

  public static DfpBannerRequestFactory providesDfpBannerRequestFactory(FragmentAdsModule instance,
      Context context, ConfigurationHandler configurationHandler, AdLoaderManager adLoaderManager) {
    // Forwards the three objects unchanged and returns the module's result only if it is not null,
    // otherwise throwing a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesDfpBannerRequestFactory(context, configurationHandler, adLoaderManager));
  }
}
