/*
 * Supplies an AdsFreeAdapter by asking a CardsModule to build one around an AdsFreeAdapterDelegate
 * taken from a provider. get() resolves the delegate and passes it to the static
 * providesAdsFreeAdapter, which makes the module call and rejects a null result.
 */
package com.dranenor.mobile4.app;

import com.dranenor.commoncardsframework.adapters.AdsFreeAdapter;
import com.dranenor.commoncardsframework.adapters.AdsFreeAdapterDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CardsModule_ProvidesAdsFreeAdapterFactory implements Factory<AdsFreeAdapter> {
  private final CardsModule module;

  /**
   * Its type matches what CardsModule_ProvidesAdsFreeAdapterDelegateFactory produces, so that
   * factory can serve as this provider.
   */
  private final Provider<AdsFreeAdapterDelegate> adsFreeAdapterDelegateProvider;

  public CardsModule_ProvidesAdsFreeAdapterFactory(CardsModule module,
      Provider<AdsFreeAdapterDelegate> adsFreeAdapterDelegateProvider) {
    this.module = module;
    this.adsFreeAdapterDelegateProvider = adsFreeAdapterDelegateProvider;
  }

  @Override
  public AdsFreeAdapter get() {
    // The delegate is fetched on every get(); whether the delegate is shared depends on the
    // provider.
    return providesAdsFreeAdapter(module, adsFreeAdapterDelegateProvider.get());
  }

  public static CardsModule_ProvidesAdsFreeAdapterFactory create(CardsModule module,
      Provider<AdsFreeAdapterDelegate> adsFreeAdapterDelegateProvider) {
    return new CardsModule_ProvidesAdsFreeAdapterFactory(module, adsFreeAdapterDelegateProvider);
  }

  public static AdsFreeAdapter providesAdsFreeAdapter(CardsModule instance,
      AdsFreeAdapterDelegate adapterDelegate) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.providesAdsFreeAdapter(adapterDelegate));
  }
}
