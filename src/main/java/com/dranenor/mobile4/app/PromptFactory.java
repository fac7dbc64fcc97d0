/*
 * get() fetches a BGReportManager from reportsProvider on every call and hands it, with the
 * module, to providesBackgroundScansHandler through the static providePrompt. providePrompt can
 * also be called directly when both objects are at hand.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.consumermapssdk.prompt.BackgroundScansHandler;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the BackgroundScansHandler, which AppModule builds from the BGReportManager.
 */
public final class PromptFactory implements Factory {
    private final AppModule module;
    /**
     * Must yield a BGReportManager, or the cast in get() throws ClassCastException.
     */
    private final Provider reportsProvider;

    private PromptFactory(AppModule module, Provider reports) {
        this.module = module;
        this.reportsProvider = reports;
    }

    @Override
    public BackgroundScansHandler get() {
        return providePrompt(
                this.module,
                (BGReportManager)this.reportsProvider.get()
        );
    }

    public static PromptFactory create(AppModule module, Provider reports) {
        return new PromptFactory(module, reports);
    }

    public static BackgroundScansHandler providePrompt(AppModule module, BGReportManager reports) {
        // A null from the module becomes NullPointerException here.
        return Preconditions.checkNotNullFromProvides(module.providesBackgroundScansHandler(reports));
    }
}
