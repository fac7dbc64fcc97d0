/*
 * Provides a ReportLogger from AppModule.providesReportLogger, which takes no inputs, so this
 * factory holds only the module.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.reporting.ReportLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReportingFactory3 implements Factory<ReportLogger> {
  private final AppModule module;

  private ReportingFactory3(AppModule module) {
    this.module = module;
  }

  /**
   * Calls the module afresh on each get. Whether the same logger is shared is up to the module.
   */
  @Override
  public ReportLogger get() {
    return provideReporting(module);
  }

  public static ReportingFactory3 create(AppModule module) {
    return new ReportingFactory3(module);
  }

  public static ReportLogger provideReporting(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesReportLogger());
  }
}
