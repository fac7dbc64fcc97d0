/*
 * Builds a BackgroundScansHandler through AppModule and feeds it the BGReportManager taken from a
 * provider. The constructor only stores references; the provider is not touched until get runs.
 * The static method then calls the module and throws NullPointerException if it gets null back.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.consumermapssdk.prompt.BackgroundScansHandler;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesBackgroundScansHandlerFactory implements Factory {
    private final AppModule module;

    private final Provider bgReportManagerProvider;

    public AppModule_ProvidesBackgroundScansHandlerFactory(AppModule module, Provider bgReportManagerProvider) {
        this.module = module;
        this.bgReportManagerProvider = bgReportManagerProvider;
    }

    @Override
    public BackgroundScansHandler get() {
        return providesBackgroundScansHandler(module, (BGReportManager) bgReportManagerProvider.get());
    }

    public static AppModule_ProvidesBackgroundScansHandlerFactory create(AppModule module, Provider bgReportManagerProvider) {
        return new AppModule_ProvidesBackgroundScansHandlerFactory(module, bgReportManagerProvider);
    }

    /**
     * Used by get and by callers that already hold a BGReportManager. The module method runs on
     * every call, so this class never reuses an instance.
     */
    public static BackgroundScansHandler providesBackgroundScansHandler(AppModule instance, BGReportManager bgReportManager) {
        return Preconditions.checkNotNullFromProvides(instance.providesBackgroundScansHandler(bgReportManager));
    }

}
