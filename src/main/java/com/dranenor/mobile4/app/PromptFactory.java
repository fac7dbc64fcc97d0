package com.dranenor.mobile4.app;

import com.dranenor.speedtest.consumermapssdk.prompt.MapsPromptManager;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportManager;

import dagger.internal.c;
import dagger.internal.e;
import dagger.internal.f;

/**
 * Supplies the MapsPromptManager, which AppModule builds from the BGReportManager.
 */
public final class PromptFactory implements c {
    private final AppModule module;
    private final f reportsProvider;

    private PromptFactory(AppModule module, f reports) {
        this.module = module;
        this.reportsProvider = reports;
    }

    @Override
    public MapsPromptManager get() {
        // The BGReportManager comes from reportsProvider on every call, cast at this point.
        return providePrompt(
                this.module,
                (BGReportManager)this.reportsProvider.get()
        );
    }

    public static PromptFactory create(AppModule module, f reports) {
        return new PromptFactory(module, reports);
    }

    public static MapsPromptManager providePrompt(AppModule module, BGReportManager reports) {
        return e.e(module.provideMapsConsumer(reports));
    }
}
