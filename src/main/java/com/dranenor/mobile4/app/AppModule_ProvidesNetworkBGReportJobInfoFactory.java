/*
 * Obtains the BGReportJobInfo for network background reports from AppModule. It needs no other
 * dependencies, so the factory holds only the module.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.reporting.bgreports.BGReportJobScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesNetworkBGReportJobInfoFactory implements Factory {
  private final AppModule module;

  public AppModule_ProvidesNetworkBGReportJobInfoFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvidesNetworkBGReportJobInfoFactory create(AppModule module) {
    return new AppModule_ProvidesNetworkBGReportJobInfoFactory(module);
  }

  public static BGReportJobScheduler.BGReportJobInfo providesNetworkBGReportJobInfo(AppModule instance) {
    // Throws NullPointerException instead of returning null if the module method yields no job
    // info.
    return Preconditions.checkNotNullFromProvides(instance.providesNetworkBGReportJobInfo());
  }

  @Override
  public BGReportJobScheduler.BGReportJobInfo get() {
    return providesNetworkBGReportJobInfo(module);
  }
}
