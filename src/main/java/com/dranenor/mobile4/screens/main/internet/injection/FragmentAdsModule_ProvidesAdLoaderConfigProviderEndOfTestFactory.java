/*
 * Same structure as the banner LoaderConfig factory, but bound to the end-of-test module method.
 * The O2Provider it returns therefore reads getFallbackConfig() on each get() instead of
 * getConfig().
 */
package com.dranenor.mobile4.screens.main.internet.injection;

import com.dranenor.framework.O2Provider;
import com.dranenor.speedtest.ads.dfp.adloader.AdLoader;
import com.dranenor.speedtest.ads.dfp.adloader.AdLoaderConfigProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FragmentAdsModule_ProvidesAdLoaderConfigProviderEndOfTestFactory implements Factory {
   private final FragmentAdsModule module;

   /**
    * Supplies the AdLoaderConfigProvider that the returned O2Provider keeps a reference to.
    */
   private final Provider adLoaderConfigProvider;

   public FragmentAdsModule_ProvidesAdLoaderConfigProviderEndOfTestFactory(FragmentAdsModule module,
       Provider adLoaderConfigProvider) {
      this.module = module;
      this.adLoaderConfigProvider = adLoaderConfigProvider;
   }

   /**
    * Each call builds a new anonymous O2Provider through the module, so two calls give two
    * distinct provider objects.
    */
   @Override
   public O2Provider<AdLoader.LoaderConfig> get() {
      return providesAdLoaderConfigProviderEndOfTest(module, (AdLoaderConfigProvider) adLoaderConfigProvider.get());
   }

   /**
    * Checks none of its arguments.
    */
   public static FragmentAdsModule_ProvidesAdLoaderConfigProviderEndOfTestFactory create(FragmentAdsModule module,
       Provider adLoaderConfigProvider) {
      return new FragmentAdsModule_ProvidesAdLoaderConfigProviderEndOfTestFactory(module, adLoaderConfigProvider);
   }

   /**
    * Static path for an already-resolved AdLoaderConfigProvider. The module's result goes through
    * Preconditions.checkNotNullFromProvides.
    */
   public static O2Provider<AdLoader.LoaderConfig> providesAdLoaderConfigProviderEndOfTest(
       FragmentAdsModule instance, AdLoaderConfigProvider adLoaderConfigProvider) {
      return Preconditions.checkNotNullFromProvides(instance.providesAdLoaderConfigProviderEndOfTest(adLoaderConfigProvider));
   }
}
