/*
 * Supplies a TraceRouteReportBuilder built by the AppModule from a Clock obtained through
 * clockProvider. A null result is rejected, and each get() builds through the module again.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.utils.Clock;
import com.dranenor.speedtestengine.server.TraceRouteReportBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesTraceRouteReportBuilderFactory implements Factory<TraceRouteReportBuilder> {
    /**
     * The Clock is resolved only when get() runs, not when the factory is constructed.
     */
    private final Provider<Clock> clockProvider;
    private final AppModule module;

    public AppModule_ProvidesTraceRouteReportBuilderFactory(AppModule appModule, Provider<Clock> clockProvider) {
        this.module = appModule;
        this.clockProvider = clockProvider;
    }

    public static AppModule_ProvidesTraceRouteReportBuilderFactory create(AppModule appModule, Provider<Clock> clockProvider) {
        return new AppModule_ProvidesTraceRouteReportBuilderFactory(appModule, clockProvider);
    }

    public static TraceRouteReportBuilder providesTraceRouteReportBuilder(AppModule appModule, Clock clock) {
        // If the module returns null for this Clock, a NullPointerException is thrown instead of
        // returning null.
        return Preconditions.checkNotNullFromProvides(appModule.providesTraceRouteReportBuilder(clock));
    }

    @Override
    public TraceRouteReportBuilder get() {
        // The clock provider is asked first; if it fails, the module method never runs.
        return providesTraceRouteReportBuilder(this.module, this.clockProvider.get());
    }
}
