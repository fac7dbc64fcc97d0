/*
 * Dagger factory for the internet screen's view-holder factory, built by the module's
 * provideViewHolder. Because this class shares its simple name with the type it produces, that
 * type is written fully qualified everywhere. get calls each of nine providers once and passes the
 * results, with the module, to a static method that rejects null. Several field names do not match
 * the types they supply.
 */
package com.dranenor.mobile4.screens.main.internet.injection;

import android.app.Activity;

import com.dranenor.mobile4.app.data.UserPrefs;
import com.dranenor.mobile4.screens.ConnectionIconMapper;
import com.dranenor.mobile4.screens.AlertManagerHelper;
import com.dranenor.mobile4.screens.DisplayLayout;

import com.dranenor.mobile4.screens.main.internet.viewholder.suitecompleted.ads.nativead.NativeAdPresenter;
import com.dranenor.mobile4.screens.main.maininternet.cards.analytic.CardsAnalytics;
import com.dranenor.mobile4.views.CustomTabOpener;
import com.dranenor.speedtestengine.reporting.AutomationUsageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.dranenor.framework.Provider;

/**
 * The Factory type argument is the viewholder-package InternetViewHolderFactory, not this class.
 */
public final class InternetViewHolderFactory implements Factory<com.dranenor.mobile4.screens.main.internet.viewholder.InternetViewHolderFactory> {
  private final InternetScreenModule module;

  /**
   * Supplies the Activity, passed first to provideViewHolder.
   */
  private final Provider<Activity> activityProvider;

  /**
   * Supplies the DisplayLayout.
   */
  private final Provider<DisplayLayout> screenProvider;

  /**
   * Despite the name, supplies the ConnectionIconMapper.
   */
  private final Provider<ConnectionIconMapper> screenFactoryProvider;

  /**
   * Despite the name, supplies the AlertManagerHelper.
   */
  private final Provider<AlertManagerHelper> adsProvider;

  /**
   * Supplies UserPrefs.
   */
  private final Provider<UserPrefs> dataProvider;

  /**
   * Supplies the NativeAdPresenter, which is built by NativeAdViewHolderFactory.
   */
  private final Provider<NativeAdPresenter> nativeAdProvider;

  /**
   * Supplies AutomationUsageManager.
   */
  private final Provider<AutomationUsageManager> reportingProvider;

  /**
   * Supplies CardsAnalytics.
   */
  private final Provider<CardsAnalytics> analyticsProvider;

  /**
   * Despite the name, supplies the CustomTabOpener.
   */
  private final Provider<CustomTabOpener> viewsProvider;

  private InternetViewHolderFactory(
      InternetScreenModule module,
      Provider<Activity> activityProvider,
      Provider<DisplayLayout> screenProvider,
      Provider<ConnectionIconMapper> screenFactoryProvider,
      Provider<AlertManagerHelper> adsProvider,
      Provider<UserPrefs> dataProvider,
      Provider<NativeAdPresenter> nativeAdProvider,
      Provider<AutomationUsageManager> reportingProvider,
      Provider<CardsAnalytics> analyticsProvider,
      Provider<CustomTabOpener> viewsProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.screenProvider = screenProvider;
    this.screenFactoryProvider = screenFactoryProvider;
    this.adsProvider = adsProvider;
    this.dataProvider = dataProvider;
    this.nativeAdProvider = nativeAdProvider;
    this.reportingProvider = reportingProvider;
    this.analyticsProvider = analyticsProvider;
    this.viewsProvider = viewsProvider;
  }

  @Override
  public com.dranenor.mobile4.screens.main.internet.viewholder.InternetViewHolderFactory get() {
    // Argument order follows provideInternetViewHolder's parameters; each provider is queried once
    // per get.
    return provideInternetViewHolder(
        module,
        activityProvider.get(),
        screenProvider.get(),
        screenFactoryProvider.get(),
        adsProvider.get(),
        dataProvider.get(),
        nativeAdProvider.get(),
        reportingProvider.get(),
        analyticsProvider.get(),
        viewsProvider.get());
  }

  /**
   * Returns this generated class, not the view-holder factory it produces.
   */
  public static InternetViewHolderFactory create(
      InternetScreenModule module,
      Provider<Activity> activityProvider,
      Provider<DisplayLayout> screenProvider,
      Provider<ConnectionIconMapper> screenFactoryProvider,
      Provider<AlertManagerHelper> adsProvider,
      Provider<UserPrefs> dataProvider,
      Provider<NativeAdPresenter> nativeAdProvider,
      Provider<AutomationUsageManager> reportingProvider,
      Provider<CardsAnalytics> analyticsProvider,
      Provider<CustomTabOpener> viewsProvider) {
    return new InternetViewHolderFactory(module, activityProvider, screenProvider, screenFactoryProvider, adsProvider, dataProvider, nativeAdProvider, reportingProvider, analyticsProvider, viewsProvider);
  }

  /**
   * Forwards the nine dependencies to provideViewHolder in the same order, and throws if the
   * result is null.
   */
  public static com.dranenor.mobile4.screens.main.internet.viewholder.InternetViewHolderFactory provideInternetViewHolder(
      InternetScreenModule instance,
      Activity activity,
      DisplayLayout displayLayout,
      ConnectionIconMapper connectionIconMapper,
      AlertManagerHelper dialogFactory,
      UserPrefs appStateStore,
      NativeAdPresenter nativeAdController,
      AutomationUsageManager antiGamingSettings,
      CardsAnalytics cardsAnalytics,
      CustomTabOpener customTabOpener) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewHolder(activity, displayLayout, connectionIconMapper, dialogFactory, appStateStore, nativeAdController, antiGamingSettings, cardsAnalytics, customTabOpener));
  }
}
