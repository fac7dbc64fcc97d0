package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.reporting.models.ActivityManagerReport;
import com.dranenor.speedtestengine.reporting.models.MemoryInfoReport;

/**
 * Builds an ActivityManagerReport.Builder from the MemoryInfoReportFactory type that
 * ReportModelBuilderFactory supplies. Nothing is stored between calls.
 */
public final class ReportBuilderFactory implements dagger.internal.Factory<ActivityManagerReport.Builder> {
  private final AppModule component;

  private final dagger.internal.Provider<MemoryInfoReport.MemoryInfoReportFactory> first;

  private ReportBuilderFactory(AppModule component, dagger.internal.Provider<MemoryInfoReport.MemoryInfoReportFactory> first) {
    this.component = component;
    this.first = first;
  }

  @Override
  public ActivityManagerReport.Builder get() {
    // first is resolved before the module method runs. If that lookup throws,
    // provideActivityManagerReportBuilder is never called.
    return provideReportBuilder(component, first.get());
  }

  public static ReportBuilderFactory create(AppModule component, dagger.internal.Provider<MemoryInfoReport.MemoryInfoReportFactory> first) {
    return new ReportBuilderFactory(component, first);
  }

  /** Proxies {@link AppModule#provideActivityManagerReportBuilder(MemoryInfoReport.MemoryInfoReportFactory)}. */
  public static ActivityManagerReport.Builder provideReportBuilder(AppModule instance, MemoryInfoReport.MemoryInfoReportFactory arg0) {
    return dagger.internal.e.e(instance.provideActivityManagerReportBuilder(arg0));
  }
}
