/*
 * Hands out the NotificationAnalytics that AppModule creates. With no inputs, the factory keeps
 * only the module and passes each get() to the null-checking static helper.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.analytics.NotificationAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesNotificationAnalyticsFactory
    implements Factory {
  private final AppModule module;

  public AppModule_ProvidesNotificationAnalyticsFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvidesNotificationAnalyticsFactory create(AppModule module) {
    return new AppModule_ProvidesNotificationAnalyticsFactory(module);
  }

  public static NotificationAnalytics providesNotificationAnalytics(AppModule instance) {
    // A null from the module method raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesNotificationAnalytics());
  }

  @Override
  public NotificationAnalytics get() {
    return providesNotificationAnalytics(module);
  }
}
