package com.dranenor.mobile4.app;

import com.dranenor.speedtest.downdetector.presentation.analytics.DowndetectorAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for DowndetectorAnalytics with no dependencies. Each get() calls the module again, so
 * sharing one instance is up to the module.
 */
public final class DowndetectorModule_ProvidesDowndetectorAnalyticsFactory implements Factory<DowndetectorAnalytics> {
  private final DowndetectorModule module;

  public DowndetectorModule_ProvidesDowndetectorAnalyticsFactory(DowndetectorModule module) {
    this.module = module;
  }

  @Override
  public DowndetectorAnalytics get() {
    return providesDowndetectorAnalytics(module);
  }

  public static DowndetectorModule_ProvidesDowndetectorAnalyticsFactory create(
      DowndetectorModule module) {
    return new DowndetectorModule_ProvidesDowndetectorAnalyticsFactory(module);
  }

  public static DowndetectorAnalytics providesDowndetectorAnalytics(DowndetectorModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesDowndetectorAnalytics());
  }
}
