/*
 * Supplies CompareResultsAnalytics from CardsModule with no dependencies; the presentation-policy
 * factory takes this type as one of its inputs.
 */
package com.dranenor.mobile4.app;

import com.dranenor.commoncardsframework.compareResults.CompareResultsAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardsModule_ProvidesCompareResultsAnalyticsFactory implements Factory<CompareResultsAnalytics> {
  private final CardsModule module;

  public CardsModule_ProvidesCompareResultsAnalyticsFactory(CardsModule module) {
    this.module = module;
  }

  @Override
  public CompareResultsAnalytics get() {
    return providesCompareResultsAnalytics(module);
  }

  public static CardsModule_ProvidesCompareResultsAnalyticsFactory create(CardsModule module) {
    return new CardsModule_ProvidesCompareResultsAnalyticsFactory(module);
  }

  public static CompareResultsAnalytics providesCompareResultsAnalytics(CardsModule instance) {
    // Rejects a null result from the module with NullPointerException instead of returning it to
    // the caller.
    return Preconditions.checkNotNullFromProvides(instance.providesCompareResultsAnalytics());
  }
}
