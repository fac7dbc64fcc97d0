package com.dranenor.mobile4.app;

import com.dranenor.commoncardsframework.adapters.AdsFreeListener;
import com.dranenor.commoncardsframework.adapters.AdsFreeSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies an AdsFreeListener through MainInternetModule rather than AppModule, and asks the
 * provider for an AdsFreeSource on each get().
 */
public final class AdapterFactory2 implements Factory {
  private final MainInternetModule component;

  private final Provider<AdsFreeSource> inputProvider;

  private AdapterFactory2(MainInternetModule component, Provider<AdsFreeSource> inputProvider) {
    this.component = component;
    this.inputProvider = inputProvider;
  }

  @Override
  public AdsFreeListener get() {
    return provideAdapter(component, inputProvider.get());
  }

  public static AdapterFactory2 create(MainInternetModule component, Provider<AdsFreeSource> inputProvider) {
    return new AdapterFactory2(component, inputProvider);
  }

  /**
   * Static so callers already holding an AdsFreeSource can skip the provider.
   */
  public static AdsFreeListener provideAdapter(MainInternetModule instance, AdsFreeSource input) {
    return Preconditions.checkNotNullFromProvides(instance.provideAdsFreeAdapter(input));
  }
}
