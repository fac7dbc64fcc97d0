package com.dranenor.mobile4.app;

import com.dranenor.networkstatus.business.DispatcherProvider;
import com.dranenor.networkstatus.business.HttpClientProvider;
import com.dranenor.networkstatus.business.NetworkStatusEngine;
import com.dranenor.networkstatus.business.ProbeExecutor;
import com.dranenor.networkstatus.business.config.NetworkStatusConfigProvider;

import dagger.internal.c;
import dagger.internal.e;
import dagger.internal.f;

/**
 * Binds NetworkStatusEngine, which needs the most inputs of these factories: a probe executor, a
 * config provider, an HTTP client provider and a dispatcher provider.
 */
public final class NetworkStatusModule_ProvidesNetworkStatusEngineFactory implements c {
  private final NetworkStatusModule module;

  private final f probeExecutorProvider;

  private final f networkStatusConfigProvider;

  private final f httpClientProvider;

  /**
   * Supplies the networkstatus.business DispatcherProvider, not the app.data type with the same
   * simple name.
   */
  private final f dispatcherProvider;

  public NetworkStatusModule_ProvidesNetworkStatusEngineFactory(NetworkStatusModule module,
      f probeExecutorProvider, f networkStatusConfigProvider,
      f httpClientProvider, f dispatcherProvider) {
    this.module = module;
    this.probeExecutorProvider = probeExecutorProvider;
    this.networkStatusConfigProvider = networkStatusConfigProvider;
    this.httpClientProvider = httpClientProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static NetworkStatusModule_ProvidesNetworkStatusEngineFactory create(
      NetworkStatusModule module, f probeExecutorProvider,
      f networkStatusConfigProvider, f httpClientProvider,
      f dispatcherProvider) {
    return new NetworkStatusModule_ProvidesNetworkStatusEngineFactory(module, probeExecutorProvider, networkStatusConfigProvider, httpClientProvider, dispatcherProvider);
  }

  public static NetworkStatusEngine providesNetworkStatusEngine(NetworkStatusModule instance,
      ProbeExecutor probeExecutor, NetworkStatusConfigProvider networkStatusConfigProvider,
      HttpClientProvider httpClientProvider, DispatcherProvider dispatcherProvider) {
    // Argument order must match the module method's parameters. Each has a distinct type, so a
    // swap fails to compile rather than passing silently.
    return (NetworkStatusEngine) e.e(instance.providesNetworkStatusEngine(probeExecutor, networkStatusConfigProvider, httpClientProvider, dispatcherProvider));
  }

  @Override
  public NetworkStatusEngine get() {
    // Each call fetches all four inputs afresh, casting each from a raw provider.
    return providesNetworkStatusEngine(module, (ProbeExecutor) probeExecutorProvider.get(), (NetworkStatusConfigProvider) networkStatusConfigProvider.get(), (HttpClientProvider) httpClientProvider.get(), (DispatcherProvider) dispatcherProvider.get());
  }
}
