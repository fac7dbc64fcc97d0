/*
 * Builds a DowndetectorPushNavigator from a DowndetectorNavigator, a PushNotificationUseCase and
 * DowndetectorAnalytics. The three providers are stored at construction and asked for values only
 * when get runs. AppModule.providesDowndetectorPushNavigator then does the construction. Each get
 * repeats the whole path, and a null result becomes NullPointerException through
 * Preconditions.checkNotNullFromProvides.
 */
package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.business.pushNotification.PushNotificationUseCase;
import com.dranenor.speedtest.downdetector.presentation.analytics.DowndetectorAnalytics;
import com.dranenor.speedtest.downdetector.presentation.navigation.DowndetectorNavigator;
import com.dranenor.speedtest.downdetector.presentation.navigation.DowndetectorPushNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesDowndetectorPushNavigatorFactory implements Factory {
  private final AppModule module;

  /**
   * Raw provider whose value get casts to DowndetectorNavigator; the other two provider fields
   * follow the same pattern.
   */
  private final Provider navigatorProvider;

  private final Provider pushNotificationUseCaseProvider;

  private final Provider downdetectorAnalyticsProvider;

  public AppModule_ProvidesDowndetectorPushNavigatorFactory(AppModule module,
      Provider navigatorProvider, Provider pushNotificationUseCaseProvider,
      Provider downdetectorAnalyticsProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
    this.pushNotificationUseCaseProvider = pushNotificationUseCaseProvider;
    this.downdetectorAnalyticsProvider = downdetectorAnalyticsProvider;
  }

  public static AppModule_ProvidesDowndetectorPushNavigatorFactory create(AppModule module,
      Provider navigatorProvider, Provider pushNotificationUseCaseProvider,
      Provider downdetectorAnalyticsProvider) {
    return new AppModule_ProvidesDowndetectorPushNavigatorFactory(module, navigatorProvider, pushNotificationUseCaseProvider, downdetectorAnalyticsProvider);
  }

  public static DowndetectorPushNavigator providesDowndetectorPushNavigator(AppModule instance,
      DowndetectorNavigator navigator, PushNotificationUseCase pushNotificationUseCase,
      DowndetectorAnalytics downdetectorAnalytics) {
    return Preconditions.checkNotNullFromProvides(instance.providesDowndetectorPushNavigator(navigator, pushNotificationUseCase, downdetectorAnalytics));
  }

  @Override
  public DowndetectorPushNavigator get() {
    // Dependencies are resolved in order: navigator, then use case, then analytics. If an earlier
    // provider throws, the later ones are never asked.
    return providesDowndetectorPushNavigator(module, (DowndetectorNavigator) navigatorProvider.get(), (PushNotificationUseCase) pushNotificationUseCaseProvider.get(), (DowndetectorAnalytics) downdetectorAnalyticsProvider.get());
  }
}
