/*
 * Supplies the nested ActivityManagerReport.Factory type, which AppModule derives from a
 * MemoryInfoReport.Factory obtained through the injected provider. get() and the static helper
 * share one path: fetch the dependency, call the module method, then reject a null result through
 * checkNotNullFromProvides.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.reporting.models.ActivityManagerReport;
import com.dranenor.speedtestengine.reporting.models.MemoryInfoReport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesActivityManagerReport_FactoryFactory implements Factory {
  private final AppModule module;

  private final Provider memoryInfoReportFactoryProvider;

  public AppModule_ProvidesActivityManagerReport_FactoryFactory(
      AppModule module, Provider memoryInfoReportFactoryProvider) {
    this.module = module;
    this.memoryInfoReportFactoryProvider = memoryInfoReportFactoryProvider;
  }

  @Override
  public ActivityManagerReport.Factory get() {
    // The cast targets the nested MemoryInfoReport.Factory rather than the outer report class, so
    // the binding behind memoryInfoReportFactoryProvider must yield that nested type.
    return providesActivityManagerReport_Factory(
        module, (MemoryInfoReport.Factory) memoryInfoReportFactoryProvider.get());
  }

  public static AppModule_ProvidesActivityManagerReport_FactoryFactory create(
      AppModule module, Provider memoryInfoReportFactoryProvider) {
    return new AppModule_ProvidesActivityManagerReport_FactoryFactory(
        module, memoryInfoReportFactoryProvider);
  }

  public static ActivityManagerReport.Factory providesActivityManagerReport_Factory(
      AppModule instance, MemoryInfoReport.Factory memoryInfoReportFactory) {
    return Preconditions.checkNotNullFromProvides(instance.providesActivityManagerReport_Factory(memoryInfoReportFactory));
  }
}
