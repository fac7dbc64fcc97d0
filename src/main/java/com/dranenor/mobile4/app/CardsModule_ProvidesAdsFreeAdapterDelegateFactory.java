/*
 * Supplies an AdsFreeAdapterDelegate by handing an AdsManager, taken from a provider, to a
 * CardsModule method. get() resolves the manager and calls the static
 * providesAdsFreeAdapterDelegate, which invokes the module and rejects a null return. This output
 * type is the input that CardsModule_ProvidesAdsFreeAdapterFactory expects.
 */
package com.dranenor.mobile4.app;

import com.dranenor.commoncardsframework.adapters.AdsFreeAdapterDelegate;
import com.dranenor.speedtest.ads.AdsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CardsModule_ProvidesAdsFreeAdapterDelegateFactory implements Factory<AdsFreeAdapterDelegate> {
  private final CardsModule module;

  private final Provider<AdsManager> adsManagerProvider;

  public CardsModule_ProvidesAdsFreeAdapterDelegateFactory(CardsModule module,
      Provider<AdsManager> adsManagerProvider) {
    this.module = module;
    this.adsManagerProvider = adsManagerProvider;
  }

  @Override
  public AdsFreeAdapterDelegate get() {
    // The AdsManager is resolved on every call rather than at construction.
    return providesAdsFreeAdapterDelegate(module, adsManagerProvider.get());
  }

  public static CardsModule_ProvidesAdsFreeAdapterDelegateFactory create(CardsModule module,
      Provider<AdsManager> adsManagerProvider) {
    return new CardsModule_ProvidesAdsFreeAdapterDelegateFactory(module, adsManagerProvider);
  }

  public static AdsFreeAdapterDelegate providesAdsFreeAdapterDelegate(CardsModule instance,
      AdsManager adsManager) {
    // Throws NullPointerException on a null result from the module.
    return Preconditions.checkNotNullFromProvides(
        instance.providesAdsFreeAdapterDelegate(adsManager));
  }
}
