/*
 * Same wiring as the Amazon banner factory, but bound to
 * providesAdBidRequestFactoryAmazonEndOfTest. That module method builds the
 * AdBidRequestFactoryAmazon exactly as the banner one does, so the two factories differ only in
 * which config provider is plugged in.
 */
package com.dranenor.mobile4.screens.main.internet.injection;

import com.dranenor.framework.IHandler;
import com.dranenor.framework.O2Provider;
import com.dranenor.speedtest.ads.dfp.adloader.AdBidRequestFactoryAmazon;
import com.dranenor.speedtest.app.ConsentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FragmentAdsModule_ProvidesAdBidRequestFactoryAmazonEndOfTestFactory implements Factory {
   /**
    * Kept so get() can call the module's instance method. All four fields are set once in the
    * constructor and never reassigned.
    */
   private final FragmentAdsModule module;

   private final Provider handlerProvider;

   private final Provider amazonConfigProvider;

   private final Provider consentManagerProvider;

   public FragmentAdsModule_ProvidesAdBidRequestFactoryAmazonEndOfTestFactory(FragmentAdsModule module,
       Provider handlerProvider, Provider amazonConfigProvider, Provider consentManagerProvider) {
      this.module = module;
      this.handlerProvider = handlerProvider;
      this.amazonConfigProvider = amazonConfigProvider;
      this.consentManagerProvider = consentManagerProvider;
   }

   /**
    * Arguments are handler, then Amazon config provider, then consent manager, matching the static
    * method's parameters. Each is cast before the call.
    */
   @Override
   public AdBidRequestFactoryAmazon get() {
      return providesAdBidRequestFactoryAmazonEndOfTest(module, (IHandler) handlerProvider.get(), (O2Provider<AdBidRequestFactoryAmazon.AmazonAdConfig>) amazonConfigProvider.get(), (ConsentManager) consentManagerProvider.get());
   }

   public static FragmentAdsModule_ProvidesAdBidRequestFactoryAmazonEndOfTestFactory create(FragmentAdsModule module,
       Provider handlerProvider, Provider amazonConfigProvider, Provider consentManagerProvider) {
      return new FragmentAdsModule_ProvidesAdBidRequestFactoryAmazonEndOfTestFactory(module, handlerProvider, amazonConfigProvider, consentManagerProvider);
   }

   /**
    * Lets callers pass dependencies directly. The module's result still goes through Preconditions.checkNotNullFromProvides.
    */
   public static AdBidRequestFactoryAmazon providesAdBidRequestFactoryAmazonEndOfTest(FragmentAdsModule instance,
       IHandler handler, O2Provider<AdBidRequestFactoryAmazon.AmazonAdConfig> amazonAdConfigProvider,
       ConsentManager consentManager) {
      // Preconditions.checkNotNullFromProvides throws a NullPointerException if the module returns
      // null, so callers never receive null from here.
      return Preconditions.checkNotNullFromProvides(instance.providesAdBidRequestFactoryAmazonEndOfTest(handler, amazonAdConfigProvider, consentManager));
   }
}
