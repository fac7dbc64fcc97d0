/*
 * Dagger factory for VideoShareReportModelFactory. get() takes an AppVersionManager and a
 * DeviceReport.Factory from its providers, passes them to AppModule.provideLiteReport, and returns
 * the result after a null check.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.app.AppVersionManager;
import com.dranenor.speedtest.video.litereport.VideoShareReportModelFactory;
import com.dranenor.speedtestengine.reporting.models.DeviceReport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LiteReportFactory implements Factory<VideoShareReportModelFactory> {
    private final AppModule module;
    /**
     * Supplies the AppVersionManager, passed first to provideLiteReport. The DeviceReport.Factory
     * provider below supplies the second argument.
     */
    private final Provider<AppVersionManager> appSettingsProvider;
    private final Provider<DeviceReport.Factory> reportTypeProvider;

    private LiteReportFactory(AppModule module, Provider<AppVersionManager> provider2, Provider<DeviceReport.Factory> provider3) {
        this.module = module;
        this.appSettingsProvider = provider2;
        this.reportTypeProvider = provider3;
    }

    public static LiteReportFactory create(AppModule module, Provider<AppVersionManager> provider2, Provider<DeviceReport.Factory> provider3) {
        return new LiteReportFactory(module, provider2, provider3);
    }

    /**
     * Static, so resolved values can be passed without a factory instance.
     * checkNotNullFromProvides throws NullPointerException if the module yields null.
     */
    public static VideoShareReportModelFactory provideLiteReport(AppModule callback, AppVersionManager liteReport, DeviceReport.Factory engineRunner) {
        return Preconditions.checkNotNullFromProvides(callback.provideLiteReport(liteReport, engineRunner));
    }

    @Override
    public VideoShareReportModelFactory get() {
        // Both providers are read anew on every call, and the returned object is not kept.
        return LiteReportFactory.provideLiteReport(this.module, this.appSettingsProvider.get(), this.reportTypeProvider.get());
    }
}
