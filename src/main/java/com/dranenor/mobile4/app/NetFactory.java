/*
 * Wraps a ConnectivityMonitor into a NetworkMonitor through the module's provideNetworkMonitor.
 * Each get() resolves the connectivity monitor afresh and calls the module again.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.app.net.ConnectivityMonitor;
import com.dranenor.speedtest.app.net.NetworkMonitor;

public final class NetFactory implements dagger.internal.Factory<NetworkMonitor> {
  private final AppModule component;

  private final dagger.internal.Provider<ConnectivityMonitor> first;

  private NetFactory(AppModule component, dagger.internal.Provider<ConnectivityMonitor> first) {
    this.component = component;
    this.first = first;
  }

  @Override
  public NetworkMonitor get() {
    return provideNet(component, first.get());
  }

  public static NetFactory create(AppModule component, dagger.internal.Provider<ConnectivityMonitor> first) {
    return new NetFactory(component, first);
  }

  /** Proxies {@link AppModule#provideNetworkMonitor(ConnectivityMonitor)}. */
  public static NetworkMonitor provideNet(AppModule instance, ConnectivityMonitor arg0) {
    // DataFactory takes the NetworkMonitor type returned here. A null from the module throws a
    // NullPointerException instead of being passed on.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideNetworkMonitor(arg0));
  }
}
