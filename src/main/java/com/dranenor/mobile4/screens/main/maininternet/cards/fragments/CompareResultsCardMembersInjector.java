/*
 * Dagger members injector for CompareResultsCardFragment. It calls each of five providers once and
 * assigns each result to its field through a public static setter. The providers are stored by
 * create and are only called when injectMembers runs.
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
 * Fills five fields of CompareResultsCardFragment. Field names differ from the types they receive:
 * presenter gets a CompareResultsPresenter, compareResultsAnalytics a CompareResultsAnalytics and
 * userIntent a CompareResultsUserIntent.
 */
public final class CompareResultsCardMembersInjector implements MembersInjector<CompareResultsCardFragment> {
  private final Provider<CompareResultsPresenter> presenterProvider;

  private final Provider<CompareResultsAnalytics> compareResultsAnalyticsProvider;

  /**
   * Separate from compareResultsAnalyticsProvider: this one yields a CompareResultsCardAnalytics,
   * the other a CompareResultsAnalytics, and each fills its own field.
   */
  private final Provider<CompareResultsCardAnalytics> compareResultsCardAnalyticsProvider;

  /**
   * Supplies the CustomTabOpener stored in the fragment's customTabManager field.
   */
  private final Provider<CustomTabOpener> customTabManagerProvider;

  private final Provider<CompareResultsUserIntent> userIntentProvider;

  /**
   * Private, so instances come only from create, which passes the providers through in the same
   * order.
   */
  private CompareResultsCardMembersInjector(Provider<CompareResultsPresenter> presenterProvider,
      Provider<CompareResultsAnalytics> compareResultsAnalyticsProvider,
      Provider<CompareResultsCardAnalytics> compareResultsCardAnalyticsProvider,
      Provider<CustomTabOpener> customTabManagerProvider, Provider<CompareResultsUserIntent> userIntentProvider) {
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
      Provider<CustomTabOpener> customTabManagerProvider, Provider<CompareResultsUserIntent> userIntentProvider) {
    return new CompareResultsCardMembersInjector(presenterProvider, compareResultsAnalyticsProvider, compareResultsCardAnalyticsProvider, customTabManagerProvider, userIntentProvider);
  }

  /**
   * Each setter assigns its field directly with no null check. It can be called alone to replace
   * one dependency without the others.
   */
  public static void setCompareResultsAnalytics(CompareResultsCardFragment instance,
      CompareResultsAnalytics compareResultsAnalytics) {
    instance.compareResultsAnalytics = compareResultsAnalytics;
  }

  public static void setCompareResultsCardAnalytics(CompareResultsCardFragment instance,
      CompareResultsCardAnalytics compareResultsCardAnalytics) {
    instance.compareResultsCardAnalytics = compareResultsCardAnalytics;
  }

  public static void setCustomTabManager(CompareResultsCardFragment instance,
      CustomTabOpener customTabManager) {
    // Only customTabManager changes; the other fields keep whatever they held.
    instance.customTabManager = customTabManager;
  }

  public static void setPresenter(CompareResultsCardFragment instance,
      CompareResultsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void setUserIntent(CompareResultsCardFragment instance,
      CompareResultsUserIntent userIntent) {
    instance.userIntent = userIntent;
  }

  @Override
  public void injectMembers(CompareResultsCardFragment instance) {
    // Forwards to injectFields, so both entry points do the same work.
    injectFields(instance);
  }

  public void injectFields(CompareResultsCardFragment instance) {
    // Order: presenter, both analytics objects, tab opener, then user intent. A get that throws
    // leaves the fields after it unchanged.
    setPresenter(instance, presenterProvider.get());
    setCompareResultsAnalytics(instance, compareResultsAnalyticsProvider.get());
    setCompareResultsCardAnalytics(instance, compareResultsCardAnalyticsProvider.get());
    setCustomTabManager(instance, customTabManagerProvider.get());
    // Last assignment; after it all five fields hold this call's provider results.
    setUserIntent(instance, userIntentProvider.get());
  }
}
