package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtestengine.reporting.models.MemoryInfoReport;

/**
 * Supplies the MemoryInfoReportFactory that ReportBuilderFactory takes as its input type, built by
 * AppModule from a Context. The factory keeps no instance, so every get() reaches
 * provideMemoryInfoReportFactory.
 */
public final class ReportModelBuilderFactory implements dagger.internal.Factory<MemoryInfoReport.MemoryInfoReportFactory> {
  private final AppModule component;

  private final dagger.internal.Provider<Context> first;

  private ReportModelBuilderFactory(AppModule component, dagger.internal.Provider<Context> first) {
    this.component = component;
    this.first = first;
  }

  @Override
  public MemoryInfoReport.MemoryInfoReportFactory get() {
    return provideReportModelBuilder(component, first.get());
  }

  public static ReportModelBuilderFactory create(AppModule component, dagger.internal.Provider<Context> first) {
    return new ReportModelBuilderFactory(component, first);
  }

  /** Proxies {@link AppModule#provideMemoryInfoReportFactory(Context)}. */
  public static MemoryInfoReport.MemoryInfoReportFactory provideReportModelBuilder(AppModule instance, Context arg0) {
    return dagger.internal.e.e(instance.provideMemoryInfoReportFactory(arg0));
  }
}
