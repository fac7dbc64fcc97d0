package com.dranenor.mobile4.app;

import com.dranenor.app.ActivityMonitor;
import com.dranenor.framework.AppScheduler;
import com.dranenor.speedtestengine.reporting.LaunchTypeDetector;

import dagger.internal.c;
import dagger.internal.e;
import dagger.internal.f;

/**
 * Supplies the LaunchTypeDetector from AppModule.provideReportsJ. frameworkProvider holds the
 * AppScheduler and appProvider holds the ActivityMonitor.
 */
public final class ReportingEventsProviderFactory implements c<LaunchTypeDetector> {
    private final AppModule module;
    private final f<AppScheduler> frameworkProvider;
    private final f<ActivityMonitor> appProvider;

    private ReportingEventsProviderFactory(AppModule module, f<AppScheduler> frameworkProvider, f<ActivityMonitor> appProvider) {
        this.module = module;
        this.frameworkProvider = frameworkProvider;
        this.appProvider = appProvider;
    }

    /**
     * Both dependencies are looked up anew on each call before the module method runs.
     */
    @Override
    public LaunchTypeDetector get() {
        return provideReportingEvents(module, frameworkProvider.get(), appProvider.get());
    }

    public static ReportingEventsProviderFactory create(AppModule module, f<AppScheduler> frameworkProvider, f<ActivityMonitor> appProvider) {
        return new ReportingEventsProviderFactory(module, frameworkProvider, appProvider);
    }

    public static LaunchTypeDetector provideReportingEvents(AppModule instance, AppScheduler appScheduler, ActivityMonitor activityMonitor) {
        return e.e(instance.provideReportsJ(appScheduler, activityMonitor));
    }
}
