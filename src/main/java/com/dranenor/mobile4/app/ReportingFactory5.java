/*
 * Builds a SuiteReportManager for Dagger by feeding a ReportBuilderFactoryWithSuite, a
 * ReportingService and a PurchaseReportSource into AppModule.provideReporting. get() resolves the
 * three inputs from their providers, in parameter order, each time it is called, and rejects a
 * null result with a NullPointerException. The static proxyProvideReporting runs the same module
 * call on arguments the caller already has.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.reporting.PurchaseReportSource;
import com.dranenor.speedtestengine.reporting.ReportingService;
import com.dranenor.speedtestengine.reporting.ReportBuilderFactoryWithSuite;
import com.dranenor.speedtestengine.reporting.SuiteReportManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ReportingFactory5 implements Factory {
  private final Provider<ReportBuilderFactoryWithSuite> suiteReportFactoryProvider;

  private final Provider<ReportingService> reportingServiceProvider;

  private final Provider<PurchaseReportSource> purchaseReportSourceProvider;

  /**
   * The same module instance serves every get() call, so whatever that module keeps is shared by
   * every SuiteReportManager built here.
   */
  private final AppModule module;

  private ReportingFactory5(
      AppModule module,
      Provider<ReportBuilderFactoryWithSuite> suiteReportFactoryProvider,
      Provider<ReportingService> reportingServiceProvider,
      Provider<PurchaseReportSource> purchaseReportSourceProvider) {
    this.module = module;
    this.suiteReportFactoryProvider = suiteReportFactoryProvider;
    this.reportingServiceProvider = reportingServiceProvider;
    this.purchaseReportSourceProvider = purchaseReportSourceProvider;
  }

  @Override
  public SuiteReportManager get() {
    return Preconditions.checkNotNullFromProvides(
        module.provideReporting(
            suiteReportFactoryProvider.get(),
            reportingServiceProvider.get(),
            purchaseReportSourceProvider.get()));
  }

  public static ReportingFactory5 create(
      AppModule module,
      Provider<ReportBuilderFactoryWithSuite> suiteReportFactoryProvider,
      Provider<ReportingService> reportingServiceProvider,
      Provider<PurchaseReportSource> purchaseReportSourceProvider) {
    // Wraps the arguments without checking them, so a null provider fails only when get() first
    // reaches it.
    return new ReportingFactory5(
        module, suiteReportFactoryProvider, reportingServiceProvider, purchaseReportSourceProvider);
  }

  /**
   * Proxies {@link AppModule#provideReporting(
   * SuiteReportFactory, ReportingService,
   * PurchaseReportSource)}.
   */
  public static SuiteReportManager proxyProvideReporting(
      AppModule instance,
      ReportBuilderFactoryWithSuite factory,
      ReportingService reportingService,
      PurchaseReportSource reportSource) {
    // Skips the providers entirely: the three arguments go to provideReporting as given, and only
    // the result is null-checked.
    return Preconditions.checkNotNullFromProvides(instance.provideReporting(factory, reportingService, reportSource));
  }
}
