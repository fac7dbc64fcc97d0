/*
 * Supplies the CompareResultsAnalytics object by calling
 * CompareResultsCardModule.providesCompareResultsAnalytics, which takes no dependencies.
 * DaggerCompareResultsCardComponent wraps the factory from create in DoubleCheck, so the module is
 * asked at most once per component.
 */
package com.dranenor.mobile4.screens.main.maininternet.di;

import com.dranenor.commoncardsframework.compareResults.CompareResultsAnalytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CompareResultsCardModule_ProvidesCompareResultsAnalyticsFactory
    implements Factory<CompareResultsAnalytics> {
  private final CompareResultsCardModule module;

  public CompareResultsCardModule_ProvidesCompareResultsAnalyticsFactory(
      CompareResultsCardModule module) {
    this.module = module;
  }

  @Override
  public CompareResultsAnalytics get() {
    return providesCompareResultsAnalytics(module);
  }

  public static CompareResultsCardModule_ProvidesCompareResultsAnalyticsFactory create(
      CompareResultsCardModule module) {
    return new CompareResultsCardModule_ProvidesCompareResultsAnalyticsFactory(module);
  }

  /**
   * get() and the component both go through this static method. If the module returns null, the
   * check throws a NullPointerException with the message shown, so null never reaches the caller.
   */
  public static CompareResultsAnalytics providesCompareResultsAnalytics(
      CompareResultsCardModule instance) {
    return Preconditions.checkNotNull(
        instance.providesCompareResultsAnalytics(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
