/*
 * Builds a ConsumerReportBuilderDelegateInitializer by resolving a BGReportManager, a ReportQueue
 * and an Executor, then passing them to AppModule's
 * providesConsumerReportBuilderDelegateInitializer. The three providers are kept from construction
 * and drawn on only inside get, in that argument order. The result is checked for null before it
 * is returned.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.reporting.ReportQueue;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportManager;
import com.dranenor.speedtestengine.reporting.providers.ConsumerReportBuilderDelegateInitializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.concurrent.Executor;

public final class AppModule_ProvidesConsumerReportBuilderDelegateInitializerFactory implements Factory<ConsumerReportBuilderDelegateInitializer> {
  private final AppModule module;

  private final Provider<BGReportManager> bgReportManagerProvider;

  private final Provider<ReportQueue> reportQueueProvider;

  /**
   * This slot accepts whatever Executor binding the component supplies; the Executor type itself
   * imposes no threading rule.
   */
  private final Provider<Executor> serialBackgroundWorkerProvider;

  public AppModule_ProvidesConsumerReportBuilderDelegateInitializerFactory(AppModule module,
      Provider<BGReportManager> bgReportManagerProvider,
      Provider<ReportQueue> reportQueueProvider,
      Provider<Executor> serialBackgroundWorkerProvider) {
    this.module = module;
    this.bgReportManagerProvider = bgReportManagerProvider;
    this.reportQueueProvider = reportQueueProvider;
    this.serialBackgroundWorkerProvider = serialBackgroundWorkerProvider;
  }

  /**
   * No caching: each get asks all three providers again and makes a fresh module call. Sharing one
   * initializer therefore relies on scoping outside this class.
   */
  @Override
  public ConsumerReportBuilderDelegateInitializer get() {
    return providesConsumerReportBuilderDelegateInitializer(module, bgReportManagerProvider.get(), reportQueueProvider.get(), serialBackgroundWorkerProvider.get());
  }

  public static AppModule_ProvidesConsumerReportBuilderDelegateInitializerFactory create(
      AppModule module, Provider<BGReportManager> bgReportManagerProvider,
      Provider<ReportQueue> reportQueueProvider,
      Provider<Executor> serialBackgroundWorkerProvider) {
    return new AppModule_ProvidesConsumerReportBuilderDelegateInitializerFactory(module, bgReportManagerProvider, reportQueueProvider, serialBackgroundWorkerProvider);
  }

  public static ConsumerReportBuilderDelegateInitializer providesConsumerReportBuilderDelegateInitializer(
      AppModule instance, BGReportManager bgReportManager, ReportQueue reportQueue,
      Executor serialBackgroundWorker) {
    return Preconditions.checkNotNullFromProvides(instance.providesConsumerReportBuilderDelegateInitializer(bgReportManager, reportQueue, serialBackgroundWorker));
  }
}
