/*
 * Produces a ConsumerReportBuilderDelegateInitializer by passing a BGReportManager, a ReportQueue
 * and an Executor to AppModule.providesConsumerReportBuilderDelegateInitializer. get resolves the
 * three providers on every call. The static proxy performs the module call and the null check, so
 * nothing is cached in this class.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.reporting.ReportQueue;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportManager;
import com.dranenor.speedtestengine.reporting.providers.ConsumerReportBuilderDelegateInitializer;

import java.util.concurrent.Executor;

/**
 * Builds ConsumerReportBuilderDelegateInitializer through AppModule.provideReportProvider. Field names do not match
 * types: engineProvider supplies the ReportQueue and reportsProvider the BGReportManager.
 */
public final class ReportProviderFactory implements dagger.internal.Factory<ConsumerReportBuilderDelegateInitializer> {
  private final AppModule module;

  private final dagger.internal.Provider<BGReportManager> reportsProvider;

  private final dagger.internal.Provider<ReportQueue> engineProvider;

  /**
   * ExecutorReporterFactory also takes an Executor provider. Whether both receive the same
   * executor depends on how the graph supplies it.
   */
  private final dagger.internal.Provider<Executor> executorProvider;

  private ReportProviderFactory(AppModule module,
      dagger.internal.Provider<BGReportManager> reportsProvider,
      dagger.internal.Provider<ReportQueue> engineProvider,
      dagger.internal.Provider<Executor> executorProvider) {
    this.module = module;
    this.reportsProvider = reportsProvider;
    this.engineProvider = engineProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public ConsumerReportBuilderDelegateInitializer get() {
    // Fetch order is the background report manager, then the queue, then the executor, matching
    // the module's parameter order. A throwing provider stops the rest.
    return proxyReportProvider(module, this.reportsProvider.get(), this.engineProvider.get(), this.executorProvider.get());
  }

  public static ReportProviderFactory create(AppModule module,
      dagger.internal.Provider<BGReportManager> reportsProvider,
      dagger.internal.Provider<ReportQueue> engineProvider, dagger.internal.Provider<Executor> executorProvider) {
    return new ReportProviderFactory(module, reportsProvider, engineProvider, executorProvider);
  }

  public static ConsumerReportBuilderDelegateInitializer proxyReportProvider(AppModule instance,
      BGReportManager reports, ReportQueue engine, Executor executor) {
    // A null from the module is turned into a NullPointerException instead of being injected.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providesConsumerReportBuilderDelegateInitializer(reports, engine, executor));
  }
}
