/*
 * Supplies the ShareResultManager that MainViewActivityModule builds from five collaborators: the
 * Activity, a SpeedTestHandler, an IntentFactory, an AlertManagerHelper and PersonalBestAnalytics.
 * The factory holds one provider per collaborator and resolves them only inside get(), so
 * constructing it never triggers the dependencies themselves. get() passes the resolved values to
 * the static helper, which calls the module and refuses a null result; the helper can also be
 * called directly with ready values.
 */
package com.dranenor.mobile4.screens.main;

import android.app.Activity;

import com.dranenor.mobile4.app.analytics.PersonalBestAnalytics;
import com.dranenor.mobile4.screens.AlertManagerHelper;
import com.dranenor.mobile4.screens.IntentFactory;
import com.dranenor.mobile4.useractions.sharing.ShareResultManager;
import com.dranenor.speedtestengine.SpeedTestHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MainViewActivityModule_ProvidesTestResultShareUtilsFactory implements Factory<ShareResultManager> {
  private final MainViewActivityModule module;

  private final Provider<Activity> activityProvider;

  private final Provider<SpeedTestHandler> speedTestHandlerProvider;

  private final Provider<IntentFactory> intentFactoryProvider;

  private final Provider<AlertManagerHelper> alertManagerHelperProvider;

  private final Provider<PersonalBestAnalytics> personalBestAnalyticsProvider;

  public MainViewActivityModule_ProvidesTestResultShareUtilsFactory(MainViewActivityModule module,
      Provider<Activity> activityProvider, Provider<SpeedTestHandler> speedTestHandlerProvider,
      Provider<IntentFactory> intentFactoryProvider,
      Provider<AlertManagerHelper> alertManagerHelperProvider,
      Provider<PersonalBestAnalytics> personalBestAnalyticsProvider) {
    // Only stores the module and providers; a null provider is not checked here and would surface
    // as a NullPointerException on the first get().
    this.module = module;
    this.activityProvider = activityProvider;
    this.speedTestHandlerProvider = speedTestHandlerProvider;
    this.intentFactoryProvider = intentFactoryProvider;
    this.alertManagerHelperProvider = alertManagerHelperProvider;
    this.personalBestAnalyticsProvider = personalBestAnalyticsProvider;
  }

  @Override
  public ShareResultManager get() {
    // The five providers are resolved left to right in the order the module method takes them, and
    // each call resolves them again, so this factory never reuses a ShareResultManager itself.
    return providesTestResultShareUtils(module, activityProvider.get(), speedTestHandlerProvider.get(), intentFactoryProvider.get(), alertManagerHelperProvider.get(), personalBestAnalyticsProvider.get());
  }

  public static MainViewActivityModule_ProvidesTestResultShareUtilsFactory create(
      MainViewActivityModule module, Provider<Activity> activityProvider,
      Provider<SpeedTestHandler> speedTestHandlerProvider,
      Provider<IntentFactory> intentFactoryProvider,
      Provider<AlertManagerHelper> alertManagerHelperProvider,
      Provider<PersonalBestAnalytics> personalBestAnalyticsProvider) {
    return new MainViewActivityModule_ProvidesTestResultShareUtilsFactory(module, activityProvider, speedTestHandlerProvider, intentFactoryProvider, alertManagerHelperProvider, personalBestAnalyticsProvider);
  }

  public static ShareResultManager providesTestResultShareUtils(MainViewActivityModule instance,
      Activity activity, SpeedTestHandler speedTestHandler, IntentFactory intentFactory,
      AlertManagerHelper alertManagerHelper, PersonalBestAnalytics personalBestAnalytics) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException here, so
    // callers of get() never see null.
    return Preconditions.checkNotNullFromProvides(instance.providesTestResultShareUtils(activity, speedTestHandler, intentFactory, alertManagerHelper, personalBestAnalytics));
  }
}
