/*
 * Builds a VideoTestEventSource by passing an Executor, a VideoReportBuilder, a VideoTestHarness
 * and an IspInfo.Provider, each resolved per call, plus an unresolved listener provider, to
 * AppModule.provideVideoTest. Like SpeedTestEngineFactory, it forwards the listener provider
 * untouched and takes an IspInfo.Provider.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.video.VideoReportBuilder;
import com.dranenor.speedtest.video.VideoTestEventSource;
import com.dranenor.speedtest.video.VideoTestHarness;
import com.dranenor.speedtestengine.reporting.IspInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.concurrent.Executor;

public final class VideoTestFactory3 implements Factory<VideoTestEventSource> {
  private final AppModule module;

  /**
   * Supplies a plain Executor, not an ExecutorService, passed first.
   */
  private final Provider<Executor> executorProvider;

  /**
   * Supplies the VideoReportBuilder passed second, under the name source.
   */
  private final Provider<VideoReportBuilder> sourceProvider;

  /**
   * Supplies the VideoTestHarness passed third.
   */
  private final Provider<VideoTestHarness> harnessProvider;

  /**
   * Supplies the IspInfo.Provider passed fourth. This is IspInfo's nested type, resolved like the
   * other inputs.
   */
  private final Provider<IspInfo.Provider> reportConfigProvider;

  /**
   * Never resolved in this class. It is passed through as the last argument, so the event source
   * controls when the listener is fetched.
   */
  private final Provider<?> listenerProvider;

  private VideoTestFactory3(AppModule module, Provider<Executor> executorProvider,
      Provider<VideoReportBuilder> sourceProvider, Provider<VideoTestHarness> harnessProvider,
      Provider<IspInfo.Provider> reportConfigProvider, Provider<?> listenerProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.sourceProvider = sourceProvider;
    this.harnessProvider = harnessProvider;
    this.reportConfigProvider = reportConfigProvider;
    this.listenerProvider = listenerProvider;
  }

  /**
   * Four providers are resolved left to right; listenerProvider is handed over without calling get
   * on it.
   */
  @Override
  public VideoTestEventSource get() {
    return provideVideoTest(module, executorProvider.get(), sourceProvider.get(), harnessProvider.get(), reportConfigProvider.get(), listenerProvider);
  }

  public static VideoTestFactory3 create(AppModule module, Provider<Executor> executorProvider,
      Provider<VideoReportBuilder> sourceProvider, Provider<VideoTestHarness> harnessProvider,
      Provider<IspInfo.Provider> reportConfigProvider, Provider<?> listenerProvider) {
    return new VideoTestFactory3(module, executorProvider, sourceProvider, harnessProvider, reportConfigProvider, listenerProvider);
  }

  /**
   * The listener parameter is a javax.inject.Provider, which accepts the Dagger provider from get.
   * A null result from the module raises NullPointerException.
   */
  public static VideoTestEventSource provideVideoTest(AppModule instance, Executor executor,
      VideoReportBuilder source, VideoTestHarness harness, IspInfo.Provider reportConfig,
      javax.inject.Provider<?> listener) {
    return Preconditions.checkNotNullFromProvides(instance.provideVideoTest(executor, source, harness, reportConfig, listener));
  }
}
