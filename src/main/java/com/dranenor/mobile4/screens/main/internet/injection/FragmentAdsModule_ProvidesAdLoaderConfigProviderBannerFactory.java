/*
 * Wraps the module's banner LoaderConfig method as a Factory. get() takes the
 * AdLoaderConfigProvider from its provider and returns the O2Provider the module builds around it.
 */
package com.dranenor.mobile4.screens.main.internet.injection;

import com.dranenor.framework.O2Provider;
import com.dranenor.speedtest.ads.dfp.adloader.AdLoader;
import com.dranenor.speedtest.ads.dfp.adloader.AdLoaderConfigProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FragmentAdsModule_ProvidesAdLoaderConfigProviderBannerFactory implements Factory {
   private final FragmentAdsModule module;

   /**
    * Cast to AdLoaderConfigProvider in get(); a provider of another type fails there with a
    * ClassCastException.
    */
   private final Provider adLoaderConfigProvider;

   public FragmentAdsModule_ProvidesAdLoaderConfigProviderBannerFactory(FragmentAdsModule module,
       Provider adLoaderConfigProvider) {
      this.module = module;
      this.adLoaderConfigProvider = adLoaderConfigProvider;
   }

   /**
    * Returns a provider, not a config. The actual LoaderConfig is read from getConfig() only when
    * the returned O2Provider's own get() is called.
    */
   @Override
   public O2Provider<AdLoader.LoaderConfig> get() {
      return providesAdLoaderConfigProviderBanner(module, (AdLoaderConfigProvider) adLoaderConfigProvider.get());
   }

   /**
    * Same as the constructor; the providers are not checked until get() runs.
    */
   public static FragmentAdsModule_ProvidesAdLoaderConfigProviderBannerFactory create(FragmentAdsModule module,
       Provider adLoaderConfigProvider) {
      return new FragmentAdsModule_ProvidesAdLoaderConfigProviderBannerFactory(module, adLoaderConfigProvider);
   }

   /**
    * Callers that already hold an AdLoaderConfigProvider can use this directly. The module's
    * result goes through Preconditions.checkNotNullFromProvides.
    */
   public static O2Provider<AdLoader.LoaderConfig> providesAdLoaderConfigProviderBanner(
       FragmentAdsModule instance, AdLoaderConfigProvider adLoaderConfigProvider) {
      return Preconditions.checkNotNullFromProvides(instance.providesAdLoaderConfigProviderBanner(adLoaderConfigProvider));
    }
}
