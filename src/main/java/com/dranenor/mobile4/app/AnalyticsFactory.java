/*
 * Supplies an AnalyticsTrackerConnectionChangeListener that AppModule builds from a
 * ConnectivityChangeCoordinator. get() pulls the coordinator from its provider and delegates to
 * the static provideAnalytics, which a caller can also use with an instance already in hand.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.analytics.AnalyticsTrackerConnectionChangeListener;
import com.dranenor.speedtest.app.net.ConnectivityChangeCoordinator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AnalyticsFactory implements Factory<AnalyticsTrackerConnectionChangeListener> {
  private final AppModule module;

  /**
   * netProvider yields the ConnectivityChangeCoordinator passed to the module.
   */
  private final Provider<ConnectivityChangeCoordinator> netProvider;

  private AnalyticsFactory(AppModule module, Provider<ConnectivityChangeCoordinator> netProvider) {
    this.module = module;
    this.netProvider = netProvider;
  }

  @Override
  public AnalyticsTrackerConnectionChangeListener get() {
    // A fresh coordinator lookup and module call happen on each get().
    return provideAnalytics(module, netProvider.get());
  }

  public static AnalyticsFactory create(AppModule module,
      Provider<ConnectivityChangeCoordinator> netProvider) {
    return new AnalyticsFactory(module, netProvider);
  }

  public static AnalyticsTrackerConnectionChangeListener provideAnalytics(AppModule instance,
      ConnectivityChangeCoordinator netMonitor) {
    // A null listener from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesAnalyticsTrackerConnectionChangeListener(netMonitor));
  }
}
