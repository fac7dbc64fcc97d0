/*
 * Supplies a CompareResultsCache from CardsModule's no-argument method; the compare-results
 * manager factory takes this type as its cache input.
 */
package com.dranenor.mobile4.app;

import com.dranenor.commoncardsframework.compareResults.cache.CompareResultsCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardsModule_ProvidesCompareResultsCacheFactory implements Factory<CompareResultsCache> {
  private final CardsModule module;

  public CardsModule_ProvidesCompareResultsCacheFactory(CardsModule module) {
    this.module = module;
  }

  @Override
  public CompareResultsCache get() {
    // No instance is kept between calls, so whether callers share one cache depends on how the
    // graph scopes this binding.
    return providesCompareResultsCache(module);
  }

  public static CardsModule_ProvidesCompareResultsCacheFactory create(CardsModule module) {
    return new CardsModule_ProvidesCompareResultsCacheFactory(module);
  }

  public static CompareResultsCache providesCompareResultsCache(CardsModule instance) {
    // A null cache from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesCompareResultsCache());
  }
}
