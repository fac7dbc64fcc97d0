/*
 * Bridges the Prebid banner module method to Factory. Two untyped providers supply the handler and
 * the Prebid config provider, get() casts and forwards them, and the static method returns the
 * module's AdBidRequestFactoryPrebid after a null check.
 */
package com.dranenor.mobile4.screens.main.internet.injection;

import com.dranenor.framework.IHandler;
import com.dranenor.framework.O2Provider;
import com.dranenor.speedtest.ads.dfp.adloader.AdBidRequestFactoryPrebid;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FragmentAdsModule_ProvidesAdBidRequestFactoryPrebidBannerFactory implements Factory {
   private final FragmentAdsModule module;

   private final Provider handlerProvider;

   /**
    * Must yield an O2Provider of PrebidAdConfig. Because of erasure, the cast in get() checks only
    * O2Provider, so a provider of another config type would fail only later, when its values are
    * used.
    */
   private final Provider prebidConfigProvider;

   public FragmentAdsModule_ProvidesAdBidRequestFactoryPrebidBannerFactory(FragmentAdsModule module,
       Provider handlerProvider, Provider prebidConfigProvider) {
      this.module = module;
      this.handlerProvider = handlerProvider;
      this.prebidConfigProvider = prebidConfigProvider;
   }

   /**
    * Nothing is memoized: every call resolves both providers and returns a new
    * AdBidRequestFactoryPrebid from the module.
    */
   @Override
   public AdBidRequestFactoryPrebid get() {
      return providesAdBidRequestFactoryPrebidBanner(module, (IHandler) handlerProvider.get(), (O2Provider<AdBidRequestFactoryPrebid.Companion.PrebidAdConfig>) prebidConfigProvider.get());
   }

   public static FragmentAdsModule_ProvidesAdBidRequestFactoryPrebidBannerFactory create(FragmentAdsModule module,
       Provider handlerProvider, Provider prebidConfigProvider) {
      return new FragmentAdsModule_ProvidesAdBidRequestFactoryPrebidBannerFactory(module, handlerProvider, prebidConfigProvider);
   }

   /**
    * Static path with explicit dependencies. The module's result is passed through Preconditions.checkNotNullFromProvides.
    */
   public static AdBidRequestFactoryPrebid providesAdBidRequestFactoryPrebidBanner(FragmentAdsModule instance,
       IHandler handler, O2Provider<AdBidRequestFactoryPrebid.Companion.PrebidAdConfig> prebidAdConfigProvider) {
      return Preconditions.checkNotNullFromProvides(instance.providesAdBidRequestFactoryPrebidBanner(handler, prebidAdConfigProvider));
   }
}
