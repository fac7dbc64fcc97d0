/*
 * Supplies an AdDisplay.Publisher from the module and needs no dependencies. get() defers to the
 * static method, which calls the module and rejects a null result.
 */
package com.dranenor.mobile4.screens.main.internet.injection;

import com.dranenor.speedtest.ads.dfp.adloader.AdDisplay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentAdsModule_ProvidesAdDisplayPublisherFactory implements Factory {
   private final FragmentAdsModule module;

   public FragmentAdsModule_ProvidesAdDisplayPublisherFactory(FragmentAdsModule module) {
      this.module = module;
   }

   @Override
   public AdDisplay.Publisher get() {
      return providesAdDisplayPublisher(module);
   }

   public static FragmentAdsModule_ProvidesAdDisplayPublisherFactory create(FragmentAdsModule module) {
      return new FragmentAdsModule_ProvidesAdDisplayPublisherFactory(module);
   }

   /**
    * Throws NullPointerException if the module returns null. As written, the module returns a new
    * Impl on each call.
    */
   public static AdDisplay.Publisher providesAdDisplayPublisher(FragmentAdsModule instance) {
      return Preconditions.checkNotNullFromProvides(instance.providesAdDisplayPublisher());
   }
}
