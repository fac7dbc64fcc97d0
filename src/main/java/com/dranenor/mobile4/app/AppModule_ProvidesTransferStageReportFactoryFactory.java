/*
 * Supplies a TransferStageReport.Factory to the Dagger graph. It pulls a
 * TransferReadingReport.Factory from its provider and passes it to
 * AppModule.providesTransferStageReportFactory. The constructor and create only store the module
 * and provider, so no work happens until get. Each get asks the provider again and calls the
 * module method again, so whether callers share one result depends on how the graph scopes this
 * binding.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.reporting.models.suite.TransferReadingReport;
import com.dranenor.speedtestengine.reporting.models.suite.TransferStageReport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesTransferStageReportFactoryFactory implements Factory<TransferStageReport.Factory> {
  private final AppModule module;

  private final Provider<TransferReadingReport.Factory> transferReadingReportFactoryProvider;

  public AppModule_ProvidesTransferStageReportFactoryFactory(
      AppModule module,
      Provider<TransferReadingReport.Factory> transferReadingReportFactoryProvider) {
    this.module = module;
    this.transferReadingReportFactoryProvider = transferReadingReportFactoryProvider;
  }

  @Override
  public TransferStageReport.Factory get() {
    // The reading-report factory is resolved here rather than at construction, so building this
    // factory never forces that dependency to be created.
    return providesTransferStageReportFactory(module, transferReadingReportFactoryProvider.get());
  }

  public static AppModule_ProvidesTransferStageReportFactoryFactory create(
      AppModule module,
      Provider<TransferReadingReport.Factory> transferReadingReportFactoryProvider) {
    return new AppModule_ProvidesTransferStageReportFactoryFactory(module, transferReadingReportFactoryProvider);
  }

  public static TransferStageReport.Factory providesTransferStageReportFactory(
      AppModule instance,
      TransferReadingReport.Factory transferReadingReportFactory) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // instead of letting null into the graph.
    return Preconditions.checkNotNullFromProvides(instance.providesTransferStageReportFactory(transferReadingReportFactory));
  }
}
