/*
 * Dagger factory that builds a NetworkStatusMetricProvider from a NetworkStatusManager and the app
 * data DispatcherProvider by calling NetworkStatusModule.providesNetworkStatusMetricProvider.
 * get() reads both raw providers, casts their values and hands them to the static method, which
 * callers holding the two objects may also use directly. checkNotNullFromProvides turns a null
 * return from the module into a NullPointerException, and nothing is cached between calls.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.DispatcherProvider;
import com.dranenor.networkstatus.main.NetworkStatusManager;
import com.dranenor.speedtest.app.networkstatus.NetworkStatusMetricProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkStatusModule_ProvidesNetworkStatusMetricProviderFactory implements Factory {
  private final NetworkStatusModule module;

  /**
   * This field must yield a NetworkStatusManager, the type that get() casts to.
   */
  private final Provider networkStatusManagerProvider;

  /**
   * Supplies com.dranenor.mobile4.app.data.DispatcherProvider, not the networkstatus.business type
   * that the engine factory receives. Binding one for the other fails with ClassCastException in
   * get().
   */
  private final Provider dispatcherProvider;

  public NetworkStatusModule_ProvidesNetworkStatusMetricProviderFactory(
      NetworkStatusModule module,
      Provider networkStatusManagerProvider,
      Provider dispatcherProvider) {
    this.module = module;
    this.networkStatusManagerProvider = networkStatusManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static NetworkStatusModule_ProvidesNetworkStatusMetricProviderFactory create(
      NetworkStatusModule module,
      Provider networkStatusManagerProvider,
      Provider dispatcherProvider) {
    return new NetworkStatusModule_ProvidesNetworkStatusMetricProviderFactory(module, networkStatusManagerProvider, dispatcherProvider);
  }

  public static NetworkStatusMetricProvider providesNetworkStatusMetricProvider(
      NetworkStatusModule instance, NetworkStatusManager networkStatusManager,
      DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesNetworkStatusMetricProvider(networkStatusManager, dispatcherProvider));
  }

  /**
   * The manager provider is asked before the dispatcher provider, following Java's left-to-right
   * evaluation of arguments.
   */
  @Override
  public NetworkStatusMetricProvider get() {
    return providesNetworkStatusMetricProvider(module, (NetworkStatusManager) networkStatusManagerProvider.get(), (DispatcherProvider) dispatcherProvider.get());
  }
}
