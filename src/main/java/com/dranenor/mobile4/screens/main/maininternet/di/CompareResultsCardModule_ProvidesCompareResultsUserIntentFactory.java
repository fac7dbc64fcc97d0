/*
 * Supplies CompareResultsUserIntent from
 * CompareResultsCardModule.providesCompareResultsUserIntent, which takes no arguments, so this
 * factory has no Provider dependencies. The component caches it with DoubleCheck and injects it
 * only into the fragment's user-intent field.
 */
package com.dranenor.mobile4.screens.main.maininternet.di;

import com.dranenor.commoncardsframework.compareResults.CompareResultsUserIntent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CompareResultsCardModule_ProvidesCompareResultsUserIntentFactory
    implements Factory<CompareResultsUserIntent> {
  private final CompareResultsCardModule module;

  public CompareResultsCardModule_ProvidesCompareResultsUserIntentFactory(
      CompareResultsCardModule module) {
    this.module = module;
  }

  @Override
  public CompareResultsUserIntent get() {
    return providesCompareResultsUserIntent(module);
  }

  public static CompareResultsCardModule_ProvidesCompareResultsUserIntentFactory create(
      CompareResultsCardModule module) {
    return new CompareResultsCardModule_ProvidesCompareResultsUserIntentFactory(module);
  }

  /**
   * A null module result becomes a NullPointerException carrying the message shown.
   */
  public static CompareResultsUserIntent providesCompareResultsUserIntent(
      CompareResultsCardModule instance) {
    return Preconditions.checkNotNull(
        instance.providesCompareResultsUserIntent(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
