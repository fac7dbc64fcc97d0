/*
 * Dagger members injector for MoreCardFragment. Five providers fill its presenter, cardAnalytics,
 * topOutagesStore, topOutageData and downdetectorNavigator fields. Each provider's get is called
 * once per injection, and the result is assigned through a public static setter.
 */
package com.dranenor.mobile4.screens.main.maininternet.cards.fragments;

import com.dranenor.commoncardsframework.topOutage.TopOutageCardData;
import com.dranenor.commoncardsframework.topOutage.TopOutagePresenter;
import com.dranenor.mobile4.screens.main.maininternet.cards.analytic.CardAnalytics;
import com.dranenor.speedtest.downdetector.presentation.navigation.DowndetectorNavigator;
import com.dranenor.speedtest.downdetector.presentation.topoutages.TopOutagesStore;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TopOutageCardMembersInjector implements MembersInjector<MoreCardFragment> {
  /**
   * Supplies a TopOutagePresenter for the fragment's presenter field.
   */
  private final Provider<TopOutagePresenter> presenterProvider;

  private final Provider<CardAnalytics> cardAnalyticsProvider;

  private final Provider<TopOutagesStore> topOutagesStoreProvider;

  /**
   * Supplies the TopOutageCardData stored in topOutageData. Like the other providers, it is not
   * called until injection.
   */
  private final Provider<TopOutageCardData> topOutageDataProvider;

  private final Provider<DowndetectorNavigator> downdetectorNavigatorProvider;

  /**
   * Private; create is the public way to build one and passes the providers through in the same
   * order.
   */
  private TopOutageCardMembersInjector(Provider<TopOutagePresenter> presenterProvider,
                                       Provider<CardAnalytics> cardAnalyticsProvider,
                                       Provider<TopOutagesStore> topOutagesStoreProvider,
                                       Provider<TopOutageCardData> topOutageDataProvider,
                                       Provider<DowndetectorNavigator> downdetectorNavigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.cardAnalyticsProvider = cardAnalyticsProvider;
    this.topOutagesStoreProvider = topOutagesStoreProvider;
    this.topOutageDataProvider = topOutageDataProvider;
    this.downdetectorNavigatorProvider = downdetectorNavigatorProvider;
  }

  public static MembersInjector<MoreCardFragment> create(
      Provider<TopOutagePresenter> presenterProvider, Provider<CardAnalytics> cardAnalyticsProvider,
      Provider<TopOutagesStore> topOutagesStoreProvider,
      Provider<TopOutageCardData> topOutageDataProvider,
      Provider<DowndetectorNavigator> downdetectorNavigatorProvider) {
    return new TopOutageCardMembersInjector(presenterProvider, cardAnalyticsProvider, topOutagesStoreProvider, topOutageDataProvider, downdetectorNavigatorProvider);
  }

  /**
   * The setters are declared in a different order from injectFields, and only injectFields fixes
   * the injection order. Each setter assigns its field directly, with no null check.
   */
  public static void setDowndetectorNavigator(MoreCardFragment instance, DowndetectorNavigator downdetectorNavigator) {
    instance.downdetectorNavigator = downdetectorNavigator;
  }

  public static void setCardAnalytics(MoreCardFragment instance, CardAnalytics cardAnalytics) {
    instance.cardAnalytics = cardAnalytics;
  }

  /**
   * Only topOutagesStore changes; the fragment's other fields are untouched.
   */
  public static void setTopOutagesStore(MoreCardFragment instance, TopOutagesStore topOutagesStore) {
    instance.topOutagesStore = topOutagesStore;
  }

  public static void setPresenter(MoreCardFragment instance, TopOutagePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void setTopOutageData(MoreCardFragment instance, TopOutageCardData topOutageData) {
    instance.topOutageData = topOutageData;
  }

  @Override
  public void injectMembers(MoreCardFragment instance) {
    // Forwards to injectFields, so both entry points fill the same five fields.
    injectFields(instance);
  }

  public void injectFields(MoreCardFragment instance) {
    // Order: presenter, card analytics, store, data, navigator. An exception from one get stops
    // the remaining assignments.
    setPresenter(instance, presenterProvider.get());
    setCardAnalytics(instance, cardAnalyticsProvider.get());
    setTopOutagesStore(instance, topOutagesStoreProvider.get());
    setTopOutageData(instance, topOutageDataProvider.get());
    setDowndetectorNavigator(instance, downdetectorNavigatorProvider.get());
  }
}
