/*
 * Dagger factory for the DowndetectorPushNavigator binding: get pulls a navigator, a push
 * notification use case and analytics from their providers, hands them to AppModule, and fails
 * with a NullPointerException if the module returns null. Nothing is cached here, so each get call
 * builds through the module again.
 */
package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.business.pushNotification.PushNotificationUseCase;
import com.dranenor.speedtest.downdetector.presentation.analytics.DowndetectorAnalytics;
import com.dranenor.speedtest.downdetector.presentation.navigation.DowndetectorNavigator;
import com.dranenor.speedtest.downdetector.presentation.navigation.DowndetectorPushNavigator;

public final class DowndetectorNavigationFactory implements dagger.internal.Factory {
  private final AppModule module;

  /**
   * Providers are raw, so get casts each value; a provider bound to the wrong type fails with
   * ClassCastException only when get runs.
   */
  private final dagger.internal.Provider navigatorProvider;

  private final dagger.internal.Provider pushSiteCheckerProvider;

  private final dagger.internal.Provider analyticsProvider;

  private DowndetectorNavigationFactory(AppModule module, dagger.internal.Provider navigatorProvider,
      dagger.internal.Provider pushSiteCheckerProvider, dagger.internal.Provider analyticsProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
    this.pushSiteCheckerProvider = pushSiteCheckerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public DowndetectorPushNavigator get() {
    return proxyProvideDowndetectorPushNavigator(module, (DowndetectorNavigator) navigatorProvider.get(), (PushNotificationUseCase) pushSiteCheckerProvider.get(), (DowndetectorAnalytics) analyticsProvider.get());
  }

  public static DowndetectorNavigationFactory create(AppModule module, dagger.internal.Provider navigatorProvider,
      dagger.internal.Provider pushSiteCheckerProvider, dagger.internal.Provider analyticsProvider) {
    // create is the only way to build this factory, since the constructor is private.
    return new DowndetectorNavigationFactory(module, navigatorProvider, pushSiteCheckerProvider, analyticsProvider);
  }

  public static DowndetectorPushNavigator proxyProvideDowndetectorPushNavigator(AppModule instance,
      DowndetectorNavigator navigator, PushNotificationUseCase pushSiteChecker,
      DowndetectorAnalytics analytics) {
    // Static, so a caller holding ready values can invoke the module without creating a factory.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providesDowndetectorPushNavigator(navigator, pushSiteChecker, analytics));
  }
}
