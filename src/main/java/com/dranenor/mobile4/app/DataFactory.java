/*
 * Turns a NetworkMonitor into a NetworkStateTracker through the module's
 * provideNetworkStateTracker, looking the monitor up on every get(). NetFactory produces the
 * NetworkMonitor type this takes, and TestResultFactory takes the NetworkStateTracker type this
 * yields.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.NetworkStateTracker;
import com.dranenor.speedtest.app.net.NetworkMonitor;

public final class DataFactory implements dagger.internal.Factory<NetworkStateTracker> {
  private final AppModule component;

  private final dagger.internal.Provider<NetworkMonitor> first;

  private DataFactory(AppModule component, dagger.internal.Provider<NetworkMonitor> first) {
    this.component = component;
    this.first = first;
  }

  @Override
  public NetworkStateTracker get() {
    return provideData(component, first.get());
  }

  public static DataFactory create(AppModule component, dagger.internal.Provider<NetworkMonitor> first) {
    return new DataFactory(component, first);
  }

  /** Proxies {@link AppModule#provideNetworkStateTracker(NetworkMonitor)}. */
  public static NetworkStateTracker provideData(AppModule instance, NetworkMonitor arg0) {
    // A null tracker is rejected with a NullPointerException before it can reach any caller.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideNetworkStateTracker(arg0));
  }
}
