/*
 * Exposes, as a Factory, the BatteryReport that AppModule builds with no inputs. get forwards to
 * the static method, which calls the module on every request and throws NullPointerException if
 * the module returns null.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.BatteryReport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesBatteryReportFactory implements Factory {
    private final AppModule module;

    public AppModule_ProvidesBatteryReportFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public BatteryReport get() {
        return providesBatteryReport(module);
    }

    public static AppModule_ProvidesBatteryReportFactory create(AppModule module) {
        return new AppModule_ProvidesBatteryReportFactory(module);
    }

    /**
     * Static form for callers that hold only the module instance.
     */
    public static BatteryReport providesBatteryReport(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesBatteryReport());
    }

}
