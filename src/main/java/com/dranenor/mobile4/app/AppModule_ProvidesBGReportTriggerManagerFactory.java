/*
 * Turns the AppModule's BGReportTriggerManager binding into a Factory object that the injector can
 * call on demand. The constructor or create only stores the module and the providers. Each get
 * call pulls one value from every provider, casts it to the parameter type and hands all five to
 * the static method. The factory keeps no result, so whether repeated get calls share instances is
 * decided by the providers and by AppModule.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.app.permissions.PermissionsChecker;
import com.dranenor.speedtest.sensors.SignificantMotionMonitor;
import com.dranenor.speedtestengine.reporting.AppForegroundMonitor;
import com.dranenor.speedtestengine.reporting.BGReportTriggerManager;
import com.dranenor.speedtestengine.reporting.LocationMonitor;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds a BGReportTriggerManager from the module and five providers. The module's result is
 * passed through Preconditions.checkNotNullFromProvides before it is returned.
 */
public final class AppModule_ProvidesBGReportTriggerManagerFactory implements Factory {
    /**
     * Module whose providesBGReportTriggerManager method does the actual construction; it is held
     * for the factory's lifetime and used on every get call.
     */
    private final AppModule module;

    /**
     * The providers are raw types, so their values are cast in get. A provider bound to the wrong
     * type fails with ClassCastException only when get runs, not when the factory is built.
     */
    private final Provider bgReportManagerProvider;

    private final Provider permissionsCheckerProvider;

    private final Provider significantMotionMonitorProvider;

    private final Provider locationMonitorProvider;

    private final Provider appForegroundMonitorProvider;

    public AppModule_ProvidesBGReportTriggerManagerFactory(AppModule module, Provider bgReportManagerProvider, Provider permissionsCheckerProvider, Provider significantMotionMonitorProvider, Provider locationMonitorProvider, Provider appForegroundMonitorProvider) {
        this.module = module;
        this.bgReportManagerProvider = bgReportManagerProvider;
        this.permissionsCheckerProvider = permissionsCheckerProvider;
        this.significantMotionMonitorProvider = significantMotionMonitorProvider;
        this.locationMonitorProvider = locationMonitorProvider;
        this.appForegroundMonitorProvider = appForegroundMonitorProvider;
    }

    @Override
    public BGReportTriggerManager get() {
        // Java evaluates arguments left to right, so the providers are queried in declaration
        // order, the BGReportManager first and the foreground monitor last. If one throws, the
        // later ones are not asked and the module is not called.
        return providesBGReportTriggerManager(module, (BGReportManager) bgReportManagerProvider.get(), (PermissionsChecker) permissionsCheckerProvider.get(), (SignificantMotionMonitor) significantMotionMonitorProvider.get(), (LocationMonitor) locationMonitorProvider.get(), (AppForegroundMonitor) appForegroundMonitorProvider.get());
    }

    public static AppModule_ProvidesBGReportTriggerManagerFactory create(AppModule module, Provider bgReportManagerProvider, Provider permissionsCheckerProvider, Provider significantMotionMonitorProvider, Provider locationMonitorProvider, Provider appForegroundMonitorProvider) {
        return new AppModule_ProvidesBGReportTriggerManagerFactory(module, bgReportManagerProvider, permissionsCheckerProvider, significantMotionMonitorProvider, locationMonitorProvider, appForegroundMonitorProvider);
    }

    /**
     * Static entry for callers that already hold all five dependencies, which skips the providers;
     * it is also the only place in this class that calls the module.
     */
    public static BGReportTriggerManager providesBGReportTriggerManager(AppModule instance, BGReportManager bgReportManager, PermissionsChecker permissionsChecker, SignificantMotionMonitor significantMotionMonitor, LocationMonitor locationMonitor, AppForegroundMonitor appForegroundMonitor) {
        return Preconditions.checkNotNullFromProvides(instance.providesBGReportTriggerManager(bgReportManager, permissionsChecker, significantMotionMonitor, locationMonitor, appForegroundMonitor));
    }

}
