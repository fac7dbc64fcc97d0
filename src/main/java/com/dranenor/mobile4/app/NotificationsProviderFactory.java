package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.app.ActivityMonitor;
import com.dranenor.mobile4.app.analytics.EotNotificationTracker;
import com.dranenor.mobile4.screens.main.notifications.NotificationsPresenter;
import com.dranenor.speedtestengine.SpeedTestHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the NotificationsPresenter through AppModule.provideNotificationsE. The names mislead:
 * settingsProvider holds the SpeedTestHandler, appProvider holds the ActivityMonitor and
 * analyticsProvider holds the EotNotificationTracker.
 */
public final class NotificationsProviderFactory implements Factory<NotificationsPresenter> {
    private final AppModule module;
    private final Provider<Context> contextProvider;
    private final Provider<SpeedTestHandler> settingsProvider;
    private final Provider<ActivityMonitor> appProvider;
    private final Provider<EotNotificationTracker> analyticsProvider;

    private NotificationsProviderFactory(AppModule module, Provider<Context> contextProvider, Provider<SpeedTestHandler> settingsProvider, Provider<ActivityMonitor> appProvider, Provider<EotNotificationTracker> analyticsProvider) {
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

    public static NotificationsProviderFactory create(AppModule module, Provider<Context> contextProvider, Provider<SpeedTestHandler> settingsProvider, Provider<ActivityMonitor> appProvider, Provider<EotNotificationTracker> analyticsProvider) {
        return new NotificationsProviderFactory(module, contextProvider, settingsProvider, appProvider, analyticsProvider);
    }

    public static NotificationsPresenter provideNotifications(AppModule instance, Context context, SpeedTestHandler speedTestHandler, ActivityMonitor activityMonitor, EotNotificationTracker eotNotificationTracker) {
        return Preconditions.checkNotNullFromProvides(instance.provideNotificationsE(context, speedTestHandler, activityMonitor, eotNotificationTracker));
    }
}
