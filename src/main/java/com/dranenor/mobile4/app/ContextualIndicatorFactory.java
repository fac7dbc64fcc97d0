/*
 * Supplies a ContextualIndicatorProvider that AppModule.provideContextualIndicatorProvider builds
 * from a ConfigProvider. get() fetches the ConfigProvider each time and passes it through the
 * static provideContextualIndicator.
 */
package com.dranenor.mobile4.app;

import com.dranenor.contextualindicators.ConfigProvider;
import com.dranenor.contextualindicators.ContextualIndicatorProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ContextualIndicatorFactory implements Factory<ContextualIndicatorProvider> {
  private final AppModule module;

  /**
   * indicatorProvider yields the ConfigProvider input.
   */
  private final Provider<ConfigProvider> indicatorProvider;

  private ContextualIndicatorFactory(AppModule module,
      Provider<ConfigProvider> indicatorProvider) {
    this.module = module;
    this.indicatorProvider = indicatorProvider;
  }

  @Override
  public ContextualIndicatorProvider get() {
    return provideContextualIndicator(module, indicatorProvider.get());
  }

  public static ContextualIndicatorFactory create(AppModule module,
      Provider<ConfigProvider> indicatorProvider) {
    return new ContextualIndicatorFactory(module, indicatorProvider);
  }

  public static ContextualIndicatorProvider provideContextualIndicator(AppModule instance,
      ConfigProvider provider) {
    // A null module result is rejected with NullPointerException instead of being handed to the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideContextualIndicatorProvider(provider));
  }
}
