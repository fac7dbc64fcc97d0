/*
 * Each get() reads the config, the HTTP client and the executor service from three providers, in
 * that order, and passes them to the module. The uploader it returns is checked for null and
 * handed back without being stored, so every call runs the module method again.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.video.litereport.LiteReportUploader;
import com.dranenor.speedtestengine.PartialFailedConfig;

import java.util.concurrent.ExecutorService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import okhttp3.OkHttpClient;

/**
 * Dagger factory for LiteReportUploader, built by AppModule.provideLiteReportGateway from the
 * PartialFailedConfig, an OkHttpClient and an ExecutorService.
 */
public final class LiteReportGatewayFactory implements Factory<LiteReportUploader> {
    private final AppModule module;
    /**
     * Holds the PartialFailedConfig, the first module argument.
     */
    private final Provider<PartialFailedConfig> settingsProvider;
    /**
     * Supplies the OkHttpClient, which is passed second.
     */
    private final Provider<OkHttpClient> httpClientProvider;
    /**
     * Supplies the ExecutorService, which is passed third.
     */
    private final Provider<ExecutorService> executorServiceProvider;

    private LiteReportGatewayFactory(AppModule module, Provider<PartialFailedConfig> provider2, Provider<OkHttpClient> provider3, Provider<ExecutorService> provider4) {
        this.module = module;
        this.settingsProvider = provider2;
        this.httpClientProvider = provider3;
        this.executorServiceProvider = provider4;
    }

    /**
     * Public creation path, because the constructor is private. Providers are stored as given, in
     * config, client, executor order.
     */
    public static LiteReportGatewayFactory create(AppModule module, Provider<PartialFailedConfig> provider2, Provider<OkHttpClient> provider3, Provider<ExecutorService> provider4) {
        return new LiteReportGatewayFactory(module, provider2, provider3, provider4);
    }

    /**
     * Calls provideLiteReportGateway with already-resolved values. checkNotNullFromProvides throws
     * NullPointerException on a null module result.
     */
    public static LiteReportUploader provideLiteReportGateway(AppModule module, PartialFailedConfig engineRunner, OkHttpClient httpClient, ExecutorService executorService) {
        return Preconditions.checkNotNullFromProvides(module.provideLiteReportGateway(engineRunner, httpClient, executorService));
    }

    @Override
    public LiteReportUploader get() {
        return LiteReportGatewayFactory.provideLiteReportGateway(this.module, this.settingsProvider.get(), this.httpClientProvider.get(), this.executorServiceProvider.get());
    }
}
