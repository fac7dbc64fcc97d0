/*
 * Builds an EotNotificationManager from a Context, a SpeedTestHandler, an AppVisibilityMonitor and
 * NotificationAnalytics. The constructor and create only store the providers. get resolves them in
 * that order and hands them to AppModule.providesEotNotificationManager. Each get repeats this
 * with no caching, and a null result raises NullPointerException through
 * Preconditions.checkNotNullFromProvides.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.app.AppVisibilityMonitor;
import com.dranenor.mobile4.app.analytics.NotificationAnalytics;
import com.dranenor.mobile4.screens.main.notifications.EotNotificationManager;
import com.dranenor.speedtestengine.SpeedTestHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesEotNotificationManagerFactory implements Factory {
  private final AppModule module;

  private final Provider contextProvider;

  /**
   * get casts this provider's value to SpeedTestHandler, so a provider bound to any other type
   * fails there with ClassCastException.
   */
  private final Provider handlerProvider;

  /**
   * get casts this provider's value to AppVisibilityMonitor and passes it as the third argument to
   * the module method.
   */
  private final Provider monitorProvider;

  private final Provider notificationAnalyticsProvider;

  public AppModule_ProvidesEotNotificationManagerFactory(AppModule module,
      Provider contextProvider, Provider handlerProvider,
      Provider monitorProvider, Provider notificationAnalyticsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.handlerProvider = handlerProvider;
    this.monitorProvider = monitorProvider;
    this.notificationAnalyticsProvider = notificationAnalyticsProvider;
  }

  public static AppModule_ProvidesEotNotificationManagerFactory create(AppModule module,
      Provider contextProvider, Provider handlerProvider,
      Provider monitorProvider, Provider notificationAnalyticsProvider) {
    return new AppModule_ProvidesEotNotificationManagerFactory(module, contextProvider, handlerProvider, monitorProvider, notificationAnalyticsProvider);
  }

  public static EotNotificationManager providesEotNotificationManager(AppModule instance,
      Context context, SpeedTestHandler handler, AppVisibilityMonitor monitor,
      NotificationAnalytics notificationAnalytics) {
    return Preconditions.checkNotNullFromProvides(instance.providesEotNotificationManager(context, handler, monitor, notificationAnalytics));
  }

  @Override
  public EotNotificationManager get() {
    // If an earlier provider throws, the later providers are not asked and the module method does
    // not run.
    return providesEotNotificationManager(module, (Context) contextProvider.get(), (SpeedTestHandler) handlerProvider.get(), (AppVisibilityMonitor) monitorProvider.get(), (NotificationAnalytics) notificationAnalyticsProvider.get());
  }
}
