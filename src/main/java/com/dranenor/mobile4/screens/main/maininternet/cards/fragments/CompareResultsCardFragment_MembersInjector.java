/*
 * Wires five dependencies into a CompareResultsCardFragment. The providers are held from
 * construction, and injectMembers takes one value from each in turn and hands it to a static
 * setter that assigns the field. Nothing is resolved before injectMembers runs, and each run
 * overwrites all five fields with whatever the providers return at that moment.
 */
package com.dranenor.mobile4.screens.main.maininternet.cards.fragments;

import com.dranenor.commoncardsframework.compareResults.CompareResultsAnalytics;
import com.dranenor.commoncardsframework.compareResults.CompareResultsPresenter;
import com.dranenor.commoncardsframework.compareResults.CompareResultsUserIntent;
import com.dranenor.mobile4.screens.main.maininternet.cards.analytic.CompareResultsCardAnalytics;
import com.dranenor.mobile4.views.CustomTabOpener;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Sets the presenter, two analytics fields, the custom tab opener and the user intent of a
 * CompareResultsCardFragment. The fields are
 * written directly, so they must stay visible to this package.
 */
public final class CompareResultsCardFragment_MembersInjector implements MembersInjector<CompareResultsCardFragment> {
  private final Provider<CompareResultsPresenter> presenterProvider;

  private final Provider<CompareResultsAnalytics> compareResultsAnalyticsProvider;

  private final Provider<CompareResultsCardAnalytics> compareResultsCardAnalyticsProvider;

  /**
   * Supplies a CustomTabOpener, which is written to the field named customTabManager.
   */
  private final Provider<CustomTabOpener> customTabManagerProvider;

  private final Provider<CompareResultsUserIntent> userIntentProvider;

  /**
   * Only stores the providers; no get is called here, so a failing binding surfaces later, during
   * injectMembers.
   */
  public CompareResultsCardFragment_MembersInjector(Provider<CompareResultsPresenter> presenterProvider,
      Provider<CompareResultsAnalytics> compareResultsAnalyticsProvider,
      Provider<CompareResultsCardAnalytics> compareResultsCardAnalyticsProvider,
      Provider<CustomTabOpener> customTabManagerProvider,
      Provider<CompareResultsUserIntent> userIntentProvider) {
    this.presenterProvider = presenterProvider;
    this.compareResultsAnalyticsProvider = compareResultsAnalyticsProvider;
    this.compareResultsCardAnalyticsProvider = compareResultsCardAnalyticsProvider;
    this.customTabManagerProvider = customTabManagerProvider;
    this.userIntentProvider = userIntentProvider;
  }

  public static MembersInjector<CompareResultsCardFragment> create(
      Provider<CompareResultsPresenter> presenterProvider,
      Provider<CompareResultsAnalytics> compareResultsAnalyticsProvider,
      Provider<CompareResultsCardAnalytics> compareResultsCardAnalyticsProvider,
      Provider<CustomTabOpener> customTabManagerProvider,
      Provider<CompareResultsUserIntent> userIntentProvider) {
    return new CompareResultsCardFragment_MembersInjector(presenterProvider, compareResultsAnalyticsProvider, compareResultsCardAnalyticsProvider, customTabManagerProvider, userIntentProvider);
  }

  /**
   * The presenter is set first and the user intent last. If any get throws, the fields before it
   * keep their new values and the ones after it keep their old ones.
   */
  @Override
  public void injectMembers(CompareResultsCardFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectCompareResultsAnalytics(instance, compareResultsAnalyticsProvider.get());
    injectCompareResultsCardAnalytics(instance, compareResultsCardAnalyticsProvider.get());
    injectCustomTabManager(instance, customTabManagerProvider.get());
    injectUserIntent(instance, userIntentProvider.get());
  }

  /**
   * The static setters assign without checking, so a null argument is stored as is. Code can also
   * call them directly to replace a single field.
   */
  public static void injectPresenter(CompareResultsCardFragment instance,
      CompareResultsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectCompareResultsAnalytics(CompareResultsCardFragment instance,
      CompareResultsAnalytics compareResultsAnalytics) {
    instance.compareResultsAnalytics = compareResultsAnalytics;
  }

  public static void injectCompareResultsCardAnalytics(CompareResultsCardFragment instance,
      CompareResultsCardAnalytics compareResultsCardAnalytics) {
    instance.compareResultsCardAnalytics = compareResultsCardAnalytics;
  }

  /**
   * Assigns the CustomTabOpener to the field named customTabManager.
   */
  public static void injectCustomTabManager(CompareResultsCardFragment instance,
      CustomTabOpener customTabManager) {
    instance.customTabManager = customTabManager;
  }

  public static void injectUserIntent(CompareResultsCardFragment instance,
      CompareResultsUserIntent userIntent) {
    instance.userIntent = userIntent;
  }
}
