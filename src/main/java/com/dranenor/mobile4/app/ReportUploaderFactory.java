package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.EngineRunner;
import com.dranenor.speedtestengine.reporting.ReportQueue;
import com.dranenor.speedtestengine.reporting.ReportQueueProcessor;
import com.dranenor.speedtestengine.videostore.VideoResultDao;

import java.util.concurrent.ExecutorService;

import okhttp3.OkHttpClient;

/**
 * Builds the ReportQueueProcessor through AppModule.provideReportUploader. Its inputs are an
 * EngineRunner, an OkHttpClient, an ExecutorService, a ReportQueue and the VideoResultDao.
 */
public final class ReportUploaderFactory implements dagger.internal.Factory<ReportQueueProcessor> {
  private final AppModule module;

  private final dagger.internal.Provider<EngineRunner> engineRunnerProvider;

  private final dagger.internal.Provider<OkHttpClient> clientProvider;

  private final dagger.internal.Provider<ExecutorService> executorProvider;

  /**
   * This takes a ReportQueue, the type ReportSinkFactory produces. The processor and the sink
   * share one queue only if that binding hands out a shared instance.
   */
  private final dagger.internal.Provider<ReportQueue> reportSinkProvider;

  private final dagger.internal.Provider<VideoResultDao> videoStoreProvider;

  private ReportUploaderFactory(AppModule module,
      dagger.internal.Provider<EngineRunner> engineRunnerProvider,
      dagger.internal.Provider<OkHttpClient> clientProvider,
      dagger.internal.Provider<ExecutorService> executorProvider,
      dagger.internal.Provider<ReportQueue> reportSinkProvider,
      dagger.internal.Provider<VideoResultDao> videoStoreProvider) {
    this.module = module;
    this.engineRunnerProvider = engineRunnerProvider;
    this.clientProvider = clientProvider;
    this.executorProvider = executorProvider;
    this.reportSinkProvider = reportSinkProvider;
    this.videoStoreProvider = videoStoreProvider;
  }

  @Override
  public ReportQueueProcessor get() {
    // All six providers are resolved left to right on every call, and no processor is kept between
    // calls. The argument order must match provideReportUploader.
    return provideReportUploader(module, engineRunnerProvider.get(), clientProvider.get(), executorProvider.get(), reportSinkProvider.get(), videoStoreProvider.get());
  }

  public static ReportUploaderFactory create(AppModule module,
      dagger.internal.Provider<EngineRunner> engineRunnerProvider,
      dagger.internal.Provider<OkHttpClient> clientProvider,
      dagger.internal.Provider<ExecutorService> executorProvider,
      dagger.internal.Provider<ReportQueue> reportSinkProvider,
      dagger.internal.Provider<VideoResultDao> videoStoreProvider) {
    return new ReportUploaderFactory(module, engineRunnerProvider, clientProvider, executorProvider, reportSinkProvider, videoStoreProvider);
  }

  public static ReportQueueProcessor provideReportUploader(AppModule module, EngineRunner runner,
      OkHttpClient client, ExecutorService executorService, ReportQueue queue,
      VideoResultDao videoResultDao) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideReportUploader(runner, client, executorService, queue, videoResultDao));
  }
}
