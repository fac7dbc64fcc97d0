package com.dranenor.mobile4.screens.main.maininternet.cards.fragments;

import com.dranenor.commoncardsframework.compareResults.CompareResultsAdapter;
import com.dranenor.commoncardsframework.compareResults.CompareResultsState;
import com.dranenor.commoncardsframework.compareResults.CompareResultsStore;
import com.dranenor.mobile4.screens.main.maininternet.cards.analytic.CompareResultsCardTracker;
import com.dranenor.mobile4.views.CustomTabOpener;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Fills five fields of CompareResultsCardFragment. Field names differ from the types they receive:
 * presenter gets a CompareResultsStore, compareResultsAnalytics a CompareResultsAdapter and
 * userIntent a CompareResultsState.
 */
public final class CompareResultsCardMembersInjector implements MembersInjector<CompareResultsCardFragment> {
  private final Provider<CompareResultsStore> presenterProvider;

  private final Provider<CompareResultsAdapter> compareResultsAnalyticsProvider;

  private final Provider<CompareResultsCardTracker> compareResultsCardAnalyticsProvider;

  private final Provider<CustomTabOpener> customTabManagerProvider;

  private final Provider<CompareResultsState> userIntentProvider;

  /**
   * Private, so instances come only from create. The sources are stored and read on each
   * injection.
   */
  private CompareResultsCardMembersInjector(Provider<CompareResultsStore> presenterProvider,
      Provider<CompareResultsAdapter> compareResultsAnalyticsProvider,
      Provider<CompareResultsCardTracker> compareResultsCardAnalyticsProvider,
      Provider<CustomTabOpener> customTabManagerProvider, Provider<CompareResultsState> userIntentProvider) {
    this.presenterProvider = presenterProvider;
    this.compareResultsAnalyticsProvider = compareResultsAnalyticsProvider;
    this.compareResultsCardAnalyticsProvider = compareResultsCardAnalyticsProvider;
    this.customTabManagerProvider = customTabManagerProvider;
    this.userIntentProvider = userIntentProvider;
  }

  /**
   * Each parameter has a distinct type, so swapping arguments fails to compile.
   */
  public static MembersInjector<CompareResultsCardFragment> create(
      Provider<CompareResultsStore> presenterProvider,
      Provider<CompareResultsAdapter> compareResultsAnalyticsProvider,
      Provider<CompareResultsCardTracker> compareResultsCardAnalyticsProvider,
      Provider<CustomTabOpener> customTabManagerProvider, Provider<CompareResultsState> userIntentProvider) {
    return new CompareResultsCardMembersInjector(presenterProvider, compareResultsAnalyticsProvider, compareResultsCardAnalyticsProvider, customTabManagerProvider, userIntentProvider);
  }

  /**
   * Writes the field directly, so the fragment's field must not be private.
   */
  public static void setCompareResultsAnalytics(CompareResultsCardFragment instance,
      CompareResultsAdapter compareResultsAnalytics) {
    instance.compareResultsAnalytics = compareResultsAnalytics;
  }

  public static void setCompareResultsCardAnalytics(CompareResultsCardFragment instance,
      CompareResultsCardTracker compareResultsCardAnalytics) {
    instance.compareResultsCardAnalytics = compareResultsCardAnalytics;
  }

  public static void setCustomTabManager(CompareResultsCardFragment instance,
      CustomTabOpener customTabManager) {
    instance.customTabManager = customTabManager;
  }

  public static void setPresenter(CompareResultsCardFragment instance,
      CompareResultsStore presenter) {
    instance.presenter = presenter;
  }

  public static void setUserIntent(CompareResultsCardFragment instance,
      CompareResultsState userIntent) {
    instance.userIntent = userIntent;
  }

  @Override
  public void injectMembers(CompareResultsCardFragment instance) {
    injectFields(instance);
  }

  public void injectFields(CompareResultsCardFragment instance) {
    // presenter is assigned first. If a get call throws, the later fields stay unassigned.
    setPresenter(instance, presenterProvider.get());
    setCompareResultsAnalytics(instance, compareResultsAnalyticsProvider.get());
    setCompareResultsCardAnalytics(instance, compareResultsCardAnalyticsProvider.get());
    setCustomTabManager(instance, customTabManagerProvider.get());
    setUserIntent(instance, userIntentProvider.get());
  }
}
