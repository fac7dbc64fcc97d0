/*
 * Same as the Prebid banner factory, but bound to providesAdBidRequestFactoryPrebidEndOfTest,
 * whose construction in the module matches the banner method.
 */
package com.dranenor.mobile4.screens.main.internet.injection;

import com.dranenor.framework.IHandler;
import com.dranenor.framework.O2Provider;
import com.dranenor.speedtest.ads.dfp.adloader.AdBidRequestFactoryPrebid;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FragmentAdsModule_ProvidesAdBidRequestFactoryPrebidEndOfTestFactory implements Factory {
   private final FragmentAdsModule module;

   /**
    * Read on each get(); the IHandler it yields is wrapped in a new TimerOnHandler inside the
    * module method.
    */
   private final Provider handlerProvider;

   private final Provider prebidConfigProvider;

   public FragmentAdsModule_ProvidesAdBidRequestFactoryPrebidEndOfTestFactory(FragmentAdsModule module,
       Provider handlerProvider, Provider prebidConfigProvider) {
      this.module = module;
      this.handlerProvider = handlerProvider;
      this.prebidConfigProvider = prebidConfigProvider;
   }

   /**
    * Resolves the handler before the config provider, because Java evaluates arguments left to
    * right. Neither value is cached between calls.
    */
   @Override
   public AdBidRequestFactoryPrebid get() {
      return providesAdBidRequestFactoryPrebidEndOfTest(module, (IHandler) handlerProvider.get(), (O2Provider<AdBidRequestFactoryPrebid.Companion.PrebidAdConfig>) prebidConfigProvider.get());
   }

   /**
    * Takes the same arguments as the constructor and checks none of them.
    */
   public static FragmentAdsModule_ProvidesAdBidRequestFactoryPrebidEndOfTestFactory create(FragmentAdsModule module,
       Provider handlerProvider, Provider prebidConfigProvider) {
      return new FragmentAdsModule_ProvidesAdBidRequestFactoryPrebidEndOfTestFactory(module, handlerProvider, prebidConfigProvider);
   }

   /**
    * Explicit-argument entry point. The module's result is routed through Preconditions.checkNotNullFromProvides.
    */
   public static AdBidRequestFactoryPrebid providesAdBidRequestFactoryPrebidEndOfTest(FragmentAdsModule instance,
       IHandler handler, O2Provider<AdBidRequestFactoryPrebid.Companion.PrebidAdConfig> prebidAdConfigProvider) {
      return Preconditions.checkNotNullFromProvides(instance.providesAdBidRequestFactoryPrebidEndOfTest(handler, prebidAdConfigProvider));
   }
}
