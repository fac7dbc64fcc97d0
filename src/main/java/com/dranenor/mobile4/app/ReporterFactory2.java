package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtestengine.reporting.LocationResolver;
import com.dranenor.speedtestengine.reporting.ReportManager;

import java.util.concurrent.ExecutorService;

/**
 * Despite its name, this factory yields a LocationResolver. AppModule.provideReporter builds it
 * from a Context, an ExecutorService and a ReportManager.
 */
public final class ReporterFactory2 implements dagger.internal.Factory<LocationResolver> {
  private final AppModule module;

  private final dagger.internal.Provider<Context> contextProvider;

  private final dagger.internal.Provider<ExecutorService> executorProvider;

  private final dagger.internal.Provider<ReportManager> reportSinkProvider;

  private ReporterFactory2(AppModule module, dagger.internal.Provider<Context> contextProvider,
      dagger.internal.Provider<ExecutorService> executorProvider,
      dagger.internal.Provider<ReportManager> reportSinkProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.executorProvider = executorProvider;
    this.reportSinkProvider = reportSinkProvider;
  }

  @Override
  public LocationResolver get() {
    // The three providers are resolved in declaration order on every call. reportSinkProvider
    // supplies the ReportManager. Whether the context or executor is shared is decided by
    // those providers, not here.
    return provideReporter(module, contextProvider.get(), executorProvider.get(), reportSinkProvider.get());
  }

  public static ReporterFactory2 create(AppModule module,
      dagger.internal.Provider<Context> contextProvider, dagger.internal.Provider<ExecutorService> executorProvider,
      dagger.internal.Provider<ReportManager> reportSinkProvider) {
    return new ReporterFactory2(module, contextProvider, executorProvider, reportSinkProvider);
  }

  public static LocationResolver provideReporter(AppModule module, Context context,
      ExecutorService executorService, ReportManager reportSink) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideReporter(context, executorService, reportSink));
  }
}
