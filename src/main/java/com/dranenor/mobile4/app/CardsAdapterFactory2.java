/*
 * Lets the injection graph produce AdapterItems on demand. create stores the CardsModule and the
 * delegate provider. get pulls one UserPrefsAdapterDelegate and forwards it to the static proxy,
 * which calls the module method and rejects a null result.
 */
package com.dranenor.mobile4.app;

import com.dranenor.commoncardsframework.adapters.AdapterItems;
import com.dranenor.commoncardsframework.adapters.UserPrefsAdapterDelegate;

/**
 * Supplies AdapterItems through CardsModule.provideUserPrefsAdapter, built from one
 * UserPrefsAdapterDelegate. Nothing is cached, so each get() asks the provider and the module again.
 */
public final class CardsAdapterFactory2 implements dagger.internal.Factory<AdapterItems> {
  private final CardsModule module;

  private final dagger.internal.Provider<UserPrefsAdapterDelegate> adapterProvider;

  private CardsAdapterFactory2(CardsModule module,
      dagger.internal.Provider<UserPrefsAdapterDelegate> adapterProvider) {
    this.module = module;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public AdapterItems get() {
    return proxyCardsAdapter(module, adapterProvider.get());
  }

  public static CardsAdapterFactory2 create(CardsModule module,
      dagger.internal.Provider<UserPrefsAdapterDelegate> adapterProvider) {
    return new CardsAdapterFactory2(module, adapterProvider);
  }

  public static AdapterItems proxyCardsAdapter(CardsModule instance,
      UserPrefsAdapterDelegate adapter) {
    // checkNotNullFromProvides throws a NullPointerException if provideUserPrefsAdapter returns
    // null, so callers of get never receive null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideUserPrefsAdapter(adapter));
  }
}
