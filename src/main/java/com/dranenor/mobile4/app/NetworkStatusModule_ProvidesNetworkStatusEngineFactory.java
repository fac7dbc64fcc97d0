/*
 * Dagger factory that assembles the NetworkStatusEngine from a ProbeExecutor, a
 * NetworkStatusConfigProvider, an HttpClientProvider and a DispatcherProvider. get() reads each
 * dependency from its raw Provider, casts it, and passes all four with the module to
 * NetworkStatusModule.providesNetworkStatusEngine. The static method does the same for callers
 * that already hold the objects. A null result from the module becomes a NullPointerException.
 */
package com.dranenor.mobile4.app;

import com.dranenor.networkstatus.business.DispatcherProvider;
import com.dranenor.networkstatus.business.HttpClientProvider;
import com.dranenor.networkstatus.business.NetworkStatusEngine;
import com.dranenor.networkstatus.business.ProbeExecutor;
import com.dranenor.networkstatus.business.config.NetworkStatusConfigProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkStatusModule_ProvidesNetworkStatusEngineFactory implements Factory {
  private final NetworkStatusModule module;

  private final Provider probeExecutorProvider;

  /**
   * This field yields a NetworkStatusConfigProvider, not the config manager, and get() casts its
   * value to that type.
   */
  private final Provider networkStatusConfigProvider;

  private final Provider httpClientProvider;

  /**
   * This field must yield the networkstatus.business DispatcherProvider imported here, not the app
   * data type that shares its simple name.
   */
  private final Provider dispatcherProvider;

  public NetworkStatusModule_ProvidesNetworkStatusEngineFactory(NetworkStatusModule module,
      Provider probeExecutorProvider, Provider networkStatusConfigProvider,
      Provider httpClientProvider, Provider dispatcherProvider) {
    this.module = module;
    this.probeExecutorProvider = probeExecutorProvider;
    this.networkStatusConfigProvider = networkStatusConfigProvider;
    this.httpClientProvider = httpClientProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static NetworkStatusModule_ProvidesNetworkStatusEngineFactory create(
      NetworkStatusModule module, Provider probeExecutorProvider,
      Provider networkStatusConfigProvider, Provider httpClientProvider,
      Provider dispatcherProvider) {
    return new NetworkStatusModule_ProvidesNetworkStatusEngineFactory(module, probeExecutorProvider, networkStatusConfigProvider, httpClientProvider, dispatcherProvider);
  }

  public static NetworkStatusEngine providesNetworkStatusEngine(NetworkStatusModule instance,
      ProbeExecutor probeExecutor, NetworkStatusConfigProvider networkStatusConfigProvider,
      HttpClientProvider httpClientProvider, DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesNetworkStatusEngine(probeExecutor, networkStatusConfigProvider, httpClientProvider, dispatcherProvider));
  }

  /**
   * Java evaluates arguments left to right, so the providers are asked in field order: probe
   * executor, config, HTTP client, then dispatcher. None of the results are cached between calls.
   */
  @Override
  public NetworkStatusEngine get() {
    return providesNetworkStatusEngine(module, (ProbeExecutor) probeExecutorProvider.get(), (NetworkStatusConfigProvider) networkStatusConfigProvider.get(), (HttpClientProvider) httpClientProvider.get(), (DispatcherProvider) dispatcherProvider.get());
  }
}
