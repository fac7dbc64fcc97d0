package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.analytics.AnalyticsTracker;
import com.dranenor.speedtest.app.net.NetworkMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds an AnalyticsTracker from a NetworkMonitor through AppModule. The monitor is fetched on
 * every get().
 */
public final class AnalyticsFactory implements Factory<AnalyticsTracker> {
  private final AppModule module;

  private final Provider<NetworkMonitor> netProvider;

  private AnalyticsFactory(AppModule module, Provider<NetworkMonitor> netProvider) {
    this.module = module;
    this.netProvider = netProvider;
  }

  @Override
  public AnalyticsTracker get() {
    return provideAnalytics(module, netProvider.get());
  }

  public static AnalyticsFactory create(AppModule module,
      Provider<NetworkMonitor> netProvider) {
    return new AnalyticsFactory(module, netProvider);
  }

  /**
   * A null tracker from provideAnalyticsTracker throws NullPointerException.
   */
  public static AnalyticsTracker provideAnalytics(AppModule instance,
      NetworkMonitor netMonitor) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsTracker(netMonitor));
  }
}
