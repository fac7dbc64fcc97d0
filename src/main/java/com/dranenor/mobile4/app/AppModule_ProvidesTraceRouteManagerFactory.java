/*
 * Creates a TraceRouteManager from four inputs: a NativeLibraryLoader, a TraceRouteReportBuilder,
 * a SettingsDb and an Executor. get() fetches each input from its Provider, passes them to the
 * AppModule in that order and null-checks the manager returned. The TraceRouteReportBuilder input
 * matches what the TraceRouteReportBuilder factory supplies.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.app.NativeLibraryLoader;
import com.dranenor.speedtestengine.SettingsDb;
import com.dranenor.speedtestengine.TraceRouteManager;
import com.dranenor.speedtestengine.server.TraceRouteReportBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.concurrent.Executor;

public final class AppModule_ProvidesTraceRouteManagerFactory implements Factory<TraceRouteManager> {
    /**
     * Provides the Executor given as the last argument to the module method.
     */
    private final Provider<Executor> executorProvider;
    private final Provider<NativeLibraryLoader> nativeLibraryLoaderProvider;
    private final AppModule module;
    /**
     * Despite its short name, this holds the Provider of the TraceRouteReportBuilder passed as the
     * module method's second argument.
     */
    private final Provider<TraceRouteReportBuilder> reportProvider;
    private final Provider<SettingsDb> settingsDbProvider;

    public AppModule_ProvidesTraceRouteManagerFactory(AppModule appModule, Provider<NativeLibraryLoader> nativeLibraryLoaderProvider, Provider<TraceRouteReportBuilder> reportProvider, Provider<SettingsDb> settingsDbProvider, Provider<Executor> executorProvider) {
        this.module = appModule;
        this.nativeLibraryLoaderProvider = nativeLibraryLoaderProvider;
        this.reportProvider = reportProvider;
        this.settingsDbProvider = settingsDbProvider;
        this.executorProvider = executorProvider;
    }

    public static AppModule_ProvidesTraceRouteManagerFactory create(AppModule appModule, Provider<NativeLibraryLoader> nativeLibraryLoaderProvider, Provider<TraceRouteReportBuilder> reportProvider, Provider<SettingsDb> settingsDbProvider, Provider<Executor> executorProvider) {
        return new AppModule_ProvidesTraceRouteManagerFactory(appModule, nativeLibraryLoaderProvider, reportProvider, settingsDbProvider, executorProvider);
    }

    public static TraceRouteManager providesTraceRouteManager(AppModule appModule, NativeLibraryLoader nativeLibraryLoader, TraceRouteReportBuilder traceRouteReportBuilder, SettingsDb settingsDb, Executor executor) {
        // A null manager from the module causes checkNotNullFromProvides to throw a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(appModule.providesTraceRouteManager(nativeLibraryLoader, traceRouteReportBuilder, settingsDb, executor));
    }

    @Override
    public TraceRouteManager get() {
        // Lookups run left to right: native library loader, report builder, settings database,
        // then executor. If one throws, the later providers and the module method are skipped.
        return providesTraceRouteManager(this.module, this.nativeLibraryLoaderProvider.get(), this.reportProvider.get(), this.settingsDbProvider.get(), this.executorProvider.get());
    }
}
