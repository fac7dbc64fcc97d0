/*
 * Supplies the EotNotificationManager by passing a Context, a SpeedTestHandler, an
 * AppVisibilityMonitor and a NotificationAnalytics to AppModule.providesEotNotificationManager.
 * create only stores the four providers. get() resolves them left to right on each call and routes
 * them through the static provideNotifications, which throws NullPointerException when the module
 * returns null. No instance is cached in this factory.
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

/**
 * Supplies the EotNotificationManager through AppModule.provideNotificationsE. The names mislead:
 * settingsProvider holds the SpeedTestHandler, appProvider holds the AppVisibilityMonitor and
 * analyticsProvider holds the NotificationAnalytics.
 */
public final class NotificationsProviderFactory implements Factory<EotNotificationManager> {
    private final AppModule module;
    private final Provider<Context> contextProvider;
    private final Provider<SpeedTestHandler> settingsProvider;
    private final Provider<AppVisibilityMonitor> appProvider;
    private final Provider<NotificationAnalytics> analyticsProvider;

    private NotificationsProviderFactory(AppModule module, Provider<Context> contextProvider, Provider<SpeedTestHandler> settingsProvider, Provider<AppVisibilityMonitor> appProvider, Provider<NotificationAnalytics> analyticsProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.appProvider = appProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public EotNotificationManager get() {
        // The argument order matches the module method's parameters. The four types are distinct,
        // so a reordering would not compile.
        return provideNotifications(module, contextProvider.get(), settingsProvider.get(), appProvider.get(), analyticsProvider.get());
    }

    public static NotificationsProviderFactory create(AppModule module, Provider<Context> contextProvider, Provider<SpeedTestHandler> settingsProvider, Provider<AppVisibilityMonitor> appProvider, Provider<NotificationAnalytics> analyticsProvider) {
        return new NotificationsProviderFactory(module, contextProvider, settingsProvider, appProvider, analyticsProvider);
    }

    /**
     * Parameter names differ from the provider fields: activityMonitor receives the
     * AppVisibilityMonitor, and eotNotificationTracker receives the NotificationAnalytics.
     */
    public static EotNotificationManager provideNotifications(AppModule instance, Context context, SpeedTestHandler speedTestHandler, AppVisibilityMonitor activityMonitor, NotificationAnalytics eotNotificationTracker) {
        return Preconditions.checkNotNullFromProvides(instance.providesEotNotificationManager(context, speedTestHandler, activityMonitor, eotNotificationTracker));
    }
}
