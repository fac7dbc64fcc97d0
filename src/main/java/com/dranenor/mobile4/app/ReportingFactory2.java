package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.ConfigurationManager;
import com.dranenor.speedtestengine.reporting.FailedPartialConfigProvider;

/**
 * Supplies a FailedPartialConfigProvider from provideReportSource, fed with the ConfigurationManager in first.
 * The static provideReporting lets a caller run the same module call with its own manager,
 * bypassing the provider.
 */
public final class ReportingFactory2 implements dagger.internal.Factory<FailedPartialConfigProvider> {
  private final AppModule component;

  private final dagger.internal.Provider<ConfigurationManager> first;

  private ReportingFactory2(AppModule component, dagger.internal.Provider<ConfigurationManager> first) {
    this.component = component;
    this.first = first;
  }

  @Override
  public FailedPartialConfigProvider get() {
    return provideReporting(component, first.get());
  }

  public static ReportingFactory2 create(AppModule component, dagger.internal.Provider<ConfigurationManager> first) {
    return new ReportingFactory2(component, first);
  }

  /** Proxies {@link AppModule#provideReportSource(ConfigurationManager)}. */
  public static FailedPartialConfigProvider provideReporting(AppModule instance, ConfigurationManager arg0) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providesFailedPartialConfigProvider(arg0));
  }
}
