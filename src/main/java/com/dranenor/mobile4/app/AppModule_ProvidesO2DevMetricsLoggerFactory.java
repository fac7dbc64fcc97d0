/*
 * Provides the CrashlyticsDevMetricsLogger that AppModule creates. The factory takes no inputs
 * beyond the module.
 */
package com.dranenor.mobile4.app;

import com.dranenor.tools.logging.android.CrashlyticsDevMetricsLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesO2DevMetricsLoggerFactory
    implements Factory {
  private final AppModule module;

  public AppModule_ProvidesO2DevMetricsLoggerFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvidesO2DevMetricsLoggerFactory create(AppModule module) {
    return new AppModule_ProvidesO2DevMetricsLoggerFactory(module);
  }

  public static CrashlyticsDevMetricsLogger providesO2DevMetricsLogger(AppModule instance) {
    // If the module method returns null, this throws NullPointerException instead of handing null
    // to the graph.
    return Preconditions.checkNotNullFromProvides(instance.providesO2DevMetricsLogger());
  }

  @Override
  public CrashlyticsDevMetricsLogger get() {
    // Each call runs the module method again.
    return providesO2DevMetricsLogger(module);
  }
}
