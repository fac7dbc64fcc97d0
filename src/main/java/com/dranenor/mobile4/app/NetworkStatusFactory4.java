/*
 * Produces a NetworkStatusMetricProvider by fetching a NetworkStatusManager and a
 * DispatcherProvider and passing both to NetworkStatusModule.providesNetworkStatusMetricProvider.
 * Its NetworkStatusManager input is the same type that NetworkStatusMainFactory supplies from the
 * same module.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.DispatcherProvider;
import com.dranenor.networkstatus.main.NetworkStatusManager;
import com.dranenor.speedtest.app.networkstatus.NetworkStatusMetricProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies NetworkStatusMetricProvider from NetworkStatusModule. It combines a NetworkStatusManager with
 * a DispatcherProvider.
 */
public final class NetworkStatusFactory4 implements Factory<NetworkStatusMetricProvider> {
  private final NetworkStatusModule module;

  /**
   * Holds the NetworkStatusManager source. The networkStatusMain naming matches
   * provideNetworkStatusMain in NetworkStatusMainFactory.
   */
  private final Provider<NetworkStatusManager> networkStatusMainProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private NetworkStatusFactory4(NetworkStatusModule module,
      Provider<NetworkStatusManager> networkStatusMainProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.networkStatusMainProvider = networkStatusMainProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public NetworkStatusMetricProvider get() {
    // The manager is fetched before the dispatcher provider because Java evaluates arguments left
    // to right, so a failure in the first call stops the second.
    return provideNetworkStatus(module, networkStatusMainProvider.get(), dispatcherProvider.get());
  }

  public static NetworkStatusFactory4 create(NetworkStatusModule module,
      Provider<NetworkStatusManager> networkStatusMainProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new NetworkStatusFactory4(module, networkStatusMainProvider, dispatcherProvider);
  }

  public static NetworkStatusMetricProvider provideNetworkStatus(NetworkStatusModule module,
      NetworkStatusManager networkStatusMain, DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(module.providesNetworkStatusMetricProvider(networkStatusMain, dispatcherProvider));
  }
}
