/*
 * Supplies a ReportManager, the type ReportingExecutorFactory takes as its second input. It is
 * built by AppModule.providesReportManager from a ReportQueueProcessor, a ReportQueue and an
 * ActiveReportFactory. The three inputs are distinct types, so argument order is checked by the
 * compiler.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.reporting.ActiveReportFactory;
import com.dranenor.speedtestengine.reporting.ReportManager;
import com.dranenor.speedtestengine.reporting.ReportQueue;
import com.dranenor.speedtestengine.reporting.ReportQueueProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds a ReportManager from the queue processor, the queue and the cleaner. Each get
 * calls the module again with freshly resolved inputs.
 */
public final class ReportingServiceFactory2 implements Factory<ReportManager> {
  private final AppModule module;

  /**
   * Supplies the ReportQueueProcessor passed first.
   */
  private final Provider<ReportQueueProcessor> queueProcessorProvider;

  /**
   * Supplies the ReportQueue passed second.
   */
  private final Provider<ReportQueue> queueProvider;

  /**
   * Supplies the ActiveReportFactory passed third, under the name cleaner.
   */
  private final Provider<ActiveReportFactory> cleanerProvider;

  private ReportingServiceFactory2(AppModule module, Provider<ReportQueueProcessor> queueProcessorProvider,
      Provider<ReportQueue> queueProvider, Provider<ActiveReportFactory> cleanerProvider) {
    this.module = module;
    this.queueProcessorProvider = queueProcessorProvider;
    this.queueProvider = queueProvider;
    this.cleanerProvider = cleanerProvider;
  }

  /**
   * The processor, then the queue, then the ActiveReportFactory are resolved. A throw from an
   * earlier provider skips the later ones and the module call.
   */
  @Override
  public ReportManager get() {
    return provideReportingService(module, queueProcessorProvider.get(), queueProvider.get(), cleanerProvider.get());
  }

  public static ReportingServiceFactory2 create(AppModule module, Provider<ReportQueueProcessor> queueProcessorProvider,
      Provider<ReportQueue> queueProvider, Provider<ActiveReportFactory> cleanerProvider) {
    return new ReportingServiceFactory2(module, queueProcessorProvider, queueProvider, cleanerProvider);
  }

  /**
   * Returns the module's manager, or throws NullPointerException if it is null.
   */
  public static ReportManager provideReportingService(AppModule instance,
      ReportQueueProcessor queueProcessor, ReportQueue queue, ActiveReportFactory cleaner) {
    return Preconditions.checkNotNullFromProvides(instance.providesReportManager(queueProcessor, queue, cleaner));
  }
}
