/*
 * Supplies Reporter from AppModule.provideReporterSource and needs only the module; get() forwards
 * to the static provideReporter.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.reporting.Reporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReporterFactory3 implements Factory<Reporter> {
    private final AppModule module;

    private ReporterFactory3(AppModule appModule) {
        this.module = appModule;
    }

    public static ReporterFactory3 create(AppModule appModule) {
        return new ReporterFactory3(appModule);
    }

    public static Reporter provideReporter(AppModule appModule) {
        // checkNotNullFromProvides turns a null from the module into a NullPointerException, and
        // the module is asked again on each get().
        return Preconditions.checkNotNullFromProvides(appModule.provideReporterSource());
    }

    @Override
    public Reporter get() {
        return provideReporter(this.module);
    }
}
