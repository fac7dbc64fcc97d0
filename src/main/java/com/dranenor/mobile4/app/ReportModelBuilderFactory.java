package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtestengine.reporting.models.MemoryInfoReport;

/**
 * Supplies the MemoryInfoReport.Factory that ReportBuilderFactory takes as its input type, built by
 * AppModule from a Context. The factory keeps no instance, so every get() reaches
 * providesMemoryInfoReport_Factory.
 */
public final class ReportModelBuilderFactory implements dagger.internal.Factory<MemoryInfoReport.Factory> {
  private final AppModule component;

  private final dagger.internal.Provider<Context> first;

  private ReportModelBuilderFactory(AppModule component, dagger.internal.Provider<Context> first) {
    this.component = component;
    this.first = first;
  }

  @Override
  public MemoryInfoReport.Factory get() {
    return provideReportModelBuilder(component, first.get());
  }

  public static ReportModelBuilderFactory create(AppModule component, dagger.internal.Provider<Context> first) {
    return new ReportModelBuilderFactory(component, first);
  }

  /** Proxies {@link AppModule#providesMemoryInfoReport_Factory(Context)}. */
  public static MemoryInfoReport.Factory provideReportModelBuilder(AppModule instance, Context arg0) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providesMemoryInfoReport_Factory(arg0));
  }
}
