/*
 * Exposes the AppModule's background BGReportJobInfo binding, a type nested in
 * BGReportJobScheduler, as a Factory with no other dependencies. get delegates to the static
 * method, which asks the module on every call and throws NullPointerException if the module
 * returns null.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.reporting.bgreports.BGReportJobScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesBackgroundBGReportJobInfoFactory implements Factory {
    private final AppModule module;

    public AppModule_ProvidesBackgroundBGReportJobInfoFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public BGReportJobScheduler.BGReportJobInfo get() {
        return providesBackgroundBGReportJobInfo(module);
    }

    public static AppModule_ProvidesBackgroundBGReportJobInfoFactory create(AppModule module) {
        return new AppModule_ProvidesBackgroundBGReportJobInfoFactory(module);
    }

    public static BGReportJobScheduler.BGReportJobInfo providesBackgroundBGReportJobInfo(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesBackgroundBGReportJobInfo());
    }

}
