package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.app.ActivityMonitor;
import com.dranenor.mobile4.app.analytics.EotNotificationTracker;
import com.dranenor.mobile4.screens.main.notifications.NotificationsPresenter;
import com.dranenor.speedtestengine.SpeedTestHandler;

import dagger.internal.c;
import dagger.internal.e;
import dagger.internal.f;

/**
 * Supplies the NotificationsPresenter through AppModule.provideNotificationsE. The names mislead:
 * settingsProvider holds the SpeedTestHandler, appProvider holds the ActivityMonitor and
 * analyticsProvider holds the EotNotificationTracker.
 */
public final class NotificationsProviderFactory implements c<NotificationsPresenter> {
    private final AppModule module;
    private final f<Context> contextProvider;
    private final f<SpeedTestHandler> settingsProvider;
    private final f<ActivityMonitor> appProvider;
    private final f<EotNotificationTracker> analyticsProvider;

    private NotificationsProviderFactory(AppModule module, f<Context> contextProvider, f<SpeedTestHandler> settingsProvider, f<ActivityMonitor> appProvider, f<EotNotificationTracker> analyticsProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.appProvider = appProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * All four dependencies are resolved on every call, in the order provideNotificationsE takes
     * them.
     */
    @Override
    public NotificationsPresenter get() {
        return provideNotifications(module, contextProvider.get(), settingsProvider.get(), appProvider.get(), analyticsProvider.get());
    }

    public static NotificationsProviderFactory create(AppModule module, f<Context> contextProvider, f<SpeedTestHandler> settingsProvider, f<ActivityMonitor> appProvider, f<EotNotificationTracker> analyticsProvider) {
        return new NotificationsProviderFactory(module, contextProvider, settingsProvider, appProvider, analyticsProvider);
    }

    public static NotificationsPresenter provideNotifications(AppModule instance, Context context, SpeedTestHandler speedTestHandler, ActivityMonitor activityMonitor, EotNotificationTracker eotNotificationTracker) {
        return e.e(instance.provideNotificationsE(context, speedTestHandler, activityMonitor, eotNotificationTracker));
    }
}
