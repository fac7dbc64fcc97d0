/*
 * Builds TraceRouteManager by passing four values to AppModule.providesTraceRouteManager: a
 * NativeLibraryLoader, a TraceRouteReportBuilder, a SettingsDb and an Executor. They are read from
 * four raw providers in that order.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.app.NativeLibraryLoader;
import com.dranenor.speedtestengine.TraceRouteManager;
import com.dranenor.speedtestengine.SettingsDb;
import com.dranenor.speedtestengine.server.TraceRouteReportBuilder;

import java.util.concurrent.Executor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

/**
 * Builds TraceRouteManager through provideDeviceSuite. Providers are ordered AppConfig,
 * TraceRouteReportBuilder, SettingsDb, Executor.
 */
public final class ExecutorTaskFactory implements Factory<TraceRouteManager> {
    private final AppModule module;

    private final Provider ting;

    private final Provider ting2;

    private final Provider ting3;

    private final Provider ting4;

    private ExecutorTaskFactory(AppModule module, Provider ting, Provider ting2, Provider ting3, Provider ting4) {
        this.module = module;
        this.ting = ting;
        this.ting2 = ting2;
        this.ting3 = ting3;
        this.ting4 = ting4;
    }

    @Override
    public TraceRouteManager get() {
        // ting is cast to NativeLibraryLoader, which the static method receives as appConfig. The
        // casts, not the parameter names, fix what each provider must yield, and any provider of
        // the wrong type throws ClassCastException here.
        return provideTraceRouteManager(module, (NativeLibraryLoader) ting.get(), (TraceRouteReportBuilder) ting2.get(), (SettingsDb) ting3.get(), (Executor) ting4.get());
    }

    public static ExecutorTaskFactory create(AppModule module, Provider ting, Provider ting2, Provider ting3, Provider ting4) {
        return new ExecutorTaskFactory(module, ting, ting2, ting3, ting4);
    }

    /**
     * Each call asks the module for a result again. A null result is rejected with
     * NullPointerException.
     */
    public static TraceRouteManager provideTraceRouteManager(AppModule module, NativeLibraryLoader appConfig, TraceRouteReportBuilder traceRouteReporter, SettingsDb settingsDb, Executor executor) {
        return Preconditions.checkNotNullFromProvides(module.providesTraceRouteManager(appConfig, traceRouteReporter, settingsDb, executor));
    }
}
