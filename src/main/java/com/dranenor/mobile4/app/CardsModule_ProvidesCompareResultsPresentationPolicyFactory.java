/*
 * Supplies a CompareResultsPresentationPolicy that CardsModule builds from a CompareResultsManager
 * and CompareResultsAnalytics. get() resolves both providers and passes them to the static
 * provides method, which null-checks the module's result. The cards-manager factory takes this
 * policy as an input, so this factory sits between the compare-results manager and the
 * CardsManager in the dependency chain.
 */
package com.dranenor.mobile4.app;

import com.dranenor.commoncardsframework.compareResults.CompareResultsAnalytics;
import com.dranenor.commoncardsframework.compareResults.manager.CompareResultsManager;
import com.dranenor.commoncardsframework.compareResults.policy.CompareResultsPresentationPolicy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CardsModule_ProvidesCompareResultsPresentationPolicyFactory implements Factory<CompareResultsPresentationPolicy> {
  private final CardsModule module;

  private final Provider<CompareResultsManager> compareResultsManagerProvider;

  private final Provider<CompareResultsAnalytics> compareResultsAnalyticsProvider;

  public CardsModule_ProvidesCompareResultsPresentationPolicyFactory(
      CardsModule module,
      Provider<CompareResultsManager> compareResultsManagerProvider,
      Provider<CompareResultsAnalytics> compareResultsAnalyticsProvider) {
    this.module = module;
    this.compareResultsManagerProvider = compareResultsManagerProvider;
    this.compareResultsAnalyticsProvider = compareResultsAnalyticsProvider;
  }

  @Override
  public CompareResultsPresentationPolicy get() {
    // The manager provider is asked first, then analytics. Each call of get() asks them again
    // rather than reusing earlier results.
    return providesCompareResultsPresentationPolicy(module, compareResultsManagerProvider.get(), compareResultsAnalyticsProvider.get());
  }

  public static CardsModule_ProvidesCompareResultsPresentationPolicyFactory create(
      CardsModule module,
      Provider<CompareResultsManager> compareResultsManagerProvider,
      Provider<CompareResultsAnalytics> compareResultsAnalyticsProvider) {
    // Static alternative to the constructor, taking the same arguments.
    return new CardsModule_ProvidesCompareResultsPresentationPolicyFactory(module, compareResultsManagerProvider, compareResultsAnalyticsProvider);
  }

  public static CompareResultsPresentationPolicy providesCompareResultsPresentationPolicy(
      CardsModule instance, CompareResultsManager compareResultsManager,
      CompareResultsAnalytics compareResultsAnalytics) {
    // A null policy from the module throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.providesCompareResultsPresentationPolicy(compareResultsManager, compareResultsAnalytics));
  }
}
