package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.reporting.models.ActivityManagerReport;
import com.dranenor.speedtestengine.reporting.models.MemoryInfoReport;

/**
 * Builds an ActivityManagerReport.Factory from the MemoryInfoReport.Factory that
 * ReportModelBuilderFactory supplies. Nothing is stored between calls.
 */
public final class ReportBuilderFactory implements dagger.internal.Factory<ActivityManagerReport.Factory> {
  private final AppModule component;

  private final dagger.internal.Provider<MemoryInfoReport.Factory> first;

  private ReportBuilderFactory(AppModule component, dagger.internal.Provider<MemoryInfoReport.Factory> first) {
    this.component = component;
    this.first = first;
  }

  @Override
  public ActivityManagerReport.Factory get() {
    // first is resolved before the module method runs. If that lookup throws,
    // providesActivityManagerReport_Factory is never called.
    return provideReportBuilder(component, first.get());
  }

  public static ReportBuilderFactory create(AppModule component, dagger.internal.Provider<MemoryInfoReport.Factory> first) {
    return new ReportBuilderFactory(component, first);
  }

  /** Proxies {@link AppModule#providesActivityManagerReport_Factory(MemoryInfoReport.Factory)}. */
  public static ActivityManagerReport.Factory provideReportBuilder(AppModule instance, MemoryInfoReport.Factory arg0) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providesActivityManagerReport_Factory(arg0));
  }
}
