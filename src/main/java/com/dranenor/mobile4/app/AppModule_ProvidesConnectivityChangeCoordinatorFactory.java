/*
 * Supplies a ConnectivityChangeCoordinator by passing a ConnectivityMonitor from its provider to
 * AppModule.providesConnectivityChangeCoordinator. The coordinator type is also an input to the
 * ConfigCallParameterCollector and ConfigRefetchSentinelImpl factories in this package. The static
 * helper rejects a null result from the module.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.app.net.ConnectivityChangeCoordinator;
import com.dranenor.speedtest.app.net.ConnectivityMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesConnectivityChangeCoordinatorFactory implements Factory<ConnectivityChangeCoordinator> {
  private final AppModule module;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  public AppModule_ProvidesConnectivityChangeCoordinatorFactory(AppModule module,
      Provider<ConnectivityMonitor> connectivityMonitorProvider) {
    this.module = module;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
  }

  @Override
  public ConnectivityChangeCoordinator get() {
    // Each get() asks the monitor provider again before building, so the factory holds no monitor
    // between calls.
    return providesConnectivityChangeCoordinator(module, connectivityMonitorProvider.get());
  }

  public static AppModule_ProvidesConnectivityChangeCoordinatorFactory create(AppModule module,
      Provider<ConnectivityMonitor> connectivityMonitorProvider) {
    return new AppModule_ProvidesConnectivityChangeCoordinatorFactory(module, connectivityMonitorProvider);
  }

  public static ConnectivityChangeCoordinator providesConnectivityChangeCoordinator(AppModule module,
      ConnectivityMonitor connectivityMonitor) {
    return Preconditions.checkNotNullFromProvides(module.providesConnectivityChangeCoordinator(connectivityMonitor));
  }
}
