/*
 * Assembles the InternetFragmentViewHolderFactory by drawing eight dependencies, each from its own
 * provider, and handing them to InternetFragmentModule.providesInternetFragmentViewHolderFactory.
 * get() is the usual entry point. The static providesInternetFragmentViewHolderFactory does the
 * same work for callers that already hold resolved objects, and create() is simply a static way to
 * call the constructor. One input, NativeAdPresenter, is the type produced by the native ad
 * presenter factory in this package. When that factory backs the provider, building a view holder
 * factory also pulls in the interactor and user event handler chain behind it.
 */
package com.dranenor.mobile4.screens.main.internet.injection;

import android.app.Activity;

import com.dranenor.mobile4.app.data.UserPrefs;
import com.dranenor.mobile4.screens.AlertManagerHelper;
import com.dranenor.mobile4.screens.ConnectionTypeIconFactory;
import com.dranenor.mobile4.screens.DisplayLayout;
import com.dranenor.mobile4.screens.main.internet.viewholder.InternetFragmentViewHolderFactory;
import com.dranenor.mobile4.screens.main.internet.viewholder.suitecompleted.ads.nativead.NativeAdPresenter;
import com.dranenor.mobile4.screens.main.maininternet.cards.analytic.CardsAnalytics;
import com.dranenor.speedtestengine.reporting.AutomationUsageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InternetFragmentModule_ProvidesInternetFragmentViewHolderFactoryFactory implements Factory<InternetFragmentViewHolderFactory> {
  /**
   * The module instance whose provides method does the actual construction; it is passed in rather
   * than created here.
   */
  private final InternetFragmentModule module;

  private final Provider<Activity> activityProvider;

  private final Provider<DisplayLayout> displayLayoutProvider;

  private final Provider<ConnectionTypeIconFactory> connectionTypeIconFactoryProvider;

  private final Provider<AlertManagerHelper> alertManagerHelperProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<NativeAdPresenter> nativeAdPresenterProvider;

  private final Provider<AutomationUsageManager> automationUsageManagerProvider;

  private final Provider<CardsAnalytics> cardsAnalyticsProvider;

  /**
   * Only stores the eight providers. No dependency is resolved until get() is called, so
   * constructing this factory is cheap even when the dependencies are not.
   */
  public InternetFragmentModule_ProvidesInternetFragmentViewHolderFactoryFactory(
      InternetFragmentModule module, Provider<Activity> activityProvider,
      Provider<DisplayLayout> displayLayoutProvider,
      Provider<ConnectionTypeIconFactory> connectionTypeIconFactoryProvider,
      Provider<AlertManagerHelper> alertManagerHelperProvider, Provider<UserPrefs> userPrefsProvider,
      Provider<NativeAdPresenter> nativeAdPresenterProvider,
      Provider<AutomationUsageManager> automationUsageManagerProvider,
      Provider<CardsAnalytics> cardsAnalyticsProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.displayLayoutProvider = displayLayoutProvider;
    this.connectionTypeIconFactoryProvider = connectionTypeIconFactoryProvider;
    this.alertManagerHelperProvider = alertManagerHelperProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.nativeAdPresenterProvider = nativeAdPresenterProvider;
    this.automationUsageManagerProvider = automationUsageManagerProvider;
    this.cardsAnalyticsProvider = cardsAnalyticsProvider;
  }

  /**
   * Equivalent to the constructor. No two providers share a type, and generic Provider types are
   * not interchangeable in Java, so arguments passed in the wrong order fail to compile.
   */
  public static InternetFragmentModule_ProvidesInternetFragmentViewHolderFactoryFactory create(
      InternetFragmentModule module, Provider<Activity> activityProvider,
      Provider<DisplayLayout> displayLayoutProvider,
      Provider<ConnectionTypeIconFactory> connectionTypeIconFactoryProvider,
      Provider<AlertManagerHelper> alertManagerHelperProvider, Provider<UserPrefs> userPrefsProvider,
      Provider<NativeAdPresenter> nativeAdPresenterProvider,
      Provider<AutomationUsageManager> automationUsageManagerProvider,
      Provider<CardsAnalytics> cardsAnalyticsProvider) {
    return new InternetFragmentModule_ProvidesInternetFragmentViewHolderFactoryFactory(module, activityProvider, displayLayoutProvider, connectionTypeIconFactoryProvider, alertManagerHelperProvider, userPrefsProvider, nativeAdPresenterProvider, automationUsageManagerProvider, cardsAnalyticsProvider);
  }

  /**
   * A null from the module is rejected with a NullPointerException, so callers can rely on a
   * non-null view holder factory.
   */
  public static InternetFragmentViewHolderFactory providesInternetFragmentViewHolderFactory(
      InternetFragmentModule instance, Activity activity, DisplayLayout displayLayout,
      ConnectionTypeIconFactory connectionTypeIconFactory, AlertManagerHelper alertManagerHelper,
      UserPrefs userPrefs, NativeAdPresenter nativeAdPresenter,
      AutomationUsageManager automationUsageManager, CardsAnalytics cardsAnalytics) {
    return Preconditions.checkNotNullFromProvides(instance.providesInternetFragmentViewHolderFactory(activity, displayLayout, connectionTypeIconFactory, alertManagerHelper, userPrefs, nativeAdPresenter, automationUsageManager, cardsAnalytics));
  }

  @Override
  public InternetFragmentViewHolderFactory get() {
    // Arguments are resolved left to right on every call, from the Activity through
    // CardsAnalytics. A second get() causes a second module call and, unless the providers
    // themselves cache, a fresh set of dependencies.
    return providesInternetFragmentViewHolderFactory(module, activityProvider.get(), displayLayoutProvider.get(), connectionTypeIconFactoryProvider.get(), alertManagerHelperProvider.get(), userPrefsProvider.get(), nativeAdPresenterProvider.get(), automationUsageManagerProvider.get(), cardsAnalyticsProvider.get());
  }
}
