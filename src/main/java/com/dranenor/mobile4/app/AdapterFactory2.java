package com.dranenor.mobile4.app;

import com.dranenor.commoncardsframework.adapters.AdsFreeListener;
import com.dranenor.commoncardsframework.adapters.AdsFreeAdapterDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies an AdsFreeListener through CardsModule rather than AppModule, and asks the
 * provider for an AdsFreeAdapterDelegate on each get().
 */
public final class AdapterFactory2 implements Factory {
  private final CardsModule component;

  private final Provider<AdsFreeAdapterDelegate> inputProvider;

  private AdapterFactory2(CardsModule component, Provider<AdsFreeAdapterDelegate> inputProvider) {
    this.component = component;
    this.inputProvider = inputProvider;
  }

  @Override
  public AdsFreeListener get() {
    return provideAdapter(component, inputProvider.get());
  }

  public static AdapterFactory2 create(CardsModule component, Provider<AdsFreeAdapterDelegate> inputProvider) {
    return new AdapterFactory2(component, inputProvider);
  }

  /**
   * Static so callers already holding an AdsFreeAdapterDelegate can skip the provider.
   */
  public static AdsFreeListener provideAdapter(CardsModule instance, AdsFreeAdapterDelegate input) {
    return Preconditions.checkNotNullFromProvides(instance.provideAdsFreeAdapter(input));
  }
}
