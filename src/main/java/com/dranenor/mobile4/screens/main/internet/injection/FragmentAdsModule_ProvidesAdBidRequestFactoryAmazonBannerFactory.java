/*
 * Adapts the module's Amazon banner method to the Factory interface. It stores the module and
 * three untyped providers. Each get() pulls the handler, the Amazon config provider and the
 * consent manager, casts them to their expected types and passes them to the static method, which
 * calls the module and checks the result.
 */
package com.dranenor.mobile4.screens.main.internet.injection;

import com.dranenor.framework.IHandler;
import com.dranenor.framework.O2Provider;
import com.dranenor.speedtest.ads.dfp.adloader.AdBidRequestFactoryAmazon;
import com.dranenor.speedtest.app.ConsentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FragmentAdsModule_ProvidesAdBidRequestFactoryAmazonBannerFactory implements Factory {
   private final FragmentAdsModule module;

   /**
    * Untyped, like the other two providers. Its value is cast to IHandler in get(), so a wrong
    * type shows up there as a ClassCastException rather than at construction.
    */
   private final Provider handlerProvider;

   private final Provider amazonConfigProvider;

   private final Provider consentManagerProvider;

   public FragmentAdsModule_ProvidesAdBidRequestFactoryAmazonBannerFactory(FragmentAdsModule module, Provider handlerProvider, Provider amazonConfigProvider, Provider consentManagerProvider) {
      this.module = module;
      this.handlerProvider = handlerProvider;
      this.amazonConfigProvider = amazonConfigProvider;
      this.consentManagerProvider = consentManagerProvider;
   }

   /**
    * Asks each provider anew on every call and caches nothing here. Each call therefore yields a
    * new AdBidRequestFactoryAmazon with its own TimerOnHandler.
    */
   @Override
   public AdBidRequestFactoryAmazon get() {
      return providesAdBidRequestFactoryAmazonBanner(module, (IHandler) handlerProvider.get(), (O2Provider<AdBidRequestFactoryAmazon.AmazonAdConfig>) amazonConfigProvider.get(), (ConsentManager) consentManagerProvider.get());
   }

   /**
    * Does the same as the constructor and checks no argument, so a null provider shows up only as
    * a NullPointerException when get() runs.
    */
   public static FragmentAdsModule_ProvidesAdBidRequestFactoryAmazonBannerFactory create(FragmentAdsModule module, Provider handlerProvider, Provider amazonConfigProvider, Provider consentManagerProvider) {
      return new FragmentAdsModule_ProvidesAdBidRequestFactoryAmazonBannerFactory(module, handlerProvider, amazonConfigProvider, consentManagerProvider);
   }

   /**
    * Static entry point that takes ready-made dependencies and bypasses the providers. The
    * module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
    */
   public static AdBidRequestFactoryAmazon providesAdBidRequestFactoryAmazonBanner(FragmentAdsModule instance, IHandler handler, O2Provider<AdBidRequestFactoryAmazon.AmazonAdConfig> amazonAdConfigProvider, ConsentManager consentManager) {
      return Preconditions.checkNotNullFromProvides(instance.providesAdBidRequestFactoryAmazonBanner(handler, amazonAdConfigProvider, consentManager));
   }
}
