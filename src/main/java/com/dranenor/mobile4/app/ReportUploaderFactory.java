/*
 * Dagger factory for the ReportQueueProcessor. Each get() resolves five providers in field order
 * and passes the PartialFailedConfig, OkHttpClient, ExecutorService, ReportQueue and ResultDao to
 * AppModule.providesReportQueueProcessor. The ReportQueue comes from reportSinkProvider, the same
 * type that ReportSinkFactory builds. The processor works on the same queue as other holders only
 * if that binding hands out one instance.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.PartialFailedConfig;
import com.dranenor.speedtestengine.reporting.ReportQueue;
import com.dranenor.speedtestengine.reporting.ReportQueueProcessor;
import com.dranenor.speedtestengine.videostore.ResultDao;

import java.util.concurrent.ExecutorService;

import okhttp3.OkHttpClient;

/**
 * Builds the ReportQueueProcessor through AppModule.provideReportUploader. Its inputs are an
 * PartialFailedConfig, an OkHttpClient, an ExecutorService, a ReportQueue and the ResultDao.
 */
public final class ReportUploaderFactory implements dagger.internal.Factory<ReportQueueProcessor> {
  private final AppModule module;

  private final dagger.internal.Provider<PartialFailedConfig> engineRunnerProvider;

  private final dagger.internal.Provider<OkHttpClient> clientProvider;

  private final dagger.internal.Provider<ExecutorService> executorProvider;

  /**
   * Supplies the ReportQueue argument; if this provider returns a new instance per call, each
   * processor gets its own queue, separate from other holders.
   */
  private final dagger.internal.Provider<ReportQueue> reportSinkProvider;

  private final dagger.internal.Provider<ResultDao> videoStoreProvider;

  private ReportUploaderFactory(AppModule module,
      dagger.internal.Provider<PartialFailedConfig> engineRunnerProvider,
      dagger.internal.Provider<OkHttpClient> clientProvider,
      dagger.internal.Provider<ExecutorService> executorProvider,
      dagger.internal.Provider<ReportQueue> reportSinkProvider,
      dagger.internal.Provider<ResultDao> videoStoreProvider) {
    this.module = module;
    this.engineRunnerProvider = engineRunnerProvider;
    this.clientProvider = clientProvider;
    this.executorProvider = executorProvider;
    this.reportSinkProvider = reportSinkProvider;
    this.videoStoreProvider = videoStoreProvider;
  }

  @Override
  public ReportQueueProcessor get() {
    // The arguments are positional and must match the module method: config, client, executor,
    // queue, then the ResultDao from videoStoreProvider.
    return provideReportUploader(module, engineRunnerProvider.get(), clientProvider.get(), executorProvider.get(), reportSinkProvider.get(), videoStoreProvider.get());
  }

  public static ReportUploaderFactory create(AppModule module,
      dagger.internal.Provider<PartialFailedConfig> engineRunnerProvider,
      dagger.internal.Provider<OkHttpClient> clientProvider,
      dagger.internal.Provider<ExecutorService> executorProvider,
      dagger.internal.Provider<ReportQueue> reportSinkProvider,
      dagger.internal.Provider<ResultDao> videoStoreProvider) {
    return new ReportUploaderFactory(module, engineRunnerProvider, clientProvider, executorProvider, reportSinkProvider, videoStoreProvider);
  }

  public static ReportQueueProcessor provideReportUploader(AppModule module, PartialFailedConfig runner,
      OkHttpClient client, ExecutorService executorService, ReportQueue queue,
      ResultDao videoResultDao) {
    // A null result triggers a NullPointerException here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.providesReportQueueProcessor(runner, client, executorService, queue, videoResultDao));
  }
}
