/*
 * Binds LaunchTypeDetector by passing an AppScheduler and an ActivityMonitor to
 * AppModule.provideReportsJ. Each get() resolves both providers in that order and forwards them
 * through provideReportingEvents, where a null module result raises NullPointerException.
 */
package com.dranenor.mobile4.app;

import com.dranenor.app.ActivityMonitor;
import com.dranenor.framework.AppScheduler;
import com.dranenor.speedtestengine.reporting.LaunchTypeDetector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ReportingEventsProviderFactory implements Factory<LaunchTypeDetector> {
    private final AppModule module;
    /**
     * Supplies the AppScheduler, the first module argument.
     */
    private final Provider<AppScheduler> frameworkProvider;
    /**
     * Supplies an ActivityMonitor, a different type from the AppVisibilityMonitor and
     * AppVisibilityDetector used by other factories in this package.
     */
    private final Provider<ActivityMonitor> appProvider;

    private ReportingEventsProviderFactory(AppModule module, Provider<AppScheduler> frameworkProvider, Provider<ActivityMonitor> appProvider) {
        this.module = module;
        this.frameworkProvider = frameworkProvider;
        this.appProvider = appProvider;
    }

    @Override
    public LaunchTypeDetector get() {
        return provideReportingEvents(module, frameworkProvider.get(), appProvider.get());
    }

    public static ReportingEventsProviderFactory create(AppModule module, Provider<AppScheduler> frameworkProvider, Provider<ActivityMonitor> appProvider) {
        return new ReportingEventsProviderFactory(module, frameworkProvider, appProvider);
    }

    public static LaunchTypeDetector provideReportingEvents(AppModule instance, AppScheduler appScheduler, ActivityMonitor activityMonitor) {
        return Preconditions.checkNotNullFromProvides(instance.provideReportsJ(appScheduler, activityMonitor));
    }
}
