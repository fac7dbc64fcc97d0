/*
 * Supplies a VideoTestLiteReportUploader built by AppModule from a PartialFailedConfig, an
 * OkHttpClient and an ExecutorService. The three providers are stored at construction and queried
 * only inside get, in config, client, executor order. The helper then checks the module's result
 * for null. The factory itself keeps no uploader, so each get returns whatever the module produces
 * for that call.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.video.litereport.VideoTestLiteReportUploader;
import com.dranenor.speedtestengine.PartialFailedConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.concurrent.ExecutorService;

import okhttp3.OkHttpClient;

public final class AppModule_ProvidesVideoTestLiteReportUploaderFactory implements Factory {
  private final AppModule module;

  private final Provider partialFailedConfigProvider;

  private final Provider okHttpClientProvider;

  /**
   * Its value must be an ExecutorService, not just an Executor, because get casts it to
   * ExecutorService before the module call.
   */
  private final Provider serialBackgroundWorkerProvider;

  public AppModule_ProvidesVideoTestLiteReportUploaderFactory(AppModule module, Provider cfg,
      Provider httpClient, Provider backgroundWorker) {
    this.module = module;
    this.partialFailedConfigProvider = cfg;
    this.okHttpClientProvider = httpClient;
    this.serialBackgroundWorkerProvider = backgroundWorker;
  }

  public static AppModule_ProvidesVideoTestLiteReportUploaderFactory create(AppModule module,
      Provider cfg, Provider httpClient, Provider backgroundWorker) {
    return new AppModule_ProvidesVideoTestLiteReportUploaderFactory(module, cfg, httpClient, backgroundWorker);
  }

  public static VideoTestLiteReportUploader providesVideoTestLiteReportUploader(AppModule instance,
      PartialFailedConfig cfg, OkHttpClient httpClient, ExecutorService backgroundWorker) {
    return Preconditions.checkNotNullFromProvides(instance.providesVideoTestLiteReportUploader(cfg, httpClient, backgroundWorker));
  }

  @Override
  public VideoTestLiteReportUploader get() {
    return providesVideoTestLiteReportUploader(module, (PartialFailedConfig) partialFailedConfigProvider.get(), (OkHttpClient) okHttpClientProvider.get(), (ExecutorService) serialBackgroundWorkerProvider.get());
  }
}
